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
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimen6XLarge
import com.quanorex.android.presentation.theme.spacing3XLarge
import com.quanorex.android.presentation.theme.spacing5XLarge
import com.quanorex.android.presentation.theme.spacingRegular
import java.time.LocalDateTime

/**
 * The departure is always one day after the current time and isPast is false, so the sample always
 * shows as an upcoming trip.
 */
private val TripInfoUiModelSample = TripInfoUiModel(
    locator = null,
    myIberiaLocator = "0W58LZ",
    passengerSurname = "Perez",
    date = "Vie 12 Mar",
    originCode = "MAD",
    originName = "Madrdid",
    destinationCode = "BCN",
    destinationName = "Barcelona",
    departureDate = LocalDateTime.now().plusDays(1),
    airlineLogo = R.drawable.ic_plane,
    isPast = false,
    actions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS)
)

/**
 * When either invoice callback is null, taps on the matching invoice action do nothing rather than
 * fail.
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
    // Only tab 1 shows the invoice block; 0, any other index and null hide it.
    val showInvoiceRequest = selectedTab == 1
    LazyColumn(modifier = modifier) {
        itemsIndexed(trips) { _, trip ->
            TripInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                tripInfo = trip,
                onCheckInClick = onCheckInClick,
                onViewDetailsClick = onViewDetailsClick,
                onSolveIssuesClick = onSolveIssuesClick,
                onConfirmBookingClick = onConfirmBookingClick,
                onShareTripClick = onShareTripClick,
                onDeleteTripClick = onDeleteTripClick,
                onFlightInvoiceRequestClicked = { locator, surname ->
                    onFlightInvoiceRequestClicked?.invoke(locator, surname)
                }
            )
        }
        // This item is always in the list but composes nothing when there are trips. Tab 0 gets
        // the search placeholder texts, and every other value, including null, gets the past-trips
        // texts.
        item {
            if (trips.isEmpty()) {
                TripEmptyList(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular)
                        .padding(top = spacing3XLarge),
                    title = if (selectedTab == 0) {
                        stringResource(id = R.string.label_trips_search_placeholder_title)
                    } else {
                        stringResource(id = R.string.label_past_trips)
                    },
                    subtitle = if (selectedTab == 0) {
                        stringResource(id = R.string.label_trips_search_placeholder_msg)
                    } else {
                        stringResource(id = R.string.label_past_trips_details)
                    }
                )
            }
        }
        // The invoice block needs both the feature flag and tab 1. Its vertical padding grows to
        // spacing5XLarge when the list is empty, so it sits lower beneath the empty-state text.
        item {
            if (Features.INVOICE_REQUEST && showInvoiceRequest) {
                InvoicePetitionBlock(
                    modifier = Modifier.padding(
                        vertical = if (trips.isNotEmpty()) spacingRegular else spacing5XLarge
                    ),
                    onInvoiceRequestClicked = {
                        onMultipleFlightInvoiceRequestClicked?.invoke()
                    }
                )
            }
            
            // Always added, even with no trips or no invoice block; its height is dimen6XLarge *
            // 2.
            Spacer(modifier = Modifier.height((dimen6XLarge * 2)))
        }
    }
}

/**
 * selectedTab keeps its default of 0, so this preview shows neither the invoice block nor the
 * empty state.
 */
@PreviewLightDark
@Composable
fun TripListPrev() {
    IberiaTheme {
        TripList(
            trips = listOf(TripInfoUiModelSample),
            onCheckInClick = { _, _ -> },
            onViewDetailsClick = { _, _ -> },
            onSolveIssuesClick = { _, _ -> },
            onConfirmBookingClick = { _, _ -> },
            onShareTripClick = { _, _ -> },
            onDeleteTripClick = {}
        )
    }
}
