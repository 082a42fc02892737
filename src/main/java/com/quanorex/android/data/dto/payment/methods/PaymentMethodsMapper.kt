/*
 * Converts a payment-methods response DTO, plus an optional list of additional-field DTOs, into
 * the domain AvailablePaymentMethods model. map builds the top-level object and sends every method
 * DTO through buildPaymentMethod. That includes methods in the main list and those inside each
 * discount possibility. buildPaymentMethod picks a domain type from the DTO's runtime subtype and
 * returns null for unsupported ones. Card-style methods go through mapIberiaPayMethod, which
 * translates required-field identifier strings and passes the shared additional-fields list to
 * mapAdditionalFields. The object holds no state, so each call depends only on its arguments.
 */
package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods.PaymentMethod.Bizum
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods.PaymentMethod.GooglePay
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods.PaymentMethod.IberiaPay
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods.PaymentMethod.PayPal
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods.PaymentMethod.Voucher
import com.quanorex.android.domain.entities.payment.DocumentComplex
import com.quanorex.android.domain.entities.payment.DocumentInfo
import com.quanorex.android.domain.entities.payment.IdentityDocument
import com.quanorex.android.domain.entities.payment.IssueBank
import com.quanorex.android.domain.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.entities.payment.Quotas
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.BillToCountry
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.City
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.IssueCountry
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.None
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.PostalCode
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.State
import com.quanorex.android.domain.entities.payment.RequiredPaymentField.Street
import com.quanorex.android.domain.common.entities.payment.VaultDetails

object PaymentMethodsMapper {

    /**
     * mapNotNull drops every method that buildPaymentMethod rejects, so the domain list can be
     * shorter than the response list. The discount lookup uses let rather than ?.let, so the block
     * also runs when availableDiscounts is null or nothing matches. The is check then yields null
     * both for no match and for a match that is not an AviosAvailableDiscountDTO. A possibility
     * without totalDiscount gets 0.0. voucherDiscountAvailable is true only when some entry's type
     * equals the VOUCHER constant's name, and false when availableDiscounts is null.
     */
    fun map(
        paymentMethodsResponse: PaymentMethodsDTO,
        additionalFieldsDTO: List<AdditionalFieldDTO>?
    ): AvailablePaymentMethods =
        AvailablePaymentMethods(
            currency = paymentMethodsResponse.currency?.toDomain(),
            paymentMethods = paymentMethodsResponse.paymentMethods.mapNotNull { paymentMethod ->
                buildPaymentMethod(
                    paymentMethod,
                    additionalFieldsDTO
                )
            },
            termsAndConditions = paymentMethodsResponse.termsAndConditions,
            paymentId = paymentMethodsResponse.paymentId,
            aviosDiscount = paymentMethodsResponse.availableDiscounts?.firstOrNull { availableDiscount ->
                availableDiscount.type == AppliedDiscount.DiscountType.AVIOS.name
            }.let { availableDiscount ->
                if (availableDiscount is AviosAvailableDiscountDTO) AvailablePaymentMethods.AviosAvailableDiscount(availableDiscount.possibilities.map { aviosPossibility ->
                    AvailablePaymentMethods.AviosPossibility(
                        totalDiscount = aviosPossibility.totalDiscount?.fare ?: 0.0,
                        aviosRequired = aviosPossibility.aviosRequired,
                        paymentMethodsWithDiscount = aviosPossibility.paymentMethodsWithDiscount.mapNotNull { paymentMethod ->
                            buildPaymentMethod(
                                paymentMethod,
                                additionalFieldsDTO
                            )
                        },
                    )
                })
                else null
            },
            voucherDiscountAvailable = paymentMethodsResponse.availableDiscounts?.firstOrNull { availableDiscount ->
                availableDiscount.type == AppliedDiscount.DiscountType.VOUCHER.name
            } != null
        )

