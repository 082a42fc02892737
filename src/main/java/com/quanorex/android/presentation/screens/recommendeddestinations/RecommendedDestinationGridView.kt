/*
 * Shows recommended destination offers in a two-column grid below a back arrow and a centered
 * title. RecommendedDestinationsScreen wraps the stateless RecommendedDestinationsContent and
 * gives it a click handler. That handler logs an analytics link, sends the chosen offer to the
 * view model as initial parameters, and then calls the navigation callback. The content draws one
 * card per list item and reports each tap with the item and its zero-based grid index. The preview
 * draws the content with the default empty list and no-op callbacks.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.extension.logRecommendedDestinationLink
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel
import com.quanorex.android.presentation.screens.home.modules.RecommendedDestinationVariant

@Composable
fun RecommendedDestinationsScreen(
    viewModel: RecommendedDestinationViewModel = hiltViewModel(),
    recommendedDestinations: List<RecommendedDestinationUiModel> = emptyList(),
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
    onClickBack: () -> Unit,
    onClickOffer: () -> Unit
) {

    // remember is keyed on analyticsHelper, viewModel and onClickOffer, so recompositions reuse
    // the same lambda until one of those three changes. The log label is the one-based position
    // plus origin and destination codes, so the first item going from AAA to BBB logs "1,AAA-BBB".
    val onOfferClick = remember(analyticsHelper, viewModel, onClickOffer) {
        { item: RecommendedDestinationUiModel, position: Int ->
            analyticsHelper.logRecommendedDestinationLink("${position + 1},${item.origin.code}-${item.destination.code}")
            // This runs before onClickOffer, so the view model already holds the selected offer
            // when the caller reacts to the click. indexOffer gets the zero-based position, while
            // the analytics label above uses position + 1.
            viewModel.setEvent(
                UiEvent.SetInitialParam(
                    departureCity = item.origin,
                    departureDate = item.outboundDate,
                    arrivalCity = item.destination,
                    arrivalDate = item.inboundDate,
                    arrivalImage = item.destinationDrawable,
                    amount = item.amount,
                    currency = item.currency,
                    indexOffer = position
                )
            )
            // This is called last, after both logging and the view model event.
            onClickOffer()
        }
    }

    RecommendedDestinationsContent(
        recommendedDestinations = recommendedDestinations,
        onClickBack = onClickBack,
        onClickOffer = onOfferClick,
    )
}

@Composable
fun RecommendedDestinationsContent(
    recommendedDestinations: List<RecommendedDestinationUiModel> = emptyList(),
    onClickBack: () -> Unit,
    onClickOffer: (RecommendedDestinationUiModel, Int) -> Unit,
) {
    // The safeDrawing insets pad the header and the grid away from system bars and display
    // cutouts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 35.dp, bottom = 13.dp, start = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow image is the only back control in this layout, and tapping it calls
            // onClickBack directly.
            Image(
                modifier = Modifier.clickable { onClickBack() },
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null
            )
            // fillMaxWidth gives the title all the row width left after the arrow, so
            // TextAlign.Center centers it within that space rather than across the whole screen.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterVertically),
                style = labelSmallBoldMid,
                text = stringResource(R.string.title_home_recommendedDestinations_second).uppercase(),
                textAlign = TextAlign.Center
            )
        }

        // GridCells.Fixed(2) always lays out two columns, so items fill left then right, row by
        // row. An empty list draws no cells.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxHeight(),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(horizontal = 11.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            // itemsIndexed supplies the zero-based position that is passed through onClickOffer
            // together with the item.
            itemsIndexed(recommendedDestinations) { position, item ->
                Card(
                    elevation = 8.dp,
                ) {
                    RecommendedDestinationVariant(item) {
                        onClickOffer(item, position)
                    }
                }
            }
        }
    }

    // This call sits in the composable body outside the Column, with the fixed label "seleccion
    // oferta", so it runs as part of composition rather than in the click handler.
    TrackRecommendedDestinationEvent("seleccion oferta")
}

@Composable
fun RecommendedDestinationGridPreview() {
    IberiaTheme {
        // No list is passed here, so the grid is empty and only the header renders.
        RecommendedDestinationsContent(onClickBack = {}, onClickOffer = { _, _ -> })
    }
}
