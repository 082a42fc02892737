/*
 * Turns a domain PaymentChoice, an optional card BIN, an optional adyenResult and a flag into the
 * IssueOrderRequestDTO used to issue or pay for an order. The single public method first works out
 * which identifier field the flow fills and which of the two discount fields applies. It then
 * builds a payment-method DTO by branching on the concrete PaymentChoice subtype, and every branch
 * that accepts discounts reuses the values computed up front. The private PayerInfo extension
 * converts payer details for the branches that send a payer. The object keeps no state, so calls
 * need no particular order.
 */
package com.quanorex.android.data.dto.payment.issue

import android.util.Base64
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.PayerInfo
import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentFlow
import java.time.format.DateTimeFormatter

object IssueOrderRequestMapper {

    /**
     * Throws IllegalArgumentException when the flow is none of ConfirmOnHold, PayAndIssue,
     * PayAndIssueMMB or Issue. Throws IllegalStateException through error for a PaymentChoice
     * subtype the when does not list. The card and saved-card branches cast the method to the
     * IberiaPay type to read the vault id, so those choices need that method type or a
     * ClassCastException follows. FullAvios, Voucher and FreeOnHold send no card data, Voucher
     * sends no discounts, and FreeOnHold sends an empty method object.
     */
    fun fromDomain(
        paymentChoice: PaymentChoice,
        bin: String?,
        adyenResult: AdyenResult? = null,
        shouldAddAFOPComponent: Boolean = false,
    ): IssueOrderRequestDTO {
        // Card expirations are written as a two-digit month followed by a two-digit year, so March
        // 2027 becomes "0327".
        val formatter = DateTimeFormatter.ofPattern("MMyy")
        // The three pay flows fill the request's flowId, while the Issue flow fills orderId
        // instead, and whichever of the two does not apply stays null.
        val paymentFlowId =
            if (paymentChoice.flow is PaymentFlow.ConfirmOnHold ||
                paymentChoice.flow is PaymentFlow.PayAndIssue ||
                paymentChoice.flow is PaymentFlow.PayAndIssueMMB
            ) {
                paymentChoice.flow.flowId
            } else {
                null
            }
        val flowId = (paymentChoice.flow as? PaymentFlow.Issue)?.flowId
        // Reached only when neither check matched, so the flow is none of the four handled types,
        // and the exception has no message.
        if (paymentFlowId == null && flowId == null) throw IllegalArgumentException()
        // Pay-and-issue flows send only the first discount; the issue flow sends all of them
        val associatedDiscount =
            if (paymentChoice.flow is PaymentFlow.PayAndIssueMMB ||
                paymentChoice.flow is PaymentFlow.PayAndIssue ||
                paymentChoice.flow is PaymentFlow.ConfirmOnHold
            ) {
                // A null or empty discount list gives null here, and the discount type is sent as
                // its enum name.
                paymentChoice.associatedDiscounts?.firstOrNull()?.let {
                    IssueOrderRequestDTO.AssociatedDiscount(
                        type = it.type.name,
                        avios = it.avios,
                    )
                }
            } else {
                null
            }

        // Null for every flow except Issue. Within Issue, a null list stays null and an empty list
        // is sent as an empty list, so at most one of the two discount fields is ever filled.
        val associatedDiscounts = (paymentChoice.flow as? PaymentFlow.Issue)?.let {
            paymentChoice.associatedDiscounts?.map {
                IssueOrderRequestDTO.AssociatedDiscount(
                    type = it.type.name,
                    avios = it.avios,
                )
            }
        }

        // Null item ids are dropped and an empty result becomes null, so [null, "A"] sends ["A"]
        // and [null] sends null.
        return IssueOrderRequestDTO(
            flowId = paymentFlowId,
            orderId = flowId,
            orderItemsId = paymentChoice.orderItemIds.filterNotNull().takeIf { it.isNotEmpty() },
            paymentId = paymentChoice.paymentId,
            onHoldOptionId = paymentChoice.method.onHoldOptionId,
            paymentMethod = when (paymentChoice) {
                is PaymentChoice.Card -> IssueOrderRequestDTO.PaymentMethod.Card(
                    type = IssueOrderRequestDTO.PaymentMethod.Card.typeFor(
                        paymentChoice.method.isOnHold,
                    ),
                    cardTypeId = paymentChoice.typeId,
                    profileCardId = null,
                    vaultId = (paymentChoice.method as AvailablePaymentMethods.PaymentMethod.IberiaPay).vault.id,
                    bin = bin,
                    expiration = paymentChoice.expiration.format(formatter),
                    deviceFingerPrintId = paymentChoice.fingerprint.id,
                    payer = paymentChoice.payerInfo.fromDomain(),
                    componentResult = adyenResult?.let {
                        // Built only when an adyenResult was passed, with its five fields copied
                        // one to one. The saved-card branch below builds the same object.
                        IssueOrderRequestDTO.AdyenResult(
                            result = IssueOrderRequestDTO.AdyenResult.Info(
                                type = it.type,
                                fingerprint = it.fingerprint,
                                challengeResult = it.challengeResult,
                                md = it.md,
                                paRes = it.paRes,
                            ),
                        )
                    },
                    associatedDiscount = associatedDiscount,
                    associatedDiscounts = associatedDiscounts,
                )

                is PaymentChoice.SavedCard -> IssueOrderRequestDTO.PaymentMethod.Card(
                    profileCardId = paymentChoice.profileCardId,
                    vaultId = (paymentChoice.method as AvailablePaymentMethods.PaymentMethod.IberiaPay).vault.id,
                    type = IssueOrderRequestDTO.PaymentMethod.Card.typeFor(
                        paymentChoice.method.isOnHold,
                    ),
                    bin = bin,
                    cardTypeId = paymentChoice.typeId,
                    payer = paymentChoice.payerInfo.fromDomain(),
                    expiration = paymentChoice.expiration.format(formatter),
                    deviceFingerPrintId = paymentChoice.fingerprint.id,
                    associatedDiscount = associatedDiscount,
                    associatedDiscounts = associatedDiscounts,
                    componentResult = adyenResult?.let {
                        // Same mapping as the new-card branch, except that a saved card sends its
                        // profileCardId where a new card sends null.
                        IssueOrderRequestDTO.AdyenResult(
                            result = IssueOrderRequestDTO.AdyenResult.Info(
                                type = it.type,
                                fingerprint = it.fingerprint,
                                challengeResult = it.challengeResult,
                                md = it.md,
                                paRes = it.paRes,
                            ),
                        )
                    },
                )

                is PaymentChoice.Bizum -> IssueOrderRequestDTO.PaymentMethod.Bizum(
                    type = IssueOrderRequestDTO.PaymentMethod.Bizum.typeFor(
                        paymentChoice.method.isOnHold,
                    ),
                    payer = paymentChoice.payerInfo.fromDomain(),
                    componentResult = if (shouldAddAFOPComponent) {
                        // An empty component result is added only when shouldAddAFOPComponent is
                        // true, otherwise the field is null.
                        IssueOrderRequestDTO.BizumComponentResult()
                    } else {
                        null
                    },
                    associatedDiscount = associatedDiscount,
                    associatedDiscounts = associatedDiscounts,
                )

                is PaymentChoice.Paypal -> IssueOrderRequestDTO.PaymentMethod.Paypal(
                    type = IssueOrderRequestDTO.PaymentMethod.Paypal.typeFor(
                        paymentChoice.method.isOnHold,
                    ),
                    componentResult = if (shouldAddAFOPComponent) {
                        // Follows the same flag rule as Bizum, but here a null payerInfo sends a
                        // null payer. The GooglePay branch below instead builds its component from
                        // the choice itself, and only when both network and token are non-null.
                        // Its token's bytes are Base64-encoded with NO_WRAP, so the string has no
                        // line breaks.
                        IssueOrderRequestDTO.PaypalComponentResult()
                    } else {
                        null
                    },
                    payer = paymentChoice.payerInfo?.fromDomain(),
                    associatedDiscount = associatedDiscount,
                    associatedDiscounts = associatedDiscounts,
                )

                is PaymentChoice.GooglePay -> IssueOrderRequestDTO.PaymentMethod.GooglePay(
                    type = IssueOrderRequestDTO.PaymentMethod.Paypal.typeFor(
                        paymentChoice.method.isOnHold,
                    ),
                    componentResult = paymentChoice.network?.let { network ->
                        paymentChoice.token?.let { token ->
                            IssueOrderRequestDTO.GooglePayComponentResult(
                                result = IssueOrderRequestDTO.GooglePayComponentResult.Result(
                                    token = Base64.encodeToString(
                                        token.toByteArray(),
                                        Base64.NO_WRAP,
                                    ),
                                    network = network,
                                ),
                            )
                        }
                    },
                    payer = paymentChoice.payerInfo?.fromDomain(),
                    associatedDiscount = associatedDiscount,
                    associatedDiscounts = associatedDiscounts,
                )

                is PaymentChoice.FullAvios -> IssueOrderRequestDTO.PaymentMethod.Avios(
                    type = "FULL_PAY_AVIOS",
                    aviosRequired = paymentChoice.avios,
                    associatedDiscount = associatedDiscount,
                    associatedDiscounts = associatedDiscounts,
                )

                is PaymentChoice.Voucher -> IssueOrderRequestDTO.PaymentMethod.Voucher(
                    type = "VOUCHER",
                    deviceFingerPrintId = paymentChoice.fingerprint.id,
                    payer = paymentChoice.payerInfo.fromDomain(),
                )

                is PaymentChoice.FreeOnHold -> IssueOrderRequestDTO.PaymentMethod.FreeOnHold()

                else -> error("Unsupported payment method")
            },
        )
    }

    /**
     * Contact info is omitted entirely when the payer has none. An empty phone is sent as null.
     * The address country falls back to the issuer country
     * when no country is set.
     */
    private fun PayerInfo.fromDomain() =
        IssueOrderRequestDTO.Payer(
            contactInfo = if (hasContactInfo) {
                // Email is passed through unchanged, and only the phone is normalized.
                IssueOrderRequestDTO.Payer.ContactInfo(
                    email = email,
                    phone = phone?.takeIf { it.isNotEmpty() },
                )
            } else {
                // In the address below, state and both countries are sent as codes. With country
                // unset and issuerCountry ES, for example, both country and issuerCountry are sent
                // as ES.
                null
            },
            personalInfo = IssueOrderRequestDTO.Payer.PersonalInfo(
                name = name,
                surname = surname,
            ),
            address = IssueOrderRequestDTO.Address(
                street = address,
                city = city,
                state = state?.code,
                zipCode = zipCode,
                country = country?.code ?: issuerCountry?.code,
                issuerCountry = issuerCountry?.code,
            ),
        )
}
