/*
 * Request payload grouping optional additional-field answers; each part is null when not supplied.
 */
package com.quanorex.android.data.dto.payment.methods

data class PaymentAdditionalFieldRequestDTO(
    val quota: QuotaRequestDTO?,
    val issueBank: IssueBankRequestDTO?,
    val identityDocument: IdentityDocumentRequestDTO?,
    val documentComplex: DocumentComplexRequestDTO?
)
