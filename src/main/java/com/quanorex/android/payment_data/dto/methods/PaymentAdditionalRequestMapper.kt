/*
 * Converts a domain request for extra payment fields into its transfer object, turning each of the
 * four optional parts into its own request DTO. A part is converted only when it is present, and a
 * missing part stays null in the result.
 */
package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.domain.payment.entities.PaymentAdditionalFieldRequest

object PaymentAdditionalRequestMapper {

    //region functions
    fun mapRequest(requestAdditionalField: PaymentAdditionalFieldRequest):
            PaymentAdditionalFieldRequestDTO {
        return PaymentAdditionalFieldRequestDTO(
            quota = requestAdditionalField.quota?.let {
                // The values are passed by position, so their order must match the constructor's
                // parameter order.
                QuotaRequestDTO(it.value, it.issuesBanks, it.cardTypeId)
            },
            issueBank = requestAdditionalField.issueBank?.let {
                IssueBankRequestDTO(it.issueBankId, it.cardTypeId)
            },
            documentComplex = requestAdditionalField.documentComplex?.let {
                DocumentComplexRequestDTO(it.value, it.documentType)
            },
            identityDocument = requestAdditionalField.identityDocument?.let {
                IdentityDocumentRequestDTO(it.type, it.number)
            }
        )
    }
    //endregion
}
