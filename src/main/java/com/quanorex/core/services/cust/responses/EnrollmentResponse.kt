/*
 * Carries an enrollment's card number and full name, each defaulting to empty.
 */
package com.quanorex.core.services.cust.responses

data class EnrollmentResponse(
    val cardNumber: String = "",
    val cardFullName: String = "")
