package com.quanorex.android.features.ancillaries.screen.allianz.model

/**
 * A link shown under a product's disclaimer: the visible text and the address it opens.
 */
data class AllianzFusionLinkUI(
    val text: String,
    val url: String,
)
