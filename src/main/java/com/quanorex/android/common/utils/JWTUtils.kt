package com.quanorex.android.common.utils

import android.util.Base64

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

const val DOT = '.'

/**
 * Returns the decoded body of the JWT token represented by this String.
 */
fun String.jwtBodyToJsonObject(): JSONObject? {
    // A string without a dot is not treated as a token and returns null.
    if (this.contains(DOT)) {
        // The body is the second part of the token
        val body = split(DOT)[1]
        return try {
            // Invalid Base64 and a body that is not JSON both log an error and return null instead
            // of throwing.
            val decodedBody = Base64.decode(body, Base64.NO_WRAP or Base64.URL_SAFE).toString(Charsets.UTF_8)
            try {
                JSONObject(decodedBody)
            } catch (e: JSONException) {
                Timber.e("Error while parsing JWT JSON body")
                null
            }
        } catch (e: IllegalArgumentException) {
            Timber.e("Error while getting JWT body")
            null
        }
    }
    return null
}
