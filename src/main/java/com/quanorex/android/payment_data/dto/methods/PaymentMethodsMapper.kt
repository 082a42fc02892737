/*
 * Converts a payment-methods response and an optional list of additional field descriptions into
 * the domain AvailablePaymentMethods model. Both public map overloads pass each method through
 * buildPaymentMethod. That function picks a domain subtype from the DTO's runtime type, and for
 * AnotherPaymentMethodDTO also from its provider string. Anything it cannot classify becomes null,
 * which mapNotNull then drops, so the domain lists keep only recognized methods. The
 * additional-fields list is handed down unchanged and is read only for IberiaPaymentMethodDTO
 * entries, where it is condensed into a PaymentAdditionalFields.
 */
package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.DocumentComplex
import com.quanorex.android.domain.common.entities.payment.DocumentInfo
import com.quanorex.android.domain.common.entities.payment.IdentityDocument
import com.quanorex.android.domain.common.entities.payment.IssueBank
import com.quanorex.android.domain.common.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.common.entities.payment.Quotas
import com.quanorex.android.domain.common.entities.payment.RequiredPaymentField
import com.quanorex.android.domain.common.entities.payment.VaultDetails

object PaymentMethodsMapper {

    /**
     * Maps a whole response. The same additionalFieldsDTO reaches every Iberia method, both in the
     * main list and inside each Avios possibility.
     */
    fun map(
        paymentMethodsResponse: PaymentMethodsDTO,
        additionalFieldsDTO: List<AdditionalFieldDTO>?
    ): AvailablePaymentMethods {
        // Only the first discount typed "AVIOS" is examined, and it must also be an
        // AviosAvailableDiscountDTO, or aviosDiscount is null even if a later entry would match. A
        // possibility's fare falls back to 0.0 when totalDiscount or its fare is null. Its method
        // list is filtered like the main list, so it can end up empty.
        val aviosDiscount = paymentMethodsResponse.availableDiscounts
            ?.firstOrNull { it.type == "AVIOS" }
            ?.let { it as? AviosAvailableDiscountDTO }?.let { availableDiscount ->
                AvailablePaymentMethods.AviosAvailableDiscount(
                    availableDiscount.possibilities.map { possibilityDTO ->
                        AvailablePaymentMethods.AviosPossibility(
                            possibilityDTO.totalDiscount?.fare ?: 0.0,
                            possibilityDTO.aviosRequired,
                            possibilityDTO.paymentMethodsWithDiscount.mapNotNull { method ->
                                buildPaymentMethod(
                                    method,
                                    additionalFieldsDTO
                                )
                            }
                        )
                    }
                )
            }

        // voucherDiscountAvailable is false both when availableDiscounts is null and when no entry
        // has type "VOUCHER". The == true turns the nullable result of any into a plain Boolean.
        return AvailablePaymentMethods(
            currency = paymentMethodsResponse.currency?.toDomain(),
            paymentMethods =
            paymentMethodsResponse.paymentMethods.mapNotNull { paymentMethodDto ->
                buildPaymentMethod(paymentMethodDto, additionalFieldsDTO)
            },
            termsAndConditions = paymentMethodsResponse.termsAndConditions,
            paymentId = paymentMethodsResponse.paymentId,
            aviosDiscount = aviosDiscount,
            voucherDiscountAvailable = paymentMethodsResponse.availableDiscounts?.any { it.type == "VOUCHER" } == true
        )
    }

    /**
     * Maps a single method. The caller must handle null, which comes back for any type or provider
     * that buildPaymentMethod does not recognize.
     */
    fun map(
        paymentMethod: PaymentMethodDTO,
        additionalFieldsDTO: List<AdditionalFieldDTO>?
    ): AvailablePaymentMethods.PaymentMethod? =
        buildPaymentMethod(paymentMethod, additionalFieldsDTO)

