/*
 * Login and password pair sent as the request body of OauthWithSFService.getUserOauthToken.
 */
package com.quanorex.android.data.services.auth

import java.io.Serializable

data class LoginCompleteRequest(
    val login: String,
    val password: String
) : Serializable
