/*
 * Groups four optional sub-requests for extra payment fields, and any of them may be null.
 */
package com.quanorex.android.domain.payment.entities

data class PaymentAdditionalFieldRequest(
    val quota: QuotaRequest?,
    val issueBank: IssueBankRequest?,
    val identityDocument: IdentityDocumentRequest?,
    val documentComplex: DocumentComplexRequest?
)
