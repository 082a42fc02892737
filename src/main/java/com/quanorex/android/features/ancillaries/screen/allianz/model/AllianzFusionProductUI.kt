/*
 * Holds one product's display data: code, title, price, texts and two links.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.model

data class AllianzFusionProductUI(
    val productCode: String,
    val title: String,
    val price: Double,
    val details: String,
    val disclaimer: String,
    val infoDocumentLink: AllianzFusionLinkUI,
    val generalConditionsLink: AllianzFusionLinkUI,
    val isNoProductOption: Boolean = false,
)
