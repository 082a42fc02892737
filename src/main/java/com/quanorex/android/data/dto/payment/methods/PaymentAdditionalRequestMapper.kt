/*
 * Turns the document number and type plus the domain's additional fields into a request DTO. Each
 * request part is built only when the matching domain field is non-null and is otherwise left
 * null.
 */
package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.domain.entities.payment.PaymentAdditionalFields

object PaymentAdditionalRequestMapper {
    /**
     * The quota and issue-bank parts carry fixed values whatever the domain fields contain; only
     * whether they are present comes from the domain.
     */
    fun mapRequest(
        documentNumber: String,
        documentType: String,
        additionalFields: PaymentAdditionalFields
    ): PaymentAdditionalFieldRequestDTO =
        PaymentAdditionalFieldRequestDTO(
            quota = takeIf { additionalFields.quotas != null }?.let { QuotaRequestDTO("1", "0", "1") },
            issueBank = takeIf { additionalFields.issueBank != null }?.let { IssueBankRequestDTO("0", "1") },
            identityDocument =
                 takeIf { additionalFields.identityDocument != null }
                     ?.let { IdentityDocumentRequestDTO(documentType, documentNumber) },
            documentComplex =
                additionalFields.documentComplex
                    ?.let { documentComplex ->
                        // Document type "0" always sends "0" as the number
                        val number =
                            documentNumber.takeIf {
                                documentType != "0"
                            }?: "0"
                        val option =
                            documentComplex.options
                                .firstOrNull { it.type == documentType }
                        // The matching option's description replaces the type code. For example,
                        // type "2" with no matching option, or with a null description, is sent as
                        // "2".
                        val formattedType = option?.description ?: documentType

                        DocumentComplexRequestDTO(number, formattedType)
                    }
        )
}
