/*
 * Converts strings to and from Base64 without line wrapping, builds URL-encoded form bodies from
 * maps, and decodes QR payloads into bytes.
 */
package com.quanorex.android.common.utils

import android.util.Base64

import java.net.URLEncoder

import javax.inject.Inject

class EncodingUtils @Inject constructor() {

    fun encodeToBase64(stringToEncode: String): String {
        // Kotlin encodes this as UTF-8, which matches the UTF-8 decoding in decodeBase64.
        val stringInBytes = stringToEncode.toByteArray()
        return Base64.encodeToString(stringInBytes, Base64.NO_WRAP)
    }

    fun decodeBase64(base64String: String): String {
        val stringInBytes = base64String.toByteArray()
        return Base64.decode(stringInBytes, Base64.NO_WRAP).toString(Charsets.UTF_8)
    }

    fun encodeMapToUTF8Form(data: Map<String, String?>): String {
        var result = ""
        data.forEach {
            // Null values are skipped. Only values are URL-encoded, not keys.
            if (it.value != null) {
                result += "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}&"
            }
        }

        // This drops the trailing '&'. For example, {a=1, b=null} gives "a=1", and an empty map
        // gives "".
        return result.dropLast(1)
    }
    /**
     * Null input gives an empty array.
     */
    fun decodeQRBase64(encodedQR: String?) =  encodedQR?.let { Base64.decode(it, Base64.DEFAULT) } ?: ByteArray(0)
}
