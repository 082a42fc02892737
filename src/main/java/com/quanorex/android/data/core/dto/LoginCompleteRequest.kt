/*
 * Carries login and password together as one Serializable value.
 */
package com.quanorex.android.data.core.dto

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoginCompleteRequest(val login: String,
                                val password: String): Serializable
