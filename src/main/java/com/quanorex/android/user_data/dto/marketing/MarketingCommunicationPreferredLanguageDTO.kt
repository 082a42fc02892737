/*
 * Holds one nullable language code for marketing communication preferences.
 */
package com.quanorex.android.user_data.dto.marketing

data class MarketingCommunicationPreferredLanguageDTO(
    val code: String?
)
