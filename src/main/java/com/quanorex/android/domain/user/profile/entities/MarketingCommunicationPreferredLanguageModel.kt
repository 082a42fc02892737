package com.quanorex.android.domain.user.profile.entities

/**
 * Language the user gets marketing messages in, by code; empty when none is set.
 */
data class MarketingCommunicationPreferredLanguageModel(
    val code: String
)
