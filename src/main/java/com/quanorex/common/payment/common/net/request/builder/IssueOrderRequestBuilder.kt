/*
 * Turns payment-screen state into one of four request bodies: an order issue, an on-hold order, a
 * pay-and-issue, or an on-hold issue request. Each public builder reads order or flow ids and the
 * payment id from the SuitableForPaymentState, then calls buildPaymentMethod. That method derives
 * a session id from the flow id and chooses a payment-method body from the presenter's
 * paymentMethodIdForIssue. Iberia Pay bodies also carry an Adyen component result built from the
 * state's action data. The builder holds no state of its own, and several branches expect a
 * specific concrete state type through casts and non-null assertions.
 */
package com.quanorex.common.payment.common.net.request.builder

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.AdditionalInformation
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.payment.common.logic.BasePaymentPresenterState
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.request.IssueOrderRequest
import com.quanorex.common.payment.common.net.request.IssueOrdersRequests
import com.quanorex.common.payment.common.net.request.OnHoldOrderRequest
import com.quanorex.common.payment.common.net.request.AssociatedDiscount
import com.quanorex.common.payment.common.net.request.paymentMethod.BasePaymentMethod
import com.quanorex.common.payment.common.net.request.paymentMethod.BookingIberiaPayPaymentMethod
import com.quanorex.common.payment.common.net.request.paymentMethod.ComponentResult
import com.quanorex.common.payment.common.net.request.paymentMethod.ComponentResultInfo
import com.quanorex.common.payment.common.net.request.paymentMethod.FullAviosPaymentMethod
import com.quanorex.common.payment.common.net.request.paymentMethod.IberiaPayPaymentMethod
import com.quanorex.common.payment.common.net.request.paymentMethod.IberiaPayPaymentMethodOnHold
import com.quanorex.common.payment.common.net.request.paymentMethod.PayerInfo
import com.quanorex.common.payment.common.net.request.paymentMethod.PaypalPaymentMethod
import com.quanorex.common.payment.common.net.request.paymentMethod.VoucherPaymentMethod
import com.quanorex.core.services.ass.requests.PayAndIssueRequest
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.trips.common.logic.TripsState

import java.util.Locale

import javax.inject.Inject

import org.json.JSONException

class IssueOrderRequestBuilder @Inject constructor() {
    /**
     * This is the only builder that passes isBookingFlow = true, so an Iberia Pay selection here
     * produces the booking body, which carries its discount as a list.
     */
    fun build(
        basePaymentPresenterState: BasePaymentPresenterState,
        suitableForPaymentState: SuitableForPaymentState
    ): IssueOrderRequest {
        val orderId = suitableForPaymentState.orderId
        val orderItems = suitableForPaymentState.orderItems
        // Every builder needs paymentMethodsResponse and its paymentId to be set before it is
        // called; otherwise the !! assertions throw NullPointerException.
        val paymentId = suitableForPaymentState.paymentMethodsResponse!!.paymentId!!
        val paymentMethod =
            buildPaymentMethod(basePaymentPresenterState, suitableForPaymentState, null, true)
        return IssueOrderRequest(orderId, orderItems, paymentId, paymentMethod)
    }

    fun buildOnHold(
        basePaymentPresenterState: BasePaymentPresenterState,
        suitableForPaymentState: SuitableForPaymentState
    ): OnHoldOrderRequest {
        val orderId = suitableForPaymentState.orderId
        val orderItems = suitableForPaymentState.orderItems
        val paymentId = suitableForPaymentState.paymentMethodsResponse!!.paymentId!!
        // When freeOnHold is true, the option id comes from the generic on-hold method; otherwise
        // it comes from the Iberia on-hold method. Whichever response field is chosen must be
        // non-null.
        val optionId = if (suitableForPaymentState.freeOnHold) {
            suitableForPaymentState.paymentMethodsResponse!!.onHoldPaymentMethod!!.onholdOptionId
        } else {
            suitableForPaymentState.paymentMethodsResponse!!.onHoldIberiaPaymentMethod!!.onholdOptionId
        }
        // The cast needs paymentMethodIdForIssue to yield an OnHoldPaymentMethod, which the ONHOLD
        // branch builds directly. Any other body makes this line throw ClassCastException.
        val paymentMethod =
            buildPaymentMethod(
                basePaymentPresenterState,
                suitableForPaymentState,
                null,
                false
            ) as com.quanorex.common.payment.common.net.request.paymentMethod.OnHoldPaymentMethod
        return OnHoldOrderRequest(
            orderId, orderItems, paymentId, optionId, paymentMethod
        )
    }

