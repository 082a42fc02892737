/*
 * Optional extra payment data where null parts mean absent; a document is required when
 * identityDocument or documentComplex is set.
 */
package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

data class PaymentAdditionalFields(
    val quotas: Quotas? = null,
    val identityDocument: IdentityDocument? = null,
    val documentComplex: DocumentComplex? = null,
    val issueBank: IssueBank? = null
) : Serializable {

    fun requiresDocument(): Boolean = identityDocument != null || documentComplex != null
}
