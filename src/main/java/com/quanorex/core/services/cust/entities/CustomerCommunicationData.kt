/*
 * Holds a customer's contact channels; every field is nullable, so any of them may be absent.
 */
package com.quanorex.core.services.cust.entities

data class CustomerCommunicationData(
    val email: String?,
    val phone: String?,
    val phonePrefix: String?
)
