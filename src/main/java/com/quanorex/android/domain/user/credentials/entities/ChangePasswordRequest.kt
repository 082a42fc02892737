/*
 * Pairs a new credential token with a nullable previous token.
 */
package com.quanorex.android.domain.user.credentials.entities

data class ChangePasswordRequest(
    val credentials: Credentials,
    val oldToken: String?
) {

    data class Credentials(
        val token: String
    )

}
