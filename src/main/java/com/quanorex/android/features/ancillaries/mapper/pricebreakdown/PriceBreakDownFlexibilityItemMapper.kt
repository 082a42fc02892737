/*
 * Builds the flexibility section of the price breakdown from the summary's pending flexibility
 * item, and returns null when there is none. The section holds one subsection with an empty title
 * and a single deletable row. That row shows the item's description and its total formatted in the
 * summary currency.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData

object PriceBreakDownFlexibilityItemMapper {
    fun getFlexibilitySection(ancillariesData: AncillariesData): PriceBreakdownSection? {
        var priceBreakdownSection: PriceBreakdownSection? = null
        // A null total is formatted as 0.0, so the row shows a zero price rather than none. The
        // row carries an empty itemId, unlike the priority mapper's rows, which set none.
        ancillariesData.ancillariesSummaryModel.flexibilityPendingItem?.let { flex ->
            priceBreakdownSection = PriceBreakdownSection(
                sectionId = "FLEXIBILITY_ON_DEMAND",
                title = UiText.StringResource(R.string.label_button_flexibility),
                subSections = listOf(
                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = "".asUiText(),
                        itemsList = listOf(
                            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                itemConcept = UiText.DynamicString(flex.description),
                                deletable = true,
                                price = UiText.DynamicString(
                                    CurrencyUtils.getAsString(
                                        flex.total ?: 0.0, ancillariesData.ancillariesSummaryModel.currency
                                    )
                                ),
                                itemId = ""
                            )
                        )
                    )
                )
            )
        }
        // Stays null whenever flexibilityPendingItem is null, so callers must handle a missing
        // section.
        return priceBreakdownSection
    }
}
