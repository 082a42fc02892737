/*
 * Shows a scrollable Compose list of trips. Each screen-level trip model is copied into the model
 * type that the shared TripInfo card expects, and each action from the card is routed back to a
 * callback that takes a locator and a surname. After the trip rows, the list always adds two more
 * items: an empty-state message that shows only when there are no trips, and an invoice request
 * block gated by a feature flag and the selected tab, followed by bottom space. A light/dark
 * preview renders one sample trip with no-op callbacks.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.quanorex.android.common.Features
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.invoice.InvoicePetitionBlock
import com.quanorex.android.presentation.components.trip.TripInfo
import com.quanorex.android.presentation.screens.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.trips.model.TripInfoUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel as MyTripActionUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel as MyTripInfoUiModel
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimen6XLarge
import com.quanorex.android.presentation.theme.spacing3XLarge
import com.quanorex.android.presentation.theme.spacing5XLarge
import com.quanorex.android.presentation.theme.spacingRegular
import java.time.LocalDateTime

/**
 * Preview data only. arrivalDateTime is computed when this top-level value is first initialized,
 * so it is one day after that moment.
 */
private val TripListSample = TripInfoUiModel(
    highlightIcon = null,
    locator = "0W58LZ",
    surname = "Perez",
    date = "Vie 12 Mar",
    originCode = "MAD",
    originName = "Madrdid",
    arrivalCode = "BCN",
    arrivalName = "Barcelona",
    arrivalDateTime = LocalDateTime.now().plusDays(1),
    flightTypeIcon = R.drawable.ic_plane,
    flown = false,
    availableActions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS)
)

/**
 * selectedTab drives two separate choices: 0 selects the first pair of empty-state strings, and
 * exactly 1 enables the invoice block. Null or any other value gets the second pair of strings and
 * no invoice block.
 */
@Composable
fun TripList(
    modifier: Modifier = Modifier,
    selectedTab: Int? = 0,
    trips: List<TripInfoUiModel>,
    onCheckInClick: (locator: String, passengerSurname: String) -> Unit,
    onViewDetailsClick: (locator: String, passengerSurname: String) -> Unit,
    onSolveIssuesClick: (locator: String, passengerSurname: String) -> Unit,
    onConfirmBookingClick: (locator: String, passengerSurname: String) -> Unit,
    onShareTripClick: (String, String) -> Unit,
    onDeleteTripClick: (myIberiaLocator: String) -> Unit,
    onFlightInvoiceRequestClicked: ((locator: String, passengerSurname: String) -> Unit)? = null,
    onMultipleFlightInvoiceRequestClicked: (() -> Unit)? = null
) {
    val showInvoiceRequest = selectedTab == 1
    LazyColumn(modifier = modifier) {
        // The first four constructor arguments are positional, so they depend on the parameter
        // order of MyTripInfoUiModel. Actions are converted by enum name, and valueOf throws
        // IllegalArgumentException while composing if a constant has no same-named counterpart.
        // loading is always false.
        itemsIndexed(trips) { _, trip ->
            TripInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                tripInfo = MyTripInfoUiModel(
                    trip.highlightIcon, trip.locator, trip.surname, trip.date,
                    originCode = trip.originCode, originName = trip.originName,
                    arrivalCode = trip.arrivalCode, arrivalName = trip.arrivalName,
                    arrivalDateTime = trip.arrivalDateTime, flightTypeIcon = trip.flightTypeIcon,
                    flown = trip.flown,
                    availableActions = trip.availableActions.map { MyTripActionUiModel.valueOf(it.name) },
                    loading = false
                ),
                instagramShareConfig = false,
                onAction = { action ->
                    when (action) {
                        is TripAction.OnCheckInClick -> onCheckInClick(action.userBookingModel.locator, action.userBookingModel.surname)
                        is TripAction.OnViewDetailsClick -> onViewDetailsClick(action.userBookingModel.locator, action.userBookingModel.surname)
                        is TripAction.OnSolveIssuesClick -> onSolveIssuesClick(action.userBookingModel.locator, action.userBookingModel.surname)
                        is TripAction.OnConfirmBookingClick -> onConfirmBookingClick(action.userBookingModel.locator, action.userBookingModel.surname)
                        is TripAction.OnShareTripClick -> onShareTripClick(action.userBookingModel.locator, action.userBookingModel.surname)
                        is TripAction.OnDeleteTripClick -> onDeleteTripClick(action.locator)
                        is TripAction.OnInvoiceRequestClick -> onFlightInvoiceRequestClicked?.invoke(action.userBookingModel.locator, action.userBookingModel.surname)
                        // Both invoice callbacks are optional. When one is null, ?.invoke turns
                        // its action into a no-op, while every other action always reaches its
                        // required callback.
                        TripAction.OnMultipleFlightInvoiceRequestClicked -> onMultipleFlightInvoiceRequestClicked?.invoke()
                    }
                }
            )
        }
        // This item is emitted even when trips exist, in which case it composes nothing. The list
        // therefore always holds trips.size plus two items.
        item {
            if (trips.isEmpty()) {
                TripEmptyList(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular)
                        .padding(top = spacing3XLarge),
                    emptyListTitle = if (selectedTab == 0) {
                        // The title and description share the same test: tab 0 gets the
                        // search-placeholder texts, and every other tab value gets the past-trip
                        // texts.
                        stringResource(id = R.string.label_trips_search_placeholder_title)
                    } else {
                        stringResource(id = R.string.label_past_trips)
                    },
                    emptyListDescription = if (selectedTab == 0) {
                        stringResource(id = R.string.label_trips_search_placeholder_msg)
                    } else {
                        stringResource(id = R.string.label_past_trips_details)
                    }
                )
            }
        }
        item {
            if (Features.INVOICE_REQUEST && showInvoiceRequest) {
                // Tapping the block forwards to the same multiple-invoice callback that the card's
                // OnMultipleFlightInvoiceRequestClicked action uses. The vertical padding is
                // spacingRegular below a non-empty list and the larger spacing5XLarge below the
                // empty-state message.
                InvoicePetitionBlock(
                    modifier = Modifier.padding(
                        vertical = if (trips.isNotEmpty()) spacingRegular else spacing5XLarge
                    ),
                    onRequest = {
                        onMultipleFlightInvoiceRequestClicked?.invoke()
                    }
                )
            }
            
            // This spacer sits outside the if, so every tab and flag state gets bottom space of
            // twice dimen6XLarge.
            Spacer(modifier = Modifier.height((dimen6XLarge * 2)))
        }
    }
}

@PreviewLightDark
@Composable
fun TripListPrev() {
    IberiaTheme {
        // selectedTab keeps its default of 0, so the preview shows no invoice block. With one trip
        // it also shows no empty-state message, and both invoice callbacks stay null.
        TripList(
            trips = listOf(TripListSample),
            onCheckInClick = { _, _ -> },
            onViewDetailsClick = { _, _ -> },
            onSolveIssuesClick = { _, _ -> },
            onConfirmBookingClick = { _, _ -> },
            onShareTripClick = { _, _ -> },
            onDeleteTripClick = {}
        )
    }
}
