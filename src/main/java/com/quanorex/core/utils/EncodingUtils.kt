/*
 * Converts text to and from Base64 and builds URL-encoded form bodies; each method stands alone
 * and keeps no state.
 */
package com.quanorex.core.utils

import android.util.Base64
import java.net.URLEncoder
import javax.inject.Inject

class EncodingUtils @Inject constructor() {

    fun encodeToBase64(stringToEncode: String): String =
        Base64.encodeToString(stringToEncode.toByteArray(), Base64.NO_WRAP)

    /**
     * Text is handled as UTF-8 bytes, and malformed Base64 makes decode throw
     * IllegalArgumentException.
     */
    fun decodeBase64(base64String: String): String {
        val decodedBytes = Base64.decode(base64String.toByteArray(), Base64.NO_WRAP)
        return String(decodedBytes)
    }

    fun encodeMapToUTF8Form(data: Map<String, String>) : String {
        var result: String = ""

        data.forEach {
            it.value?.let { value ->
                result += it.key + "=" + URLEncoder.encode(value, "UTF-8") + "&"
            }
        }

        // For mapOf("a" to "b c", "d" to "e") the loop builds a=b+c&d=e&, and dropLast removes the
        // trailing ampersand. Keys are not encoded, and an empty map gives an empty string.
        return result.dropLast(1)
    }

    fun decodeQRBase64(encodedQR: String?): ByteArray {
        // A null input gives an empty array instead of an exception.
        if (encodedQR == null) return byteArrayOf()

        return Base64.decode(encodedQR, Base64.DEFAULT)
    }

}
