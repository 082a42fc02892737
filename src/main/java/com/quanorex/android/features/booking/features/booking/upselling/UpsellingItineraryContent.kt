/*
 * Renders the upselling step of the itinerary booking flow: a header with title and subtitle, a
 * dashed separator, then a lazy list holding the fare offers and an insurance price note. Data
 * comes in only through UpsellingItineraryViewModel.State. User input goes out only through
 * onAction, as UpsellingItineraryAction values. The composables keep no state of their own, so
 * what they show depends on uiState alone.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.card.flight.upselling.UpsellingOffers
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.booking.features.booking.upselling.component.UpsellingHeader

@Composable
fun UpsellingItineraryContent(
    modifier: Modifier = Modifier,
    uiState: UpsellingItineraryViewModel.State,
    onAction: (UpsellingItineraryAction) -> Unit,
) {
    // The header and separator sit outside the LazyColumn, so they are not part of the scrolling
    // list below them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UpsellingHeader(
            modifier = Modifier.fillMaxWidth(),
            title = uiState.headerTitle,
            subtitle = uiState.headerSubtitle
        )

        DashLineSeparator(
            modifier = Modifier.padding(vertical = spacingMedium),
            color = ibColorGrey500
        )

        LazyColumn {
            item {
                // When offersModel is null, this item emits nothing, and the list shows only the
                // insurance note.
                uiState.offersModel?.let {
                    // Taps on fare info are forwarded as OnShowFareInfoClicked, carrying the
                    // more-info action that the card supplies.
                    UpsellingOffers(
                        modifier = Modifier.padding(bottom = spacing2XLarge),
                        uiModel = it,
                        onInfoClick = { moreInfoAction ->
                            onAction(UpsellingItineraryAction.OnShowFareInfoClicked(moreInfoAction))
                        },
                        onSelectedOffer = { action, position ->
                            action?.let {
                                // A null action from the offers card produces no callback; only a
                                // non-null action reaches onAction as OnOfferSelected.
                                onAction(UpsellingItineraryAction.OnOfferSelected(it))
                            }
                        }
                    )
                }

            }
            item {
                CarouselUpsellingAnywhere()
            }
        }

    }
}

/**
 * Insurance price info shown as the last item of the list (as in ComposableSingletonsUpsellingItineraryContent).
 */
@Composable
private fun CarouselUpsellingAnywhere() {
    // The text comes from a fixed string resource and does not depend on uiState, so this note
    // always appears after the offers.
    InfoBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular),
        text = stringResource(R.string.label_insurances_price_info)
    )
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        // The preview uses a default-constructed State and a no-op onAction, so it shows the
        // layout with State's default values.
        UpsellingItineraryContent(
            uiState = UpsellingItineraryViewModel.State(),
            onAction = {}
        )
    }
}
