/*
 * Holds a password with an optional token that defaults to null.
 */
package com.quanorex.android.domain.user.credentials.entities

data class ChangePasswordIbZeroRequest(
    val password: String,
    val token: String? = null
)
