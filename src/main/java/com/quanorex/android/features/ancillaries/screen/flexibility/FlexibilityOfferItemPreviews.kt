/*
 * Supplies a preview lambda that renders one flexibility offer item from a fixed flight-change
 * model. The item is shown expanded and selected. All its callbacks do nothing, so taps have no
 * effect.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.features.ancillaries.screen.flexibility.model.FlexibilityOfferUiModel

/**
 * The model uses three conditions under a header, so the expanded conditions list has content.
 * extraInfo is an empty DynamicString, so that text slot gets nothing.
 */
internal val flexibilityOfferItemPreview: @Composable () -> Unit = {
    val model = FlexibilityOfferUiModel(
        conditions = listOf(
            UiText.DynamicString("Condición 1"),
            UiText.DynamicString("Condición 2"),
            UiText.DynamicString("Condición 3")
        ),
        conditionsHeader = UiText.DynamicString("DETALLES DE LA OFERTA"),
        name = "OFERTA FLEXIBILITY",
        price = UiText.DynamicString("100 €"),
        type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.FLIGHT_CHANGE,
        expanded = true,
        selected = true,
        extraInfo = UiText.DynamicString("")
    )
    FlexibilityOfferItem(
        offer = model,
        onOfferSelected =  {},
        onKnowMoreClicked = {},
        onOfferExpanded = {}
    )
}
