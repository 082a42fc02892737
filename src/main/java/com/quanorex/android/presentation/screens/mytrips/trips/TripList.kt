/*
 * Renders a scrollable column of trip cards, then an empty-state message when there are no trips
 * and, on tab index 1, an invoice request block, with fixed bottom spacing at the end. The cards
 * and the invoice block all send user actions through the one onAction callback passed in. A
 * preview draws the list with a single sample trip.
 */
package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen7XLarge
import com.quanorex.android.common.core_ui.theme.spacing3XLarge
import com.quanorex.android.common.core_ui.theme.spacing5XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.mmb.features.invoice.components.InvoicePetitionBlock
import com.quanorex.android.presentation.components.trip.TripInfo
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel

import java.time.LocalDateTime

@Composable
fun TripList(
    modifier: Modifier = Modifier,
    selectedTab: Int? = 0,
    trips: List<TripInfoUiModel>,
    instagramShareConfig: Boolean,
    onAction: (TripAction) -> Unit,
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Each trip becomes a full-width card with spacingRegular above it, and every card gets
        // the same instagramShareConfig and onAction.
        itemsIndexed(trips) { index, trip ->
            TripInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                tripInfo = trip,
                instagramShareConfig = instagramShareConfig,
                onAction = onAction
            )
        }
        // This item is always added to the column but draws nothing unless the trip list is empty.
        item {
            if (trips.isEmpty()) {
                // Only selectedTab 0 uses the search placeholder texts. Any other value, including
                // null, uses the past-trips texts, so selectedTab 2 with no trips shows past-trips
                // texts but no invoice block.
                TripEmptyList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular)
                        .padding(top = spacing3XLarge),
                    emptyListTitle = if (selectedTab == 0) {
                        stringResource(R.string.label_trips_search_placeholder_title)
                    } else {
                        stringResource(R.string.label_past_trips)
                    },
                    emptyListDescription = if (selectedTab == 0) {
                        stringResource(R.string.label_trips_search_placeholder_msg)
                    } else {
                        stringResource(R.string.label_past_trips_details)
                    }
                )
            }
        }
        // The invoice block appears only for selectedTab 1. With no trips its vertical padding
        // grows from spacingRegular to spacing5XLarge. The spacer of twice dimen7XLarge is added
        // whatever the tab.
        item {
            if (selectedTab == 1) {
                InvoicePetitionBlock(
                    modifier = Modifier
                        .padding(vertical = if (trips.isNotEmpty()) spacingRegular else spacing5XLarge),
                    onRequest = { onAction(TripAction.OnMultipleFlightInvoiceRequestClicked) }
                )
            }
            Spacer(modifier = Modifier.height(dimen7XLarge * 2))
        }
    }
}

/**
 * Runs in IberiaTheme with one sample trip. selectedTab keeps its default 0, so neither the empty
 * message nor the invoice block appears.
 */
@FontScalePreviews
@Composable
fun TripListPrev() {
    IberiaTheme {
        TripList(
            modifier = Modifier
                .padding(spacingRegular),
            trips = listOf(TripInfoUiModelSample),
            instagramShareConfig = true,
            onAction = {}
        )
    }
}

/**
 * arrivalDateTime is set once, when this property is first initialized, to one day after that
 * moment.
 */
internal val TripInfoUiModelSample = TripInfoUiModel(
    highlightIcon = null,
    locator = "0W58LZ",
    surname = "Doe",
    date = "Vie 12 Mar",
    originCode = "MAD",
    originName = "Madrdid",
    arrivalCode = "BCN",
    arrivalName = "Barcelona",
    arrivalDateTime = LocalDateTime.now().plusDays(1),
    flightTypeIcon = R.drawable.ic_plane,
    flown = false,
    availableActions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS),
    loading = false,
)
