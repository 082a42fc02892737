/*
 * Shows the flexibility offers as one vertically scrolling list, with one row per entry in the UI
 * state's offers. Each row's argument-free callbacks are turned into calls on the screen-level
 * callbacks, tagged with that offer's subtype, so whoever hosts this composable decides how
 * selection and expansion change the state. A preview renders two sample offers inside the app
 * theme.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.features.ancillaries.R
import com.quanorex.android.features.ancillaries.screen.flexibility.model.FlexibilityOfferUiModel

/**
 * Holds no state of its own: the selected and expanded flags come from uiState, and every
 * interaction is reported upward as a FlexibilitySubtype rather than as an index or the offer
 * object.
 */
@Composable
fun FlexibilityContent(
    modifier: Modifier = Modifier,
    uiState: FlexibilityViewModel.UiState,
    onOfferSelected: (AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) -> Unit,
    onOfferExpanded: (AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) -> Unit,
    onKnowMoreClicked: (AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) -> Unit,
) {
    // fillMaxSize is chained onto the caller's modifier, so any size or padding the caller passes
    // is applied first and the list still fills the remaining space.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        item {
        }
        // Each row's lambdas capture offer.type, so a tap on the second offer reports that offer's
        // subtype, such as VOUCHER_REFUND in the preview.
        items(uiState.offers) { offer ->
            FlexibilityOfferItem(
                offer = offer,
                onOfferSelected = { onOfferSelected(offer.type) },
                onOfferExpanded = { onOfferExpanded(offer.type) },
                onKnowMoreClicked = { onKnowMoreClicked(offer.type) },
            )
        }
        item {
        }
    }
}

/**
 * Previews one selected and one unselected offer, both collapsed, with empty conditions and empty
 * price and header texts, and with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun FlexibilitySelectionContentPreview() =
    IberiaTheme {
        FlexibilityContent(
            uiState = FlexibilityViewModel.UiState(
                offers = listOf(
                    FlexibilityOfferUiModel(
                        conditions = emptyList(),
                        conditionsHeader = UiText.DynamicString(""),
                        price = UiText.DynamicString(""),
                        name = "FlexNO",
                        type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.FLIGHT_CHANGE,
                        selected = false,
                        expanded = false
                    ),
                    FlexibilityOfferUiModel(
                        conditions = emptyList(),
                        conditionsHeader = UiText.DynamicString(""),
                        price = UiText.DynamicString(""),
                        name = "FlexPlus",
                        type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.VOUCHER_REFUND,
                        selected = true,
                        expanded = false
                    ),
                ),
            ),
            onOfferSelected = {},
            onOfferExpanded = {},
            onKnowMoreClicked = {},
        )
    }
