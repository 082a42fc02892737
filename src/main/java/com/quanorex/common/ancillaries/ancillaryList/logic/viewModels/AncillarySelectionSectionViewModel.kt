/*
 * Describes one ancillary section: id and texts, a tick flag, an optional hint and action, an icon
 * resource id, and banner texts that default to empty.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic.viewModels

data class AncillarySelectionSectionViewModel(
        val id: String,
        val ancillaryType: String,
        val ancillaryDescription: String,
        val showTick: Boolean,
        val hint: String?,
        val action: String?,
        val iconResourceId: Int,
        val bannerHeadText: String = "",
        val bannerText: String = ""
)
