/*
 * Search criteria for a customer identifier lookup; every field is optional except exactMatch,
 * which defaults to the text of ExactMatch.NO.
 */
package com.quanorex.core.services.cim.requests

data class CustomerIdentifierRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val identityDocument: CustomerIdentifierDocument? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthDate: String? = null,
    val ffnumber: String? = null,
    val exactMatch: String = ExactMatch.NO.value
)
