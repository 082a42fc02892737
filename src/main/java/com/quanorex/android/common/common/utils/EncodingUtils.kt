/*
 * Converts strings to and from Base64 and builds URL-encoded form bodies; the class is injectable
 * and keeps no state.
 */
package com.quanorex.android.common.common.utils

import java.net.URLEncoder
import javax.inject.Inject

class EncodingUtils @Inject constructor() {
    /**
     * Text is turned into UTF-8 bytes, and NO_WRAP keeps the Base64 output on one line.
     */
    fun encodeToBase64(stringToEncode: String): String {
        return android.util.Base64.encodeToString(stringToEncode.toByteArray(), android.util.Base64.NO_WRAP)
    }

    fun decodeBase64(base64String: String): String {
        val data = android.util.Base64.decode(base64String.toByteArray(), android.util.Base64.NO_WRAP)
        // Bytes are read back as UTF-8, which mirrors encodeToBase64.
        return String(data)
    }

    /**
     * Joins key=value pairs with &, URL-encoding only the values: {a=1, b=x y} builds
     * "a=1&b=x+y&", and then the trailing & is dropped. An empty map gives an empty string.
     */
    fun encodeMapToUTF8Form(data: Map<String, String>): String {
        val parameters = data.entries.fold("") { routeParams, entry ->

            entry.value?.run {
                val encodedValue = URLEncoder.encode(entry.value, "UTF-8")
                "$routeParams${entry.key}=$encodedValue&"
            } ?: run {
                routeParams
            }
        }
        return parameters.dropLast(1)
    }

    /**
     * A null input gives an empty array instead of throwing; text that is not valid Base64 still
     * makes decode throw IllegalArgumentException.
     */
    fun decodeQRBase64(encodedQR: String?): ByteArray {
        return encodedQR?.run {
            android.util.Base64.decode(encodedQR, android.util.Base64.DEFAULT)
        } ?: ByteArray(0)
    }
}
