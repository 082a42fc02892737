/*
 * Carries only a nullable email, and unlike the discount DTOs it has no domain mapping.
 */
package com.quanorex.android.user_data.dto

data class PasswordChangeRequestDTO(
    val email: String?
)
