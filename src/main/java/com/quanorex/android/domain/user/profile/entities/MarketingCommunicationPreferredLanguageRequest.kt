/*
 * Wraps the single language code passed to updateMarketingCommunicationPreferredLanguage.
 */
package com.quanorex.android.domain.user.profile.entities

data class MarketingCommunicationPreferredLanguageRequest (val languageCode: String)
