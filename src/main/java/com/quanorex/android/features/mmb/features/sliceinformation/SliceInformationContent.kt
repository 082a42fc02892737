/*
 * Draws a details screen from a state object: a flat white top bar whose back button reports an
 * action, above a white, scrollable, padded column that holds the full slice info card. Data comes
 * in only through uiModel, and user events go out only through onAction, so the composable keeps
 * no state of its own beyond the remembered scroll position.
 */
package com.quanorex.android.features.mmb.features.sliceinformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.flight.FlightSliceCompleteInfoCard
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The modifier is applied to the outer column only; the inner scrolling column builds its own
 * modifier chain.
 */
@Composable
fun SliceInformationContent(
    modifier: Modifier = Modifier,
    uiModel: SliceInformationViewModel.State,
    onAction: (SliceDetailActions) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.label_details_flight),
                navigationIcon = {
                    BackButton {
                        // The back press is not handled here; it is forwarded to the caller as an
                        // action.
                        onAction(SliceDetailActions.OnBackPressed)
                    }
                }
            ),
            style = CustomTopBarStyle.FlatWhite

        )
        // Background comes before verticalScroll so the white fills the whole viewport, and
        // padding comes after it so the padding scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ibColorWhite)
                .verticalScroll(rememberScrollState())
                .padding(spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the state has no model, the column stays empty and no placeholder is drawn.
            uiModel.model?.let { model ->
                FlightSliceCompleteInfoCard(
                    modifier = Modifier,
                    uiModel = model
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun SliceInformationContentPrev() {
    IberiaTheme {

    }
}
