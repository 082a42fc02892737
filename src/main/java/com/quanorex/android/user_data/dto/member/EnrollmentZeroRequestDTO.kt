package com.quanorex.android.user_data.dto.member

/**
 * Zero sign-up sends only the e-mail and the chosen password.
 */
data class EnrollmentZeroRequestDTO(
    val email: String,
    val password: String
)
