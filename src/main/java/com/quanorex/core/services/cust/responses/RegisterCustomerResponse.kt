/*
 * Registration result with a card number and full name, which must both be supplied, unlike
 * EnrollmentResponse.
 */
package com.quanorex.core.services.cust.responses

data class RegisterCustomerResponse (
    val cardNumber: String,
    val cardFullName: String
)
