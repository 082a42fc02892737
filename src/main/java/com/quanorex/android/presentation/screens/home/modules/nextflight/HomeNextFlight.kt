/*
 * Drives the home screen's next-flight module and previews its states. HomeNextFlightModule sends
 * the locator and surname to HomeNextFlightViewModel as an OnLoad action, collects its uiState,
 * and passes that state to the stateless HomeNextFlightInfo. Clicks take one of two routes:
 * manage-booking, check-in, boarding pass and my-trips go straight to the host callbacks, while
 * reload and baggage tracking go back to the view model as actions. A baggage request returns as a
 * one-shot Event, which a long-lived collector forwards to onBaggageTrackingInfo. The private
 * sample models and preview functions feed HomeNextFlightInfo fixed states and no-op callbacks, so
 * no view model or injection is needed to render them.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.common.entities.home.SegmentDomainModel
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel
import com.quanorex.android.presentation.screens.home.model.AirportFlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.NextFlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Origin airport sample. The same instance serves as the segment's origin and the flight's origin,
 * so editing it changes both places in every preview.
 */
private val OriginAirportInfoSample = AirportFlightInfoUiModel(
    code = "MAD",
    city = "Madrid",
    gate = "04",
    baggage = "01",
    terminal = "01"
)

/**
 * Arrival airport sample. It fills both the segment's destination and the flight's arrival.
 */
private val ArrivalAirportInfoSample = AirportFlightInfoUiModel(
    code = "LHR",
    city = "Londres",
    gate = "01",
    baggage = "01",
    terminal = "01"
)

/**
 * The one segment that every preview uses. The multi-segment previews repeat this same instance
 * rather than building distinct segments, so every row they show carries identical data.
 */
private val SegmentSample = SegmentUiModel(
    reference = "IB0543",
    date = "VIE, 31 MAR",
    duration = "2h 50m",
    origin = OriginAirportInfoSample,
    destination = ArrivalAirportInfoSample,
    departureTime = "07:50",
    arrivalTime = "17:50",
    plusDays = 1,
    companyCode = "IB",
    status = FlightStatusCodeDomainModel.SCHEDULED,
    checkinStatus = CheckinStatusCodeDomainModel.CHECKABLE,
    passengers = listOf(
        SegmentDomainModel.Passenger("ADULT_01", "Nombre", "Apellido", Seat("42", "L")),
        SegmentDomainModel.Passenger("ADULT_01", "Nombre", "Apellido", Seat("44", "M"))
    ),
    hasBaggageInfoAvailable = true,
    hasBaggageInfoAvailableTracking = false
)

/**
 * Base flight state. Each preview derives its variant with a data-class copy that changes only
 * hoursUntilNextFlight, type, orderStatus or segments. The Future previews keep 50 hours, and the
 * Current previews copy it with 2.
 */
private val FlightInfoSample = FlightInfoUiModel(
    reference = "OW58LZ",
    type = FlightTypeDomainModel.REGULAR,
    orderStatus = FlightInfoUiModel.OrderStatus.Normal,
    hoursUntilNextFlight = 50,
    date = "Vie 12 Mar",
    origin = OriginAirportInfoSample,
    arrival = ArrivalAirportInfoSample,
    segments = listOf(SegmentSample)
)

/**
 * Stateful entry point for the module. isFirstModule is passed on unchanged as highlight.
 * viewModel defaults to hiltViewModel(), which resolves the instance from the nearest
 * ViewModelStoreOwner, so a host that composes this module twice under the same owner gets one
 * shared view model unless it passes its own.
 */
@Composable
fun HomeNextFlightModule(
    modifier: Modifier = Modifier,
    viewModel: HomeNextFlightViewModel = hiltViewModel(),
    isFirstModule: Boolean,
    locator: String,
    surname: String,
    onMMBClick: (locator: String, surname: String) -> Unit,
    onCheckIn: (locator: String, surname: String) -> Unit,
    onBoardingPass: (locator: String, surname: String) -> Unit,
    onMyTrips: () -> Unit,
    onBaggageTrackingInfo: (BaggageTrackingInfo, String) -> Unit
) {
    // Keyed on locator and surname, so OnLoad is sent on first composition and again only when
    // either value changes; a change cancels the previous block first. A recomposition with the
    // same pair does not reload, and a user-driven reload goes through OnRefresh below instead.
    LaunchedEffect(key1 = locator, key2 = surname) {
        viewModel.handleAction(HomeNextFlightViewModel.Action.OnLoad(locator, surname))
    }

    // The collector below outlives recompositions, so it reads the latest locator and callback
    // through these rather than the ones of its first composition.
    val currentLocator by rememberUpdatedState(locator)
    val currentOnBaggageTrackingInfo by rememberUpdatedState(onBaggageTrackingInfo)

    // Keyed on the flow object itself, so collection starts once and keeps running across
    // recompositions. It restarts only if viewModel.event yields a different instance.
    // collectLatest cancels the handling of an earlier event if a newer one arrives while it is
    // still running.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is HomeNextFlightViewModel.Event.NavigateToBaggageInfo -> {
                    // The second argument is the locator read through currentLocator when the
                    // event is delivered. If locator changes between the OnNavigateBaggageTacking
                    // click and the event, the callback gets the new value.
                    currentOnBaggageTrackingInfo(event.baggageInfo, currentLocator)
                }
            }
        }
    }

    // collectAsState starts from the StateFlow's current value and triggers recomposition on every
    // new emission. Both reads of uiState.value below therefore see the same state within one
    // composition.
    val uiState = viewModel.uiState.collectAsState()
    // Each lambda captures the locator and surname of this composition and is rebuilt when they
    // change. baggageTrackingToggle is read from the same state object passed as state, so the
    // toggle and the rest of the screen cannot disagree within one frame.
    HomeNextFlightInfo(
        modifier = modifier,
        highlight = isFirstModule,
        state = uiState.value,
        onGoToManageMyBookingClick = { onMMBClick(locator, surname) },
        onCheckInClick = { onCheckIn(locator, surname) },
        onGoToBoardingPassClick = { onBoardingPass(locator, surname) },
        onGoToMyTripsClick = onMyTrips,
        onReloadClick = { viewModel.handleAction(HomeNextFlightViewModel.Action.OnRefresh(locator, surname)) },
        onGoToBaggageTrackingClick = { viewModel.handleAction(HomeNextFlightViewModel.Action.OnNavigateBaggageTacking(locator)) },
        baggageTrackingToggle = uiState.value.baggageTrackingToggle
    )
}

