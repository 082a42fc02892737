/*
 * Decodes the middle section of a dot-separated token as Base64url JSON. It returns null when
 * there is no dot, the Base64 is invalid or the JSON fails to parse.
 */
package com.quanorex.android.common.common.utils

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

fun String.jwtBodyToJsonObject(): JSONObject? =
    if (this.contains(DOT)) {
        // Index 1 is the text between the first and second dots, so "a.b.c" gives "b".
        split(DOT)[1]
    } else {
        null
    }?.let {
        try {
            Base64.decode(it, Base64.NO_WRAP or Base64.URL_SAFE)
        } catch (e: IllegalArgumentException) {
            Timber.e("Error while getting JWT body")
            null
        }
    }?.let {
        try {
            JSONObject(String(it))
        } catch (e: JSONException) {
            Timber.e("Error while parsing JWT JSON body")
            null
        }
    }

const val DOT = '.'
