/*
 * Names ad configuration providers by uppercase strings; parse matches case-sensitively, gives
 * null only for null input, and turns any other text into CUSTOM.
 */
package com.calbedex.android_sdk.shared

enum class AdsConfigProvider(val value: String) {
    STORIFYME("STORIFYME"),
    ADMANAGER("ADMANAGER"),
    ADSENSE("ADSENSE"),
    CUSTOM("CUSTOM");

    companion object {
        fun parse(value: String?): AdsConfigProvider? =
            when (value) {
                null -> null
                STORIFYME.value -> STORIFYME
                ADMANAGER.value -> ADMANAGER
                ADSENSE.value -> ADSENSE
                else -> CUSTOM
            }
    }
}
