/*
 * Three nested levels make up a breakdown: sections hold subsections, which hold items. Each level
 * has a string id, empty by default, matching the section, subsection and item ids that removeItem
 * takes.
 */
package com.quanorex.android.common.core_ui.model.pricebreakdown

import com.quanorex.android.common.core_ui.utils.UiText

data class PriceBreakdownSection(
    val sectionId: String = "",
    val title: UiText,
    val subSections: List<PriceBreakdownSubSectionModel>
) {
    data class PriceBreakdownSubSectionModel(
        val subSectionTitle: UiText = UiText.Empty,
        val itemsList: List<PriceBreakdownItem>,
        val subSectionId: String = ""
    ) {
        /**
         * Price and quantity are display text, so no arithmetic happens here.
         */
        data class PriceBreakdownItem(
            val quantity: UiText = UiText.Empty,
            val itemConcept: UiText,
            val itemConceptExtra: UiText? = null,
            val deletable: Boolean = false,
            val price: UiText,
            val itemId: String = "",
            val isIncluded: Boolean = false
        )
    }
}