@Preview
@Composable
private fun NextFlightLoadingHighlightedPreview() {
    // Loading state, highlighted: only isLoading is set and flightInfo is left at its default.
    // Every preview passes no-op lambdas, so clicks do nothing.
    IberiaTheme {
        HomeNextFlightInfo(
            highlight = true,
            state = NextFlightInfoUiModel(isLoading = true),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun NextFlightLoadingRegularPreview() {
    // Same loading state as the highlighted preview. The only difference is highlight = false, so
    // the pair shows the effect of that flag alone.
    IberiaTheme {
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(isLoading = true),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun FutureFlightHighlightedPreview() {
    IberiaTheme {
        // FlightInfoSample unchanged, with 50 hours until the flight and a regular type.
        HomeNextFlightInfo(
            highlight = true,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun FutureFlightRegularPreview() {
    IberiaTheme {
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun FutureFlightAirShuttleRegularPreview() {
    IberiaTheme {
        // The only change from the base is type = SHUTTLE, which isolates how the shuttle type
        // alters the future-flight layout.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(type = FlightTypeDomainModel.SHUTTLE)
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightHighlightedPreview() {
    IberiaTheme {
        // hoursUntilNextFlight = 2 is the only change from FutureFlightHighlightedPreview, so the
        // two previews differ only in that count.
        HomeNextFlightInfo(
            highlight = true,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2)
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightRegularPreview() {
    IberiaTheme {
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2)
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightAirShuttleRegularPreview() {
    IberiaTheme {
        // Combines the 2-hour count with SHUTTLE, covering the current-flight case for that type.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, type = FlightTypeDomainModel.SHUTTLE)
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

/**
 * OnHold is the only order status here that carries data, the time left on hold.
 */
@Preview
@Composable
private fun CurrentFlightActiveRegularPreview() {
    IberiaTheme {
        // Uses OnHold with 2 hours and 30 minutes left on hold, on top of the 2-hour count until
        // the flight.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(
                    hoursUntilNextFlight = 2,
                    orderStatus = FlightInfoUiModel.OrderStatus.OnHold(
                        hoursLeftOnHold = 2,
                        minutesLeftOnHold = 30
                    )
                )
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightCanceledRegularPreview() {
    IberiaTheme {
        // orderStatus is set to Normal, the value FlightInfoSample already holds, and the segment
        // status stays SCHEDULED. The only change from the base is therefore hoursUntilNextFlight
        // = 2.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(
                    hoursUntilNextFlight = 2,
                    orderStatus = FlightInfoUiModel.OrderStatus.Normal
                )
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightDivertedRegularPreview() {
    IberiaTheme {
        // Built from the same inputs as the canceled preview: 2 hours, Normal order status and the
        // SCHEDULED segment sample.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(
                    hoursUntilNextFlight = 2,
                    orderStatus = FlightInfoUiModel.OrderStatus.Normal
                )
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightLandedRegularPreview() {
    IberiaTheme {
        // Built from the same inputs again: 2 hours, Normal order status and the unchanged segment
        // sample.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(
                    hoursUntilNextFlight = 2,
                    orderStatus = FlightInfoUiModel.OrderStatus.Normal
                )
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightMultiSegmentsHighlightedPreview() {
    IberiaTheme {
        // List(3) { SegmentSample } holds three references to one segment, giving three identical
        // rows in the highlighted variant.
        HomeNextFlightInfo(
            highlight = true,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(
                    hoursUntilNextFlight = 2,
                    segments = List(3) { SegmentSample }
                )
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightMultiSegmentsRegularPreview() {
    IberiaTheme {
        // Two copies of the same segment in the regular variant, against three in the highlighted
        // one.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(
                flightInfo = FlightInfoSample.copy(
                    hoursUntilNextFlight = 2,
                    segments = List(2) { SegmentSample }
                )
            ),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun NextFlightErrorHighlightedPreview() {
    IberiaTheme {
        // Error state, highlighted: only error is set, using IberiaError's default constructor,
        // with no flightInfo and no loading flag.
        HomeNextFlightInfo(
            highlight = true,
            state = NextFlightInfoUiModel(error = IberiaError()),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}

@Preview
@Composable
private fun NextFlightErrorRegularPreview() {
    IberiaTheme {
        // Same error state as the highlighted preview, with highlight = false.
        HomeNextFlightInfo(
            highlight = false,
            state = NextFlightInfoUiModel(error = IberiaError()),
            onGoToMyTripsClick = {},
            onReloadClick = {},
            onCheckInClick = {},
            onGoToManageMyBookingClick = {},
            onGoToBoardingPassClick = {},
            baggageTrackingToggle = false,
            onGoToBaggageTrackingClick = {}
        )
    }
}
