/*
 * Converts a domain PaymentChoice, plus an optional card BIN and Adyen result, into the
 * IssueOrderRequest DTO used to issue an order. The public fromDomain first derives the flow-level
 * fields from the payment flow: flow id, order id, order item ids and discount lists. It then
 * builds a payment-method DTO chosen by the concrete PaymentChoice subtype. The private fromDomain
 * overload turns PayerInfo into the nested Payer block for the methods that carry one. The object
 * holds no state, so each call stands alone.
 */
package com.quanorex.android.payment_data.dto.issue

import android.util.Base64

import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow

import java.time.format.DateTimeFormatter

object IssueOrderRequestMapper {

    /**
     * Throws IllegalArgumentException when the flow yields neither a flow id nor an order id, and
     * IllegalStateException for a PaymentChoice subtype that no branch matches. Only the Card and
     * SavedCard branches read adyenResult. shouldAddAFOPComponent only adds empty component
     * results for Bizum, Paypal, MercadoPago and Nemuru.
     */
    @Suppress("LongMethod")
    fun fromDomain(
        paymentChoice: PaymentChoice,
        bin: String?,
        adyenResult: AdyenResult? = null,
        shouldAddAFOPComponent: Boolean = false,
    ): IssueOrderRequest {
        // Card expiration is sent as two-digit month then two-digit year, so month 3 of a year
        // ending in 27 becomes "0327".
        val expirationFormatter = DateTimeFormatter.ofPattern("MMyy")
        val isConfirmHold = paymentChoice.flow is PaymentFlow.ConfirmOnHold
        // A flow id is sent only for ConfirmOnHold, PayAndIssue, PayAndIssueMMB and ChangeOrder
        // flows; any other flow gives null.
        val reservationId =
            (paymentChoice.flow)
                .takeIf {
                    isConfirmHold || it is PaymentFlow.PayAndIssue ||
                            it is PaymentFlow.PayAndIssueMMB || it is PaymentFlow.ChangeOrder
                }?.flowId
        // Issue flows reuse their flowId as the order id, while ChangeOrder takes it from its
        // request, so a ChangeOrder request carries both a flow id and an order id.
        val orderId = when (val flow = paymentChoice.flow) {
            is PaymentFlow.Issue -> paymentChoice.flow.flowId
            is PaymentFlow.ChangeOrder -> flow.request.orderId
            else -> null
        }
        // A flow type outside both sets reaches this point with both values null, and the request
        // fails before any method mapping is done.
        if (reservationId == null && orderId == null) throw IllegalArgumentException()
        val avios = paymentChoice.associatedDiscounts
        // In ConfirmOnHold only the first discount becomes the single associatedDiscount. An empty
        // discount list gives null.
        val associatedAvios = if (paymentChoice.flow is PaymentFlow.ConfirmOnHold && avios != null) {
            avios.firstOrNull()?.let {
                IssueOrderRequest.AssociatedDiscount(
                    it.type.name,
                    it.avios
                )
            }
        } else null
        // PayAndIssue, PayAndIssueMMB and Issue send every discount as a list. ConfirmOnHold is
        // excluded here, so associatedAvios and associatedDiscounts are never both non-null.
        val associatedDiscounts = if ((paymentChoice.flow is PaymentFlow.PayAndIssue ||
                    paymentChoice.flow is PaymentFlow.PayAndIssueMMB || paymentChoice.flow is PaymentFlow.Issue)
            && avios != null
        ) avios.map { IssueOrderRequest.AssociatedDiscount(it.type.name, it.avios) } else null
        // This is the same full list, but only for ConfirmOnHold. Bizum, Paypal and MercadoPago
        // prefer it, so in on-hold flows they send every discount instead of just the first.
        val associatedDiscountsList = if (paymentChoice.flow is PaymentFlow.ConfirmOnHold && avios != null) {
            avios.map {
                IssueOrderRequest.AssociatedDiscount(
                    it.type.name,
                    it.avios
                )
            }
        } else null
        // ChangeOrder sends only the id of the old order item it replaces. Other flows send the
        // choice's item ids, and an empty list is sent as null.
        val orderItemIds = if (paymentChoice.flow is PaymentFlow.ChangeOrder)
            listOf((paymentChoice.flow as PaymentFlow.ChangeOrder).request.oldOrderItem.id)
        else
            paymentChoice.orderItemIds.ifEmpty { null }
        val paymentId = paymentChoice.paymentId
        val onHoldOptionId = paymentChoice.method.onHoldOptionId

        // Each branch builds its own DTO class. The method's isOnHold flag is passed to a typeFor
        // function to pick the DTO's type value.
        val method = when (paymentChoice) {
            is PaymentChoice.Card -> {
                // New card entry: profileCardId stays null, while offerSelection and dccOfferId
                // come from the choice.
                IssueOrderRequest.PaymentMethod.Card(
                    type = paymentChoice.method.isOnHold.let(
                        IssueOrderRequest.PaymentMethod.Card::typeFor
                    ),
                    cardTypeId = paymentChoice.typeId,
                    profileCardId = null,
                    vaultId = paymentChoice.method.vault.id,
                    bin = bin,
                    expiration = paymentChoice.expiration.format(expirationFormatter),
                    offerSelection = paymentChoice.offerSelection,
                    dccOfferId = paymentChoice.dccOfferId,
                    deviceFingerPrintId = paymentChoice.fingerprint.id,
                    payer = fromDomain(paymentChoice.payerInfo),
                    componentResult = adyenResult?.let {
                        // Copies the Adyen result fields one to one. With no adyenResult, the card
                        // is sent without a componentResult.
                        IssueOrderRequest.AdyenResult(
                            result = IssueOrderRequest.AdyenResult.Info(
                                type = it.type,
                                fingerprint = it.fingerprint,
                                challengeResult = it.challengeResult,
                                md = it.md,
                                paRes = it.paRes
                            )
                        )
                    },
                    associatedDiscount = associatedAvios,
                    associatedDiscounts = associatedDiscounts
                )
            }
            is PaymentChoice.SavedCard -> {
                // A saved card is identified by profileCardId. offerSelection is fixed to false
                // and no dccOfferId is passed.
                IssueOrderRequest.PaymentMethod.Card(
                    type = paymentChoice.method.isOnHold.let(
                        IssueOrderRequest.PaymentMethod.Card::typeFor
                    ),
                    profileCardId = paymentChoice.profileCardId,
                    vaultId = paymentChoice.method.vault.id,
                    deviceFingerPrintId = paymentChoice.fingerprint.id,
                    payer = fromDomain(paymentChoice.payerInfo),
                    componentResult = adyenResult?.let {
                        IssueOrderRequest.AdyenResult(
                            result = IssueOrderRequest.AdyenResult.Info(
                                type = it.type,
                                fingerprint = it.fingerprint,
                                challengeResult = it.challengeResult,
                                md = it.md,
                                paRes = it.paRes
                            )
                        )
                    },
                    bin = bin,
                    associatedDiscount = associatedAvios,
                    associatedDiscounts = associatedDiscounts,
                    cardTypeId = paymentChoice.typeId,
                    offerSelection = false,
                    expiration = paymentChoice.expiration.format(expirationFormatter)
                )
            }
            is PaymentChoice.Bizum -> {
                // In ConfirmOnHold, associatedDiscountsList is non-null, so the single discount is
                // set to null and the full list is sent. In other flows the general
                // associatedAvios and associatedDiscounts pair applies.
                IssueOrderRequest.PaymentMethod.Bizum(
                    type = paymentChoice.method.isOnHold
                        .let(IssueOrderRequest.PaymentMethod.Bizum::typeFor),
                    payer = fromDomain(paymentChoice.payerInfo),
                    associatedDiscount = if (associatedDiscountsList != null) null else associatedAvios,
                    associatedDiscounts = associatedDiscountsList ?: associatedDiscounts,
                    componentResult = if (shouldAddAFOPComponent) IssueOrderRequest.BizumComponentResult() else null
                )
            }
            is PaymentChoice.Paypal -> {
                // Payer is optional here: a null payerInfo leaves payer null instead of calling
                // the PayerInfo mapper.
                IssueOrderRequest.PaymentMethod.Paypal(
                    type = paymentChoice.method.isOnHold.let(
                        IssueOrderRequest.PaymentMethod.Paypal::typeFor
                    ),
                    componentResult = if (shouldAddAFOPComponent) IssueOrderRequest.PaypalComponentResult() else null,
                    associatedDiscount = if (associatedDiscountsList != null) null else associatedAvios,
                    associatedDiscounts = associatedDiscountsList ?: associatedDiscounts,
                    payer = paymentChoice.payerInfo?.let {
                        fromDomain(
                            payerInfo = it
                        )
                    }
                )
            }
            is PaymentChoice.MercadoPago -> {
                IssueOrderRequest.PaymentMethod.MercadoPago(
                    type = paymentChoice.method.isOnHold.let(
                        IssueOrderRequest.PaymentMethod.MercadoPago::typeFor
                    ),
                    componentResult = if (shouldAddAFOPComponent) IssueOrderRequest.MercadoPagoComponentResult() else null,
                    associatedDiscount = if (associatedDiscountsList != null) null else associatedAvios,
                    associatedDiscounts = associatedDiscountsList ?: associatedDiscounts,
                    payer = paymentChoice.payerInfo?.let {
                        fromDomain(
                            payerInfo = it
                        )
                    }
                )
            }
            is PaymentChoice.Nemuru -> {
                // Unlike Bizum, Paypal and MercadoPago, this branch uses only the general pair. In
                // ConfirmOnHold it therefore sends just the first discount.
                IssueOrderRequest.PaymentMethod.Nemuru(
                    type = paymentChoice.method.isOnHold
                        .let(IssueOrderRequest.PaymentMethod.Nemuru::typeFor),
                    componentResult = if (shouldAddAFOPComponent) IssueOrderRequest.NemuruComponentResult() else null,
                    payer = fromDomain(paymentChoice.payerInfo),
                    associatedDiscount = associatedAvios,
                    associatedDiscounts = associatedDiscounts
                )
            }
            is PaymentChoice.GooglePay -> {
                // The component result is attached only when both network and token are present.
                // The token string's bytes are Base64-encoded with NO_WRAP, so the output has no
                // line breaks.
                IssueOrderRequest.PaymentMethod.GooglePay(
                    type = paymentChoice.method.isOnHold
                        .let(IssueOrderRequest.PaymentMethod.Paypal::typeFor),
                    componentResult = if (paymentChoice.network != null && paymentChoice.token != null) {
                        IssueOrderRequest.GooglePayComponentResult(
                            result = IssueOrderRequest.GooglePayComponentResult.Result(
                                token = Base64.encodeToString(
                                    paymentChoice.token!!.toByteArray(),
                                    Base64.NO_WRAP
                                ),
                                network = paymentChoice.network!!
                            )
                        )
                    } else null,
                    associatedDiscount = associatedAvios,
                    associatedDiscounts = associatedDiscounts,
                    payer = paymentChoice.payerInfo?.let {
                        fromDomain(
                            payerInfo = it
                        )
                    }
                )
            }
            is PaymentChoice.FullAvios -> {
                // A full Avios payment sends the required Avios amount under a fixed type, with no
                // payer or fingerprint.
                IssueOrderRequest.PaymentMethod.Avios(
                    type = "FULL_PAY_AVIOS",
                    aviosRequired = paymentChoice.avios,
                    associatedDiscount = associatedAvios,
                    associatedDiscounts = associatedDiscounts
                )
            }
            is PaymentChoice.Voucher -> {
                // A voucher carries no discounts, only the device fingerprint and the payer.
                IssueOrderRequest.PaymentMethod.Voucher(
                    type = "VOUCHER",
                    deviceFingerPrintId = paymentChoice.fingerprint.id,
                    payer = fromDomain(paymentChoice.payerInfo)
                )
            }
            is PaymentChoice.FreeOnHold -> {
                IssueOrderRequest.PaymentMethod.FreeOnHold()
            }
            else -> throw IllegalStateException("Unsupported payment method")
        }
        // orderItemsId, paymentId and onHoldOptionId come from the choice and flow as computed
        // above, whatever method branch was taken.
        return IssueOrderRequest(
            flowId = reservationId,
            orderId = orderId,
            orderItemsId = orderItemIds,
            paymentId = paymentId,
            onHoldOptionId = onHoldOptionId,
            paymentMethod = method
        )
    }

    /**
     * Contact info is included only when hasContactInfo is true, and a null or empty phone is sent
     * as null. Country falls back to the issuer country code. For example, a null country with an
     * issuer country present puts the issuer code in both country and issuerCountry.
     */
    private fun fromDomain(
        payerInfo: PayerInfo,
    ): IssueOrderRequest.Payer {
        return IssueOrderRequest.Payer(
            personalInfo = IssueOrderRequest.Payer.PersonalInfo(
                name = payerInfo.name,
                surname = payerInfo.surname
            ),
            contactInfo = if (payerInfo.hasContactInfo) {
                IssueOrderRequest.Payer.ContactInfo(
                    email = payerInfo.email,
                    phone = payerInfo.phone.takeIf { !it.isNullOrEmpty() },
                    phoneType = payerInfo.phoneType
                )
            } else null,
            address = IssueOrderRequest.Address(
                street = payerInfo.address,
                city = payerInfo.city,
                state = payerInfo.state?.code,
                zipCode = payerInfo.zipCode,
                country = payerInfo.country?.code ?: payerInfo.issuerCountry?.code,
                issuerCountry = payerInfo.issuerCountry?.code
            )
        )
    }

}
