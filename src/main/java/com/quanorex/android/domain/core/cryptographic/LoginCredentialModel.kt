/*
 * Pairs an identification string with a password as a serializable value.
 */
package com.quanorex.android.domain.core.cryptographic

import java.io.Serializable

data class LoginCredentialModel(
    val identification: String,
    val password: String
) : Serializable
