package com.quanorex.android.data.payment.repository.mappers

import android.util.Base64
import com.quanorex.android.data.payment.dto.dopayment.CardTypeDTO
import com.quanorex.android.data.payment.dto.dopayment.ChallengeResultDTO
import com.quanorex.android.data.payment.dto.dopayment.ComponentResultDTO
import com.quanorex.android.data.payment.dto.dopayment.ContactDTO
import com.quanorex.android.data.payment.dto.dopayment.CreditCardDTO
import com.quanorex.android.data.payment.dto.dopayment.DeviceFingerprintDTO
import com.quanorex.android.data.payment.dto.dopayment.DiscountDTO
import com.quanorex.android.data.payment.dto.dopayment.DoPaymentRequestDTO
import com.quanorex.android.data.payment.dto.dopayment.ExpirationDTO
import com.quanorex.android.data.payment.dto.dopayment.FinalizePaymentRequestDTO
import com.quanorex.android.data.payment.dto.dopayment.FingerprintResultDTO
import com.quanorex.android.data.payment.dto.dopayment.GooglePayComponentResultDTO
import com.quanorex.android.data.payment.dto.dopayment.PayerDTO
import com.quanorex.android.data.payment.dto.dopayment.PaymentResultDTO
import com.quanorex.android.data.payment.dto.dopayment.PciComponentDTO
import com.quanorex.android.data.payment.dto.dopayment.PhoneDTO
import com.quanorex.android.data.payment.dto.dopayment.ProfileCardDTO
import com.quanorex.android.domain.payment.entities.dopayment.AdyenInfo
import com.quanorex.android.domain.payment.entities.dopayment.CardInfoType
import com.quanorex.android.domain.payment.entities.dopayment.ComponentResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudComponent
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.entities.dopayment.ThreeDSActionType

object DoPaymentMapper {

    /**
     * Status sent in the finalize request only when no component result is passed; see the else
     * branch of mapFinalizeRequest.
     */
    const val COMPLETED = "COMPLETED"

    fun toDomain(paymentResult: PaymentResultDTO): PaymentCloudResult {

        val component = paymentResult.component?.let {
            // Branches are tried top to bottom and the first match wins. A response with both
            // redsys and paypal set yields Bizum, and an Adyen fingerprint is preferred over an
            // Adyen challenge.
            when {
                it.redsys != null -> PaymentCloudComponent.Bizum(it.redsys.url ?: "")
                it.iataPay != null -> PaymentCloudComponent.Bizum(it.iataPay.url ?: "")
                it.nemuru != null -> PaymentCloudComponent.Nemuru(it.nemuru.accessToken ?: "", it.nemuru.orderId ?: "")
                (it.adyen != null && it.adyen.fingerprint != null) -> PaymentCloudComponent.AdyenFingerprint(
                    AdyenInfo(it.adyen.fingerprint.paymentData ?: "", it.adyen.fingerprint.paymentMethodType ?: "", it.adyen.fingerprint.token))
                (it.adyen != null && it.adyen.challenge != null) -> PaymentCloudComponent.AdyenChallenge(
                    AdyenInfo(it.adyen.challenge.paymentData ?: "", it.adyen.challenge.paymentMethodType ?: "", it.adyen.challenge.token))
                it.mercadoPago != null -> PaymentCloudComponent.MercadoPago(it.mercadoPago.url ?: "")
                it.paypal != null -> PaymentCloudComponent.Paypal(it.paypal.url ?: "")
                // Reached only when none of the provider objects above is present. A provider
                // string of exactly REDSYS then yields GooglePay, and any other value leaves the
                // component null.
                it.provider == "REDSYS" -> PaymentCloudComponent.GooglePay
                else -> null
            }
        }
        val status = try {
            // valueOf needs the exact enum constant name. A missing status (turned into an empty
            // string), a different letter case or an unknown value all throw, and the result falls
            // back to NOT_RECOGNIZED.
            PaymentCloudResult.ResultStatus.valueOf(paymentResult.result?.status ?: "")
        } catch (illegalArgumentException: IllegalArgumentException) {
            PaymentCloudResult.ResultStatus.NOT_RECOGNIZED
        }
        return PaymentCloudResult(paymentResult.paymentId ?: "", status, component)
    }

    /**
     * cardInfoType only affects card payments: selectedProfileCard gets its id when it is a
     * ProfileCard, and stays null for any other type or when the argument is omitted. A null
     * payer, credit card or discount list stays null in the DTO.
     */
    fun mapRequest(request: PaymentInfo,
                   cardInfoType: CardInfoType? = null) = DoPaymentRequestDTO(
        selectedPaymentMethodId = request.selectedPaymentMethodId,
        deviceFingerprint = DeviceFingerprintDTO(request.deviceFingerprint.id),
        discountList = request.discountList?.map { DiscountDTO(it.id, it.selectedOptions) },
        payer = request.payer?.let {
            // Only the phone country code gets an empty-string default; the phone number and email
            // are passed through unchanged.
            PayerDTO(
                name = it.name,
                surname = it.surname,
                contact = ContactDTO(
                    PhoneDTO(it.contact.phone.countryCode ?: "", it.contact.phone.number),
                    it.contact.email))
        },
        creditCard = request.creditCard?.let {
            CreditCardDTO(
                it.dccOfferId,
                pciComponent = it.pciComponent?.run { PciComponentDTO(this.id) },
                cardType = CardTypeDTO(it.cardType.id),
                expiration = ExpirationDTO(it.expiration.month, it.expiration.year),
                selectedProfileCard = if (cardInfoType is CardInfoType.ProfileCard) {
                    ProfileCardDTO(cardInfoType.id)
                } else {
                    null
                }
            )
        }
    )

    /**
     * A GooglePay result sends its token Base64-encoded with NO_WRAP, so the string has no line
     * breaks, and leaves the status null. An Adyen result fills fingerprint or challenge according
     * to its type, never both. A null result sends only the COMPLETED status. Any other subtype
     * sends neither a component result nor a status.
     */
    fun mapFinalizeRequest(componentResult: ComponentResult?): FinalizePaymentRequestDTO {
        return when (componentResult) {
            is ComponentResult.GooglePay -> FinalizePaymentRequestDTO(
                ComponentResultDTO(
                    googlePay = GooglePayComponentResultDTO(
                        token = Base64.encodeToString(
                            componentResult.token.toByteArray(),
                            Base64.NO_WRAP),
                        network = componentResult.network,
                        emv3ds = Base64.encodeToString(componentResult.token.toByteArray(),
                            Base64.NO_WRAP))),
                null)
            is ComponentResult.Adyen -> FinalizePaymentRequestDTO(
                ComponentResultDTO(
                    fingerprint = if (componentResult.type == ThreeDSActionType.FINGERPRINT)
                        FingerprintResultDTO(componentResult.adyenResult.value) else null,
                    challenge = if (componentResult.type == ThreeDSActionType.CHALLENGE) ChallengeResultDTO(
                        componentResult.adyenResult.value) else null
                ),
                null)
            else -> FinalizePaymentRequestDTO(null, if (componentResult == null) COMPLETED else null)
        }
    }
}
