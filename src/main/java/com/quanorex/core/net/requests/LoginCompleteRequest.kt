/*
 * Serializable data class holding login and password with generated equals.
 */
package com.quanorex.core.net.requests

import java.io.Serializable

data class LoginCompleteRequest(
    val login: String,
    val password: String
): Serializable
