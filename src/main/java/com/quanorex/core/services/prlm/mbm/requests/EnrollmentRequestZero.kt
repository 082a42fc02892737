package com.quanorex.core.services.prlm.mbm.requests

/**
 * Credentials only: the email doubles as the login.
 */
data class EnrollmentRequestZero(
    val email: String,
    val password: String
)
