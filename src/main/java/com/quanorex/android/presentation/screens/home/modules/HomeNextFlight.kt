package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.entities.home.SegmentDomainModel
import com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel
import com.quanorex.android.presentation.screens.home.model.AirportFlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel
import kotlinx.coroutines.flow.collectLatest

// Loads the next flight for the given booking and shows it, forwarding user actions to the callbacks.
@Composable
fun HomeNextFlightModule(
    viewModel: HomeNextFlightViewModel = hiltViewModel(),
    highlight: Boolean,
    locator: String,
    surname: String,
    onGoToManageMyBookingClick: (locator: String, surname: String) -> Unit,
    onCheckInClick: (locator: String, surname: String) -> Unit,
    onGoToBoardingPassClick: (locator: String, surname: String) -> Unit,
    onGoToMyTripsClick: () -> Unit,
    onGoToBaggageTrackingClick: (selectableSegments: BaggageTrackingInfo, origin: String) -> Unit
) {
    // Runs on first composition and again whenever locator or surname changes, not on every
    // recomposition.
    LaunchedEffect(locator, surname) {
        viewModel.loadFlightInfo(locator, surname)
    }

    // Keyed on the event flow itself, so collection restarts only if a different flow is exposed;
    // collectLatest cancels an unfinished handler when the next event arrives.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { baggageTrackingInfo ->
            onGoToBaggageTrackingClick(baggageTrackingInfo, locator)
        }
    }

    // Reading through the delegate makes this function recompose on each new uiState value.
    val uiState by viewModel.uiState.collectAsState()
    // The three booking callbacks are remembered so the same lambda instances are passed while the
    // callback, locator and surname are unchanged; the retry and baggage lambdas are rebuilt on
    // every recomposition.
    HomeNextFlightInfo(
        highlight,
        uiState,
        remember(onGoToManageMyBookingClick, locator, surname) { { onGoToManageMyBookingClick(locator, surname) } },
        remember(onCheckInClick, locator, surname) { { onCheckInClick(locator, surname) } },
        remember(onGoToBoardingPassClick, locator, surname) { { onGoToBoardingPassClick(locator, surname) } },
        onGoToMyTripsClick,
        { viewModel.loadFlightInfo(locator, surname) },
        { viewModel.goToBaggageTrackingInfo(locator) },
        viewModel.isBaggageTrackingAvailable
    )
}

/**
 * Fixed sample values, not loaded from any booking.
 */
private val OriginAirportInfoSample = AirportFlightInfoUiModel("MAD", "Madrid", "04", "01", "01")
internal val ArrivalAirportInfoSample = AirportFlightInfoUiModel("LHR", "Londres", "01", "01", "01")

internal val SegmentSample =
    SegmentUiModel(
        fltNumber = "IB0543",
        date = "VIE, 31 MAR",
        duration = "2h 50m",
        originAirport = OriginAirportInfoSample,
        arrivalAirport = ArrivalAirportInfoSample,
        depTime = "07:50",
        arrTime = "17:50",
        airlineCode = "IB",
        flightStatusCode = FlightStatusCodeDomainModel.SCHEDULED,
        checkinStatusCode = CheckinStatusCodeDomainModel.CHECKABLE,
        passengers =
        listOf(
            SegmentDomainModel.Passenger("ADULT_01", "Nombre", "Apellido", Seat("42", "L")),
            SegmentDomainModel.Passenger("ADULT_01", "Nombre", "Apellido", Seat("44", "M"))
        ),
        isFlightFull = true
    )

/**
 * Both check-in fields are null here, so this sample carries no check-in opening time or date.
 */
internal val FlightInfoSample =
    FlightInfoUiModel(
        bookingCode = "OW58LZ",
        flightType = FlightTypeDomainModel.REGULAR,
        flightHours = 50,
        checkinTimesOpen = null,
        checkinOpeningDate = null,
        departureDateText = "Vie 12 Mar",
        originAirport = OriginAirportInfoSample,
        arrivalAirport = ArrivalAirportInfoSample,
        segments = listOf(SegmentSample)
    )