    /**
     * Voucher turns a missing id into an empty string and a missing remainingAmount into 0.0, and
     * FullAvios turns a missing aviosRequired into 0. For AnotherPaymentMethodDTO the provider
     * must equal one of the listed strings exactly, or the result is null.
     */
    private fun buildPaymentMethod(
        paymentMethodDTO: PaymentMethodDTO,
        additionalFieldsDTO: List<AdditionalFieldDTO>?
    ): AvailablePaymentMethods.PaymentMethod? =
        when (paymentMethodDTO) {
            is IberiaPaymentMethodDTO -> mapIberiaPayMethod(paymentMethodDTO, additionalFieldsDTO)
            is VoucherPaymentMethodDTO -> AvailablePaymentMethods.PaymentMethod.Voucher(
                paymentMethodDTO.id.orEmpty(),
                paymentMethodDTO.description,
                paymentMethodDTO.remainingAmount ?: 0.0,
                paymentMethodDTO.total
            )
            is FullAviosPaymentMethodDTO -> AvailablePaymentMethods.PaymentMethod.FullAvios(
                paymentMethodDTO.aviosRequired ?: 0,
                paymentMethodDTO.remainingAmount,
                paymentMethodDTO.total,
                paymentMethodDTO.description
            )
            is AnotherPaymentMethodDTO -> when (paymentMethodDTO.provider) {
                "NEMURU" -> paymentMethodDTO.clientId?.let {
                    // A NEMURU method without a clientId yields null and is dropped. The other
                    // providers are built whatever their fields hold.
                    AvailablePaymentMethods.PaymentMethod.Nemuru(
                        unityFee = paymentMethodDTO.unityFee,
                        totalFee = paymentMethodDTO.totalFee,
                        total = paymentMethodDTO.totalToPay,
                        clientId = it,
                        description = paymentMethodDTO.description,
                        onHoldOptionId = paymentMethodDTO.onholdOptionId,
                        appliedDiscounts = paymentMethodDTO.appliedDiscounts?.map { it.toDomain() }
                    )
                }
                "PAYPAL" -> AvailablePaymentMethods.PaymentMethod.PayPal(
                    paymentMethodDTO.unityFee,
                    paymentMethodDTO.totalFee,
                    paymentMethodDTO.totalToPay,
                    paymentMethodDTO.description,
                    paymentMethodDTO.onholdOptionId,
                    paymentMethodDTO.appliedDiscounts?.map { it.toDomain() }
                )
                "GOOGLE_PAY" -> AvailablePaymentMethods.PaymentMethod.GooglePay(
                    paymentMethodDTO.unityFee,
                    paymentMethodDTO.totalFee,
                    paymentMethodDTO.totalToPay,
                    paymentMethodDTO.description,
                    paymentMethodDTO.onholdOptionId,
                    paymentMethodDTO.appliedDiscounts?.map { it.toDomain() }
                )
                "BIZUM" -> AvailablePaymentMethods.PaymentMethod.Bizum(
                    paymentMethodDTO.totalToPay,
                    paymentMethodDTO.onholdOptionId,
                    paymentMethodDTO.description,
                    paymentMethodDTO.appliedDiscounts?.map { it.toDomain() }
                )
                "MERCADO_PAGO" -> AvailablePaymentMethods.PaymentMethod.MercadoPago(
                    paymentMethodDTO.unityFee,
                    paymentMethodDTO.totalFee,
                    paymentMethodDTO.totalToPay,
                    paymentMethodDTO.description,
                    paymentMethodDTO.onholdOptionId,
                    paymentMethodDTO.appliedDiscounts?.map { it.toDomain() }
                )
                else -> null
            }
            is OnHoldPaymentMethodDTO -> paymentMethodDTO.toDomain()
            is OnHoldIberiaPayPaymentMethodDTO -> paymentMethodDTO.toDomain()
            else -> null
        }

    /**
     * A null additional-fields list gives null here. A non-null list, even an empty one, gives a
     * PaymentAdditionalFields whose slots may all be null.
     */
    private fun mapIberiaPayMethod(
        paymentMethod: IberiaPaymentMethodDTO,
        additionalFieldsDTO: List<AdditionalFieldDTO>?
    ): AvailablePaymentMethods.PaymentMethod.IberiaPay =
        AvailablePaymentMethods.PaymentMethod.IberiaPay(
            paymentMethod.creditCardTypes.map { it.toDomain() },
            paymentMethod.appliedDiscounts?.map { it.toDomain() },
            paymentMethod.requiredFields.map {
                // Matching is exact and case-sensitive. Unknown names become None rather than
                // being removed, so the output keeps the input's length and order: ["billTo_city",
                // "phone"] gives [City, None].
                when (it) {
                    "billTo_country" -> RequiredPaymentField.BillToCountry
                    "billTo_city" -> RequiredPaymentField.City
                    "billTo_street1" -> RequiredPaymentField.Street
                    "billTo_postalCode" -> RequiredPaymentField.PostalCode
                    "issueCountry" -> RequiredPaymentField.IssueCountry
                    "billTo_State" -> RequiredPaymentField.State
                    else -> RequiredPaymentField.None
                }
            },
            additionalFieldsDTO?.mapAdditionalFields(),
            VaultDetails(paymentMethod.vault.id),
            paymentMethod.dccAvailable,
            paymentMethod.total,
            description = paymentMethod.description
        )

    /**
     * Each of the four slots takes only the first element of its DTO type. Later elements of the
     * same type are ignored, and a type that is absent leaves its slot null. The list is scanned
     * once per slot.
     */
    private fun List<AdditionalFieldDTO>.mapAdditionalFields(): PaymentAdditionalFields =
        PaymentAdditionalFields(
            quotas = this.firstOrNull { it is QuotasDTO }?.let {
                // The is-test inside firstOrNull means this cast cannot fail. As a statement, it
                // smart-casts it so the block can read QuotasDTO fields, and the other three slots
                // use the same pattern.
                it as QuotasDTO
                // Missing cardTypeIds or issueBank become empty values, so the required conditions
                // never carry null for them.
                Quotas(
                    options = it.options,
                    requiredConditions = Quotas.RequiredCondition(
                        cardTypeIds = it.requiredConditions.cardTypeIds.orEmpty(),
                        issueBank = it.requiredConditions.issueBank.orEmpty(),
                    )
                )
            },
            identityDocument =
            this.firstOrNull { it is DocumentDTO }?.let {
                it as DocumentDTO
                IdentityDocument(
                    it.options.map { option ->
                        IdentityDocument.IdentityDocumentInfo(
                            option.type,
                            option.description,
                            option.requiredFields
                        )
                    }
                )
            },
            documentComplex =
            this.firstOrNull { it is DocumentComplexDTO }?.let {
                it as DocumentComplexDTO
                // option.id is stored as the description and documentType as the type.
                DocumentComplex(
                    it.options.map { option ->
                        DocumentInfo(description = option.id, type = option.documentType)
                    }
                )
            },
            issueBank =
            this.firstOrNull { it is IssueBankDTO }?.let {
                it as IssueBankDTO
                // Each option becomes an IssueBankOption with bank passed first and id second.
                IssueBank(
                    it.options.map { issueBank ->
                        IssueBank.IssueBankOption(issueBank.bank, issueBank.id)
                    }
                )
            }
        )
}
