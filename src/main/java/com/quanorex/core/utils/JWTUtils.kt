/*
 * Extracts a dot-separated token's second segment, decodes it as URL-safe Base64 into UTF-8 text
 * and parses it as a JSONObject. It returns null when the input has no dot, the Base64 cannot be
 * decoded or the JSON is invalid.
 */
package com.quanorex.core.utils

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import kotlin.text.Charsets

const val DOT = '.'

fun String.jwtBodyToJsonObject(): JSONObject? {

    var jsonParsed: JSONObject? = null

    if (this.contains(DOT)) {
        try {
            // From "a.b.c" this reads "b"; "a." gives an empty body that then fails JSON parsing.
            val body = split(DOT)[1]
            val decodedMatchToken = Base64.decode(body, Base64.NO_WRAP or Base64.URL_SAFE)?.toString(Charsets.UTF_8)

            if (decodedMatchToken != null) {
                jsonParsed = try {
                    JSONObject(decodedMatchToken)
                } catch (exception: JSONException) {
                    Timber.e("Error while parsing JWT JSON body")
                    null
                }
            }
        } catch (ex: IllegalArgumentException) {
            Timber.e("Error while getting JWT body")
        }
    }

    return jsonParsed
}
