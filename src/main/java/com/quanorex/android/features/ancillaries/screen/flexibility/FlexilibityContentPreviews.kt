/*
 * Defines composable lambdas for a flexibility content list and a preview of that content. The two
 * LazyItemScope lambdas run inside a lazy list's item block. The preview builds a fixed UiState
 * and hands it to FlexibilityContent. Its expand, select and know-more callbacks are all no-ops,
 * so the preview stays in its initial layout.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.features.ancillaries.screen.flexibility.model.FlexibilityOfferUiModel

/**
 * The receiver type means this lambda can only be called inside a lazy list item. It shows the
 * shared flexibility description string with regular padding and the small body style.
 */
internal val flexibilityContentDescriptionItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.label_flexibility_desc),
        modifier = Modifier
            .padding(spacingRegular),
        style = bodySmall
    )
}

/**
 * This adds a fixed 100 dp block of empty vertical space as one lazy list item.
 */
internal val flexibilityContentSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(100.dp))
}

/**
 * The state holds two offers: flight change is expanded, and the flex pack is collapsed with extra
 * info. Neither offer is selected. totalPrice is a literal string, not computed from the offers,
 * though here it equals €150 + €200.
 */
internal val flexibilityContentPreview: @Composable () -> Unit = {
    val state = FlexibilityViewModel.UiState(
        offers = listOf(
            FlexibilityOfferUiModel(
                conditions = listOf("Condición A".asUiText(), "Condición B".asUiText()),
                conditionsHeader = "Oferta 1".asUiText(),
                price = "€150".asUiText(),
                name = "Cambio de Vuelo",
                type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.FLIGHT_CHANGE,
                expanded = true,
                selected = false
            ),
            FlexibilityOfferUiModel(
                conditions = listOf("Condición X".asUiText(), "Condición Y".asUiText()),
                conditionsHeader = "Oferta 2".asUiText(),
                price = "€200".asUiText(),
                name = "Flex Pack",
                type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.FLEXIBILITY_PACK,
                expanded = false,
                selected = false,
                extraInfo = "Detalles adicionales".asUiText()
            )
        ),
        totalPrice = "€350",
    )

    FlexibilityContent(
        uiState = state,
        onOfferExpanded = {},
        onOfferSelected = {},
        onKnowMoreClicked = {}
    )
}