    fun buildPayAndIssue(
        basePaymentPresenterState: BasePaymentPresenterState,
        suitableForPaymentState: SuitableForPaymentState
    ): PayAndIssueRequest {
        val flowId = suitableForPaymentState.flowId
        val paymentId: String = suitableForPaymentState.paymentMethodsResponse!!.paymentId!!

        var contactData: AdditionalInformation? = null
        // For check-in, contact data comes from the first selected passenger, so
        // selectedPassengerList must not be empty. Other states pass null, and an Iberia Pay body
        // then falls back to the TripsState order contact.
        if (suitableForPaymentState is CheckinState) {
            contactData =
                suitableForPaymentState.getAditionalInformationForPassenger(
                    suitableForPaymentState.selectedPassengerList[0].id
                )
        }

        val paymentMethod = buildPaymentMethod(
            basePaymentPresenterState,
            suitableForPaymentState,
            contactData,
            false
        )
        return PayAndIssueRequest(
            flowId,
            paymentId,
            paymentMethod
        )
    }

    fun buildOnHoldIssue(
        basePaymentPresenterState: BasePaymentPresenterState,
        suitableForPaymentState: SuitableForPaymentState
    ): IssueOrdersRequests {
        val flowId = suitableForPaymentState.flowId
        val orderItems = suitableForPaymentState.orderItems
        val paymentId = suitableForPaymentState.paymentMethodsResponse!!.paymentId!!
        // No contact data and isBookingFlow false, so an Iberia Pay selection here needs the state
        // to be a TripsState.
        val paymentMethod = buildPaymentMethod(
            basePaymentPresenterState,
            suitableForPaymentState,
            null,
            false
        )
        return IssueOrdersRequests(
            flowId, orderItems, paymentId, paymentMethod
        )
    }

    private fun buildPaymentMethod(
        presenterState: BasePaymentPresenterState,
        suitableForPaymentState: SuitableForPaymentState,
        contactData: AdditionalInformation?,
        isBookingFlow: Boolean
    ): BasePaymentMethod {
        // Device fingerprint id: upper-cased, truncated flow id keeping only alphanumerics and '_'
        val onlyAllowedSymbols = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLKMNOPQRSTUVWXYZ1234567890_"
        // The id is upper-cased, cut, and then filtered. For a 100-character flow id, the first 79
        // characters are kept and then anything other than a letter, digit or '_' is dropped, so
        // "ab-c_1…" becomes "ABC_1…". Ids of 80 characters or fewer are kept whole before
        // filtering. Because the cut comes first, the result can be shorter than 79.
        var idSes = suitableForPaymentState.flowId.uppercase(Locale.ROOT)
            .substring(
                0,
                if (suitableForPaymentState.flowId.length > 80) 79 else suitableForPaymentState.flowId.length
            ).filter { it in onlyAllowedSymbols }
        // The dispatch key is the ppm-response PaymentMethodId, but the bodies are tagged with the
        // domain-entity PaymentMethodId. Ids without a branch get a NOT_RECOGNIZED base body. The
        // PayPal and Avios bodies do not use idSes.
        return when (presenterState.paymentMethodIdForIssue) {
            PaymentMethodId.PAYPAL -> buildPaypalPaymentMethod(presenterState)
            PaymentMethodId.VOUCHER -> buildVoucherPaymentMethod(
                presenterState, contactData, idSes
            )
            PaymentMethodId.IBERIA_PAY -> buildIberiaPaymentMethod(
                presenterState,
                suitableForPaymentState,
                suitableForPaymentState.selectedDiscount,
                idSes,
                contactData,
                isBookingFlow
            )
            // A selected discount with a non-null aviosAmount is required, or the assertions
            // throw.
            PaymentMethodId.FULL_PAY_AVIOS -> buildAviosPaymentMethod(
                suitableForPaymentState.selectedDiscount!!.aviosAmount!!
            )
            // The ONHOLD_IBERIA_PAY branch is valid only from booking, because the state is cast
            // to BookingState.
            PaymentMethodId.ONHOLD_IBERIA_PAY -> buildIberiaOnHoldPaymentMethod(
                presenterState, suitableForPaymentState as BookingState, idSes
            )
            PaymentMethodId.ONHOLD -> com.quanorex.common.payment.common.net.request.paymentMethod.OnHoldPaymentMethod(
                com.quanorex.android.domain.entities.payment.PaymentMethodId.ONHOLD,
                idSes
            )
            else -> BasePaymentMethod(com.quanorex.android.domain.entities.payment.PaymentMethodId.NOT_RECOGNIZED)
        }
    }