    private fun buildPaymentMethod(
        paymentMethod: PaymentMethodDTO,
        additionalFieldsDTO: List<AdditionalFieldDTO>?
    ): AvailablePaymentMethods.PaymentMethod? = when (paymentMethod) {

        is VoucherPaymentMethodDTO -> Voucher(
            id = paymentMethod.id.orEmpty(),
            total = paymentMethod.total,
            remainingAmount = paymentMethod.remainingAmount ?: 0.0,
            description = paymentMethod.description
        )

        is AnotherPaymentMethodDTO -> when (paymentMethod.provider) {
            "GOOGLE_PAY" -> GooglePay(
                unityFee = paymentMethod.unityFee,
                totalFee = paymentMethod.totalFee,
                total = paymentMethod.totalToPay,
                onHoldOptionId = paymentMethod.onholdOptionId,
                appliedDiscounts = paymentMethod.appliedDiscounts?.map { it.toDomain() },
                description = paymentMethod.description
            )

            "PAYPAL" -> PayPal(
                unityFee = paymentMethod.unityFee,
                totalFee = paymentMethod.totalFee,
                total = paymentMethod.totalToPay,
                onHoldOptionId = paymentMethod.onholdOptionId,
                appliedDiscounts = paymentMethod.appliedDiscounts?.map { it.toDomain() },
                description = paymentMethod.description
            )

            "BIZUM" -> Bizum(
                total = paymentMethod.totalToPay,
                onHoldOptionId = paymentMethod.onholdOptionId,
                description = paymentMethod.description,
                appliedDiscounts = paymentMethod.appliedDiscounts?.map { it.toDomain() }
            )

            else -> null
        }

        is IberiaPaymentMethodDTO -> mapIberiaPayMethod(paymentMethod, additionalFieldsDTO)

        is FullAviosPaymentMethodDTO -> AvailablePaymentMethods.PaymentMethod.FullAvios(
            aviosRequired = paymentMethod.aviosRequired ?: 0,
            remainingAmount = paymentMethod.remainingAmount,
            total = paymentMethod.total,
            description = paymentMethod.description
        )

        is OnHoldPaymentMethodDTO -> paymentMethod.toDomain()
        is OnHoldIberiaPayPaymentMethodDTO -> paymentMethod.toDomain()
        else -> null
    }

    /**
     * Each required-field identifier is matched exactly and case-sensitively, and anything
     * unrecognised becomes None, so the output list always has the same length as the input. For
     * example, ["billTo_country", "billTo_state"] maps to [BillToCountry, None] because only
     * "billTo_State" with a capital S is recognised. additionalFields is null when no list was
     * supplied. Otherwise mapAdditionalFields runs again for every card-style method, so each one
     * gets its own copy built from the same DTOs.
     */
    private fun mapIberiaPayMethod(paymentMethod: IberiaPaymentMethodDTO, additionalFieldsDTO: List<AdditionalFieldDTO>?) =
        IberiaPay(
            creditCardTypes = paymentMethod.creditCardTypes.map { it.toDomain() },
            vault = VaultDetails(paymentMethod.vault.id),
            appliedDiscounts = paymentMethod.appliedDiscounts?.map { it.toDomain() },
            requiredFields = paymentMethod.requiredFields.map { fieldIdentifier ->
                when (fieldIdentifier) {
                    "billTo_country" -> BillToCountry
                    "billTo_city" -> City
                    "billTo_street1" -> Street
                    "billTo_postalCode" -> PostalCode
                    "billTo_State" -> State
                    "issueCountry" -> IssueCountry
                    else -> None
                }
            },
            additionalFields = additionalFieldsDTO?.let(::mapAdditionalFields),
            total = paymentMethod.total,
            description = paymentMethod.description
        )

    /**
     * For each kind of field, only the first DTO of that subtype in the list is used and later
     * ones are ignored. A kind that is absent yields null. For example, [QuotasDTO A, QuotasDTO B,
     * IssueBankDTO C] gives quotas from A and issueBank from C, with identityDocument and
     * documentComplex null. Quotas are all mapped before firstOrNull picks one. Null card type IDs
     * or issue banks become empty lists. In documentComplex, the DTO's id becomes description and
     * documentType becomes type.
     */
    private fun mapAdditionalFields(additionalFields: List<AdditionalFieldDTO>): PaymentAdditionalFields = PaymentAdditionalFields(
        quotas = additionalFields.filterIsInstance<QuotasDTO>().map { quotasDto ->
            Quotas(
                options = quotasDto.options,
                requiredConditions = Quotas.RequiredCondition(
                    cardTypeIds = quotasDto.requiredConditions.cardTypeIds ?: emptyList(),
                    issueBank = quotasDto.requiredConditions.issueBank ?: emptyList()
                )
            )
        }.firstOrNull(),
        identityDocument = additionalFields.filterIsInstance<DocumentDTO>().firstOrNull()?.let { documentsDTO ->
            IdentityDocument(
                options = documentsDTO.options.map { documentInfo ->
                    IdentityDocument.IdentityDocumentInfo(
                        type = documentInfo.type,
                        description = documentInfo.description,
                        requiredFields = documentInfo.requiredFields
                    )
                })
        },
        documentComplex = additionalFields.filterIsInstance<DocumentComplexDTO>().firstOrNull()?.let { documentsDTO ->
            DocumentComplex(
                options = documentsDTO.options.map { documentInfo ->
                    DocumentInfo(
                        description = documentInfo.id,
                        type = documentInfo.documentType
                    )
                }
            )
        },
        issueBank = additionalFields.filterIsInstance<IssueBankDTO>().firstOrNull()?.let { dto ->
            IssueBank(
                options = dto.options.map { option ->
                    IssueBank.IssueBankOption(
                        id = option.id,
                        bank = option.bank
                    )
                }
            )
        })
}
