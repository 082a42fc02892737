/*
 * Holds the display state of one flexibility offer: its texts as UiText, its subtype from the
 * ancillaries domain model, and whether it is selected and expanded.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility.model

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel

/**
 * As a data class it compares by value, so offers with equal fields count as equal; showMore
 * defaults to true.
 */
data class FlexibilityOfferUiModel(
    val conditions: List<UiText>,
    val conditionsHeader: UiText,
    val price: UiText,
    val name: String,
    val type: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype,
    val selected: Boolean,
    val expanded: Boolean,
    val showMore: Boolean = true,
    val extraInfo: UiText = "".asUiText()
)