    private fun buildAviosPaymentMethod(avios: Int) = FullAviosPaymentMethod(avios)

    /**
     * The payer name comes from the voucher fields, and both must be non-null. Contact info is
     * added only when an email exists, with the phone defaulting to "" when none is found. The
     * address is always null.
     */
    private fun buildVoucherPaymentMethod(
        presenterState: BasePaymentPresenterState,
        contactData: AdditionalInformation?,
        idSes: String
    ): BasePaymentMethod {
        val payerNameInfo = PayerInfo.PersonalInfo(
            presenterState.voucherName!!,
            presenterState.voucherSurname!!
        )
        return VoucherPaymentMethod(
            PayerInfo(
                payerNameInfo,
                if (presenterState.emailForIssue != null) PayerInfo.ContactInfo(
                    presenterState.emailForIssue,
                    contactData?.disruptionContact?.phone?.number ?: ""
                ) else null,
                null
            ),
            idSes
        )
    }

    @Throws(JSONException::class)
    private fun buildIberiaPaymentMethod(
        presenterState: BasePaymentPresenterState,
        suitableForPaymentState: SuitableForPaymentState,
        selectedDiscount: SelectedDiscount?,
        idSes: String,
        contactData: AdditionalInformation?,
        isBookingFlow: Boolean
    ): BasePaymentMethod {
        // The component result is computed before the branch so that both Iberia Pay variants
        // carry the same Adyen result.
        val componentResult = getComponentResult(suitableForPaymentState, presenterState)

        return if (isBookingFlow) {
            BookingIberiaPayPaymentMethod(
                presenterState.cardTypeForIssue,
                presenterState.profileCardIdForIssue,
                presenterState.expirationDateForIssue,
                buildPayerInfo(presenterState, contactData),
                selectedDiscount?.let { listOf(buildDiscount(it)) },
                presenterState.iberiaPayVault,
                presenterState.iberiaPayBin,
                idSes,
                true,
                componentResult
            )
        } else {
            IberiaPayPaymentMethod(
                presenterState.cardTypeForIssue,
                presenterState.profileCardIdForIssue,
                presenterState.expirationDateForIssue,
                contactData?.let { buildPayerInfo(presenterState, contactData) }
                    ?: buildPayerInfo(
                        presenterState,
                        (suitableForPaymentState as TripsState).retrieveOrderResponse?.order?.primaryContactInfo?.phone
                    ),
                selectedDiscount?.let { buildDiscount(it) },
                presenterState.iberiaPayVault,
                presenterState.iberiaPayBin,
                idSes,
                true,
                componentResult
            )
        }
    }

    @Throws(JSONException::class)
    private fun getComponentResult(
        suitableForPaymentState: SuitableForPaymentState,
        presenterState: BasePaymentPresenterState
    ): ComponentResult? {
        var componentResult: ComponentResult? = null

        // Because && binds tighter than ||, the block runs when action data and action type are
        // both present, or whenever adyenFail is true. The inner let still needs a non-null action
        // type, so adyenFail with no type returns null. An unrecognised action type also returns
        // null.
        if (suitableForPaymentState.actionComponentData != null
            && presenterState.adyenActionType != null || presenterState.adyenFail
        ) {
            presenterState.adyenActionType?.let { adyenActionType ->
                when (adyenActionType) {
                    "redirect" -> {
                        // The "" fallback covers only missing action data or details. A missing
                        // key goes to getString, which is why JSONException is declared up the
                        // call chain.
                        componentResult = ComponentResult(
                            "ADYEN",
                            ComponentResultInfo(
                                "REDIRECT",
                                null, null,
                                suitableForPaymentState.actionComponentData?.details?.getString(
                                    "MD"
                                ) ?: "",
                                suitableForPaymentState.actionComponentData?.details?.getString(
                                    "PaRes"
                                ) ?: ""
                            )
                        )
                    }
                    "threeDS2Fingerprint" -> {
                        // When adyenFail is true, a fixed encoded value is sent in place of the
                        // fingerprint read from the action details.
                        val threeDS2 = if (presenterState.adyenFail)
                            "eyJ0aHJlZURTQ29tcEluZCI6Ik4ifQ=="
                        else
                            suitableForPaymentState.actionComponentData?.details?.run {
                                this.getString("threeds2.fingerprint")
                            } ?: ""

                        componentResult = ComponentResult(
                            "ADYEN",
                            ComponentResultInfo(
                                "FINGERPRINT",
                                threeDS2, null, null, null
                            )
                        )
                    }
                    "threeDS2Challenge" -> {
                        // As with the fingerprint, adyenFail replaces the challenge result from
                        // the details with a fixed encoded value.
                        val challenge = if (presenterState.adyenFail)
                            "eyJ0cmFuc1N0YXR1cyI6Ik4ifQ=="
                        else
                            suitableForPaymentState.actionComponentData?.run {
                                this.details?.getString("threeds2.challengeResult")
                            } ?: ""

                        componentResult = ComponentResult(
                            "ADYEN",
                            ComponentResultInfo(
                                "CHALLENGE",
                                null,
                                challenge, null, null
                            )
                        )
                    }
                }
            }
        }
        return componentResult
    }

