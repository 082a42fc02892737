/*
 * Request combining optional additional-field answers, where any of the four parts may be null.
 */
package com.quanorex.android.payment_data.dto.methods

data class PaymentAdditionalFieldRequestDTO(
    val quota: QuotaRequestDTO?,
    val issueBank: IssueBankRequestDTO?,
    val identityDocument: IdentityDocumentRequestDTO?,
    val documentComplex: DocumentComplexRequestDTO?
)
