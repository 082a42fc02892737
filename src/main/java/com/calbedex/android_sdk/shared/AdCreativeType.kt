/*
 * Maps the exact lowercase strings "display" and "video" to ad creative kinds; parse gives null
 * for null or any other text.
 */
package com.calbedex.android_sdk.shared

enum class AdCreativeType(val value: String) {
    DISPLAY("display"),
    VIDEO("video");

    companion object {
        fun parse(value: String?): AdCreativeType? =
            when (value) {
                DISPLAY.value -> DISPLAY
                VIDEO.value -> VIDEO
                else -> null
            }
    }
}
