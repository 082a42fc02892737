/*
 * Request body carrying the current and replacement passwords for a password change.
 */
package com.quanorex.android.user_data.dto.configuration.security

data class UpdatePasswordRequest(
    val old_pwd: String,
    val new_pwd: String
)
