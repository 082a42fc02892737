package com.quanorex.android.domain.entities.payment

import java.io.Serializable

/**
 * This class defines an overall packaging object holding specific objects that are required to pay
 * for the booking or ancillaries from the Pay&Issue module
 */
data class PaymentAdditionalFields(val quotas: Quotas?,
                              val identityDocument: IdentityDocument?,
                              val documentComplex: DocumentComplex?,
                              val issueBank: IssueBank?
                    ) : Serializable{
    /**
     * Either document block being present makes a document required; quotas and issueBank never
     * affect this result.
     */
    fun requiresDocument() : Boolean = identityDocument != null || documentComplex != null
}