    @Throws(JSONException::class)
    private fun buildIberiaOnHoldPaymentMethod(
        presenterState: BasePaymentPresenterState,
        bookingState: BookingState, idSes: String
    ): BasePaymentMethod {
        // Unlike buildPayerInfo, the contact here comes from the created order's primary contact
        // rather than from emailForIssue. That contact must be non-null.
        val componentResult = getComponentResult(bookingState, presenterState)

        val personalInfo = PayerInfo.PersonalInfo(
            presenterState.cardHolderNameForIssue,
            presenterState.cardHolderSurnameForIssue
        )

        val contactInfo = PayerInfo.ContactInfo(
            bookingState.createOrderResponse.order.primaryContactInfo!!.email,
            bookingState.createOrderResponse.order.primaryContactInfo!!.phone
        )

        val address = PayerInfo.Address(
            presenterState.streetForIssue,
            presenterState.zipCodeForIssue,
            presenterState.cityForIssue,
            presenterState.stateForIssue,
            presenterState.issuingCountryForIssue
        )

        return IberiaPayPaymentMethodOnHold(
            presenterState.cardTypeForIssue,
            presenterState.profileCardIdForIssue,
            presenterState.expirationDateForIssue,
            PayerInfo(
                personalInfo,
                contactInfo,
                address
            ),
            presenterState.iberiaPayVault,
            presenterState.iberiaPayBin,
            idSes,
            true,
            componentResult
        )
    }

    /**
     * The avios amount is sent as text: 5000 becomes "5000", and a null amount stays null.
     */
    private fun buildDiscount(selectedDiscount: SelectedDiscount): AssociatedDiscount {
        return AssociatedDiscount(
            selectedDiscount.discountType,
            selectedDiscount.discountId,
            selectedDiscount.aviosAmount?.run {
                toString()
            }
        )
    }

    /**
     * Contact info is omitted entirely when emailForIssue is null. The phone here may be null,
     * unlike the voucher body, which substitutes "".
     */
    private fun buildPayerInfo(
        presenterState: BasePaymentPresenterState,
        contactData: AdditionalInformation?
    ) = PayerInfo(
        PayerInfo.PersonalInfo(
            presenterState.cardHolderNameForIssue,
            presenterState.cardHolderSurnameForIssue
        ),
        presenterState.emailForIssue?.let {
            PayerInfo.ContactInfo(
                presenterState.emailForIssue,
                contactData?.disruptionContact?.phone?.number
            )
        },
        PayerInfo.Address(
            presenterState.streetForIssue,
            presenterState.zipCodeForIssue,
            presenterState.cityForIssue,
            presenterState.stateForIssue,
            presenterState.issuingCountryForIssue
        )
    )

    /**
     * This has the same payer shape as the overload above, with the phone passed in directly.
     * Overload selection depends on the argument's static type, AdditionalInformation? or String?.
     */
    private fun buildPayerInfo(presenterState: BasePaymentPresenterState, phone: String?) =
        PayerInfo(
            PayerInfo.PersonalInfo(
                presenterState.cardHolderNameForIssue,
                presenterState.cardHolderSurnameForIssue
            ),
            presenterState.emailForIssue?.let {
                PayerInfo.ContactInfo(
                    presenterState.emailForIssue,
                    phone
                )
            },

            PayerInfo.Address(
                presenterState.streetForIssue,
                presenterState.zipCodeForIssue,
                presenterState.cityForIssue,
                presenterState.stateForIssue,
                presenterState.issuingCountryForIssue
            )
        )

    /**
     * A PayPal body needs both the token and the payer id to be non-null, or the assertions throw.
     */
    private fun buildPaypalPaymentMethod(presenterState: BasePaymentPresenterState) =
        PaypalPaymentMethod(
            presenterState.paypalTokenForIssue!!,
            presenterState.paypalPayerIdForIssue!!
        )
}
