/*
 * Mutable registration form state. Email and password start as empty strings, not null.
 */
package com.quanorex.booking.passengers.logic.models

class RegisterInfo(
    var email: String? = "",
    var password: String? = "",
    var acceptTerms: Boolean = false,
    var isAlreadyEdited: Boolean = false
)
