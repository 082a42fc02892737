package com.quanorex.android.features.ancillaries.screen.allianz.model

/**
 * A country offered in the residence selector, by its code and its shown name.
 */
data class AllianzFusionCountryUI(
    val countryCode: String,
    val name: String,
)
