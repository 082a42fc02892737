/*
 * Carries the current and new passwords; token and code are optional and default to null.
 */
package com.quanorex.android.domain.user.configuration.security.entities

data class UpdatePasswordRequestModel(
    val currentPassword: String,
    val newPassword: String,
    val token: String? = null,
    val code: String? = null
)
