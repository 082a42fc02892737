/*
 * Renders the home-screen next-flight module for one booking. HomeNextFlightModule links a view
 * model to the stateless HomeNextFlightInfo. It sends a load action for the locator and surname,
 * collects uiState, and passes one-off baggage navigation events to a callback. HomeNextFlightInfo
 * picks a header subtitle and one of four bodies: a future-flight card, one or more current-flight
 * cards, an error card, or a loading placeholder. Each body is a card with an ActionCard row under
 * it, and the samples and preview functions at the end render these states with no-op callbacks.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.common.entities.home.SegmentDomainModel
import com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel
import com.quanorex.android.presentation.screens.home.model.AirportFlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.presentation.screens.home.model.NextFlightInfoUiModel
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingXLarge
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.utils.formatStringResource
import org.joda.time.Hours
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import com.quanorex.android.presentation.components.button.Action
import com.quanorex.android.presentation.components.button.ActionCard
import com.quanorex.android.presentation.theme.spacingTiny
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.theme.bodyMedium
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.titleMedium
import com.quanorex.android.common.Features
import kotlin.collections.listOfNotNull
import androidx.compose.foundation.layout.width
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.titleSmall
import com.quanorex.android.presentation.theme.yellow
import com.quanorex.android.presentation.utils.DrawableUtils
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.quanorex.android.presentation.theme.headlineMedium
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import com.quanorex.android.presentation.theme.fontSizeM
import com.quanorex.android.presentation.theme.labelLarge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.text.style.TextOverflow
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.ibColorGrey200
import java.util.Locale
import androidx.compose.material.Icon
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme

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
    // Keyed on locator and surname, so the load action is sent on first composition and again
    // whenever either value changes. A change cancels the running effect before the new one
    // starts.
    LaunchedEffect(locator, surname) {
        viewModel.handleAction(HomeNextFlightViewModel.Action.OnLoad(locator, surname))
    }

    // The collector outlives recompositions, so it reads the latest locator and callback through
    // these rather than the ones of its first composition.
    val currentLocator by rememberUpdatedState(locator)
    val currentOnGoToBaggageTrackingClick by rememberUpdatedState(onGoToBaggageTrackingClick)

    // Keyed on the event flow object itself, so collection starts once and restarts only if the
    // view model exposes a different flow instance. Only NavigateToBaggageInfo is acted on and any
    // other event is dropped. The baggage data comes from the event, while the origin passed with
    // it is the locator current when the event arrives.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { event ->
            if (event is HomeNextFlightViewModel.Event.NavigateToBaggageInfo) currentOnGoToBaggageTrackingClick(event.baggageInfo, currentLocator)
        }
    }

    // Each new uiState value recomposes this function, and the same snapshot feeds both the model
    // and the baggage toggle below, so the two always come from one state.
    val uiState by viewModel.uiState.collectAsState()
    // The three booking callbacks are wrapped in remembered lambdas that bind locator and surname.
    // Each keeps the same instance until its callback or either key changes. The refresh and
    // baggage lambdas are rebuilt on each composition and capture that composition's values. The
    // baggage lambda sends only the locator, and the navigation itself happens when the view model
    // answers with the event collected above.
    HomeNextFlightInfo(
        highlight,
        uiState,
        remember(onGoToManageMyBookingClick, locator, surname) { { onGoToManageMyBookingClick(locator, surname) } },
        remember(onCheckInClick, locator, surname) { { onCheckInClick(locator, surname) } },
        remember(onGoToBoardingPassClick, locator, surname) { { onGoToBoardingPassClick(locator, surname) } },
        onGoToMyTripsClick,
        { viewModel.handleAction(HomeNextFlightViewModel.Action.OnRefresh(locator, surname)) },
        { viewModel.handleAction(HomeNextFlightViewModel.Action.OnNavigateBaggageTacking(locator)) },
        uiState.baggageTrackingToggle
    )
}

/**
 * Sample airports used only by the samples and previews below; the three trailing strings are
 * passed to the constructor by position.
 */
private val OriginAirportInfoSample = AirportFlightInfoUiModel("MAD", "Madrid", "04", "01", "01")
internal val ArrivalAirportInfoSample = AirportFlightInfoUiModel("LHR", "Londres", "01", "01", "01")

/**
 * Preview segment. CHECKABLE gives the check-in action and SCHEDULED gives the scheduled label in
 * grey. Both passengers hold seats, so the seat line reads 42L · 44M, row then column. Its
 * tracking flag is false, so the baggage action never appears from it.
 */
internal val SegmentSample =
    SegmentUiModel(
        reference = "IB0543",
        date = "VIE, 31 MAR",
        duration = "2h 50m",
        origin = OriginAirportInfoSample,
        destination = ArrivalAirportInfoSample,
        departureTime = "07:50",
        arrivalTime = "17:50",
        plusDays = null,
        companyCode = "IB",
        status = FlightStatusCodeDomainModel.SCHEDULED,
        checkinStatus = CheckinStatusCodeDomainModel.CHECKABLE,
        passengers =
        listOf(
            SegmentDomainModel.Passenger("ADULT_01", "Nombre", "Apellido", Seat("42", "L")),
            SegmentDomainModel.Passenger("ADULT_01", "Nombre", "Apellido", Seat("44", "M"))
        ),
        hasBaggageInfoAvailable = false,
        hasBaggageInfoAvailableTracking = false
    )

/**
 * Preview flight. Its 50 hours are above the 48-hour threshold, so it renders as the future card.
 * When the subtitle reaches the flight branch, Joda turns 50 hours into 2 standard days, so the
 * days text is built with 2 and the arrival city. Previews copy it with 2 hours to reach the
 * current-flight branch.
 */
internal val FlightInfoSample =
    FlightInfoUiModel(
        reference = "OW58LZ",
        type = FlightTypeDomainModel.REGULAR,
        orderStatus = FlightInfoUiModel.OrderStatus.Normal,
        hoursUntilNextFlight = 50,
        date = "Vie 12 Mar",
        origin = OriginAirportInfoSample,
        arrival = ArrivalAirportInfoSample,
        segments = listOf(SegmentSample)
    )

// Flights departing later than this are shown as a future flight card.
private const val TIME_UNTIL_FLIGHT_HOURS_THRESHOLD = 48

/**
 * Stateless body of the module: everything it draws comes from model and the callbacks. The
 * subtitle and the body are chosen separately. The subtitle tests the error first, while the body
 * tests flightInfo first, so a model holding both an error and a flight shows the error subtitle
 * over the flight card. baggageTrackingToggle is combined with each segment's own tracking flag to
 * decide the baggage action.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeNextFlightInfo(
    highlight: Boolean,
    model: NextFlightInfoUiModel,
    onGoToManageMyBookingClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onGoToBoardingPassClick: () -> Unit,
    onGoToMyTripsClick: () -> Unit,
    onReloadClick: () -> Unit,
    onGoToBaggageTrackingClick: () -> Unit,
    baggageTrackingToggle: Boolean,
) {
    // Only vertical padding is set here; the header and each body add their own horizontal
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 0.dp, vertical = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeModuleHeader(
            modifier = Modifier.padding(horizontal = spacingXLarge, vertical = 0.dp),
            highlight = highlight,
            title = stringResource(R.string.label_your_next_travel),
            subtitle = when {
                model.error != IberiaCoreError.None -> stringResource(R.string.subtitle_home_flightInfo_error)
                // While isLoading is true the loading subtitle is used even when flightInfo is
                // present; the flight text appears only once isLoading is false.
                !model.isLoading && model.flightInfo != null -> {
                    model.flightInfo.run {
                        // Null for any status other than OnHold, which makes both on-hold branches
                        // below fall through to the time-until-departure text.
                        val onHold = orderStatus as? FlightInfoUiModel.OrderStatus.OnHold
                        when {
                            // Hours take priority: when an on-hold status carries both hours and
                            // minutes, only the hours text is shown.
                            onHold?.hoursLeftOnHold != null -> {
                                // Placeholder names and their values are given as two arrays in
                                // matching order.
                                formatStringResource(
                                    R.string.title_home_timeUntil_onHold_hours,
                                    arrayOf("hours"),
                                    arrayOf(onHold.hoursLeftOnHold)
                                )
                            }

                            // Reached only when the hours are null, so the minutes text is the
                            // fallback for an on-hold status.
                            onHold?.minutesLeftOnHold != null -> {
                                formatStringResource(
                                    R.string.title_home_timeUntil_onHold_minutes,
                                    arrayOf("minutes"),
                                    arrayOf(onHold.minutesLeftOnHold)
                                )
                            }

                            else -> {
                                val hoursLeft = hoursUntilNextFlight
                                // toStandardDays divides by 24 and drops the remainder: 50 hours
                                // give 2 days, 30 give 1 and 23 give 0. Negative hours truncate
                                // toward zero, so -5 gives 0 and -30 gives -1, and neither passes
                                // the days check.
                                val days = Hours.hours(hoursLeft.toInt()).toStandardDays().days
                                if (days > 0) {
                                    formatStringResource(
                                        R.string.title_home_daysUntil_nextFlight,
                                        arrayOf("days", "destinationCity"),
                                        arrayOf(days, arrival.city)
                                    )
                                } else {
                                    // Reached with fewer than 24 hours or with a negative count.
                                    // 23 hours gives the hours text, while 0 or any negative count
                                    // falls to the flown label.
                                    if (hoursLeft > 0) {
                                        formatStringResource(
                                            R.string.title_home_hoursUntil_nextFlight,
                                            arrayOf("hours", "destinationCity"),
                                            arrayOf(hoursLeft, arrival.city)
                                        )
                                    } else {
                                        stringResource(R.string.label_home_flightInfo_flown)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> stringResource(R.string.label_nextFlight_loading_header)
            }
        )
        // The threshold is exclusive: 49 hours shows the future card and 48 shows the
        // current-flight card. At exactly 48 hours the subtitle above still reads 2 days.
        if (model.flightInfo != null && model.flightInfo.hoursUntilNextFlight > TIME_UNTIL_FLIGHT_HOURS_THRESHOLD) {
            HomeFutureFlight(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular),
                model = model.flightInfo,
                onGoToManageMyBookingClick = onGoToManageMyBookingClick)
        } else if (model.flightInfo != null
            && model.flightInfo.hoursUntilNextFlight <= TIME_UNTIL_FLIGHT_HOURS_THRESHOLD) {
            // Exactly one segment is drawn directly. Any other count, an empty list included, goes
            // through the pager, which then has zero pages and never calls first().
            if (model.flightInfo.segments.size == 1) {
                HomeCurrentFlight(
                    modifier = Modifier
                        .padding(top = spacingMedium)
                        .padding(horizontal = spacingRegular),
                    segment = model.flightInfo.segments.first(),
                    tripSegments = model.flightInfo.segments,
                    flightType = model.flightInfo.type,
                    hasBaggageTracking = model.flightInfo.segments.first().hasBaggageInfoAvailableTracking && baggageTrackingToggle,
                    onCheckInClick = onCheckInClick,
                    onGoToBoardingPassClick = onGoToBoardingPassClick,
                    onGoToManageMyBookingClick = onGoToManageMyBookingClick,
                    onGoToBaggageTrackingClick = onGoToBaggageTrackingClick
                )
            } else {
                // Remembered by its position in the composition, so the selected page survives
                // recompositions while this branch stays active; leaving the branch drops it.
                val pagerState = rememberPagerState()
                // Each page gets the whole segment list as well as its own segment, so the
                // itinerary strip on every page shows the full trip with that page's leg marked.
                HorizontalPager(
                    count = model.flightInfo.segments.size,
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = spacingRegular)
                ) { page ->
                    HomeCurrentFlight(
                        modifier = Modifier
                            .padding(top = spacingMedium)
                            .padding(horizontal = spacingMedium),
                        segment = model.flightInfo.segments[page],
                        tripSegments = model.flightInfo.segments,
                        flightType = model.flightInfo.type,
                        hasBaggageTracking = model.flightInfo.segments[page].hasBaggageInfoAvailableTracking && baggageTrackingToggle,
                        onCheckInClick = onCheckInClick,
                        onGoToBoardingPassClick = onGoToBoardingPassClick,
                        onGoToManageMyBookingClick = onGoToManageMyBookingClick,
                        onGoToBaggageTrackingClick = onGoToBaggageTrackingClick
                    )
                }
                Spacer(modifier = Modifier.padding(top = spacingRegular))
                // Reads pageCount and currentPage from the pager state, so the dots recompose as
                // the user swipes.
                HorizontalPagerDotIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    count = pagerState.pageCount,
                    selectedIndex = pagerState.currentPage,
                    selectedColor = ibColorWhite,
                    unselectedColor = graySemiLight
                )
            }
        } else if (model.error != IberiaCoreError.None) {
            // Reached only when there is no flight info; a flight present alongside an error is
            // drawn by the branches above.
            HomeNextFlightError(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular),
                error = model.error,
                onGoToMyTripsClick = onGoToMyTripsClick,
                onReloadClick = onReloadClick
            )
        } else {
            // Fallback for no flight and no error, whatever isLoading says, so a finished load
            // with nothing to show also lands on the placeholder.
            HomeNextFlightLoading(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular)
            )
        }
    }
}

/**
 * Placeholder body: an empty card above an action row of two entries built from just the plane
 * icon, giving the loading state the same two-part layout as the loaded bodies.
 */
@Composable
private fun HomeNextFlightLoading(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeNextFlightLoadingCard()
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = List(2) { Action(iconId = R.drawable.ic_plane) }
        )
    }
}

/**
 * Card with no content whose four corners are all set to zero from the theme's medium shape; it
 * fills the flight card's place while loading.
 */
@Composable
private fun HomeNextFlightLoadingCard(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) { }
}

/**
 * Body for a flight beyond the threshold: the future card over a single booking action.
 */
@Composable
private fun HomeFutureFlight(modifier: Modifier, model: FlightInfoUiModel, onGoToManageMyBookingClick: () -> Unit) {
    // True only for an OnHold status with hours or minutes set. Any other status makes the let
    // chain null, and the == true comparison turns that null into false.
    val hasHold = (model.orderStatus as? FlightInfoUiModel.OrderStatus.OnHold)?.let { it.hoursLeftOnHold != null || it.minutesLeftOnHold != null } == true
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeFutureFlightCard(
            flightType = model.type,
            isOnHold = hasHold,
            locator = model.reference,
            date = model.date,
            originCode = model.origin.code,
            originName = model.origin.city,
            arrivalCode = model.arrival.code,
            arrivalName = model.arrival.city
        )
        // A single action whose icon depends on the hold: held bookings show the check-in icon and
        // the others the bookings icon. Text and target stay the same.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOf(
                Action(
                    iconId = if (hasHold) R.drawable.ic_check_in else R.drawable.ic_bookings,
                    textId = R.string.button_show_booking,
                    onClick = onGoToManageMyBookingClick
                )
            )
        )
    }
}

// Card that shows an upcoming flight: its on-hold ribbon, flight type,
// locator, date and the origin and arrival cities.
@Composable
private fun HomeFutureFlightCard(
    modifier: Modifier = Modifier,
    flightType: FlightTypeDomainModel,
    isOnHold: Boolean,
    locator: String,
    date: String,
    originCode: String,
    originName: String,
    arrivalCode: String,
    arrivalName: String
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .padding(bottom = spacingSemiRegular)
        ) {
            // An on-hold booking gets the ribbon at the top; otherwise a smaller empty space keeps
            // a top gap.
            if (isOnHold) {
                Image(
                    painter = painterResource(R.drawable.ic_ribbon_on_hold),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenLarge)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                Spacer(modifier = Modifier.size(dimenMedium))
            }
            // Only SHUTTLE flights get the label; other types leave no gap for it.
            if (flightType == FlightTypeDomainModel.SHUTTLE) {
                Text(
                    text = stringResource(R.string.title_air_shuttle),
                    modifier = Modifier
                        .padding(vertical = spacingSmall)
                        .align(Alignment.CenterHorizontally),
                    style = bodyMedium.copy(
                        color = ibColorPrimaryRed500,
                        fontSize = fontSize2XS
                    )
                )
            }
            // Locator and date take equal weight around the separator. The locator is end-aligned
            // and the date start-aligned, so both sit against the separator in the middle.
            Row(
                modifier = Modifier.padding(top = spacingSmall)
            ) {
                Text(
                    text = locator,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = titleMedium
                )
                // Separator character in the accent colour, with more padding on the date side.
                Text(
                    text = "\u00b7",
                    modifier = Modifier.padding(start = spacingSmall, end = spacingMedium),
                    style = titleMedium.copy(
                        color = ibColorPrimaryRed500,
                        fontWeight = FontWeight.Medium
                    )
                )
                Text(
                    text = date,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }
            DashLineSeparator(
                modifier = Modifier.padding(vertical = spacingSemiRegular),
                dashWidth = dimenSmall,
                gapWidth = dimenMedium,
                color = graySemiLight
            )
            // Same split as the booking line: two equal-weight city columns around the plane icon,
            // the origin aligned to the start and the arrival to the end.
            Row(
                modifier = Modifier.padding(horizontal = spacingRegular)
            ) {
                CityInfo(
                    Modifier
                        .weight(1f)
                        .padding(end = spacingSemiRegular),
                    originCode,
                    originName,
                    TextAlign.Start
                )
                Image(
                    painter = painterResource(R.drawable.ic_plane),
                    contentDescription = null,
                    modifier = Modifier.size(dimenRegular),
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                )
                CityInfo(
                    Modifier
                        .weight(1f)
                        .padding(start = spacingSemiRegular),
                    arrivalCode,
                    arrivalName,
                    TextAlign.End
                )
            }
        }
    }
}

// Stacks the current flight card above its action buttons.
@Composable
private fun HomeCurrentFlight(
    modifier: Modifier,
    segment: SegmentUiModel,
    tripSegments: List<SegmentUiModel>,
    flightType: FlightTypeDomainModel,
    hasBaggageTracking: Boolean = true,
    onCheckInClick: () -> Unit,
    onGoToBoardingPassClick: () -> Unit,
    onGoToManageMyBookingClick: () -> Unit,
    onGoToBaggageTrackingClick: () -> Unit
) {

    Column(
        modifier = modifier
    ) {
        // The card gets both the current segment and the whole trip; the trip list drives the
        // itinerary strip and the seat check.
        HomeCurrentFlightCard(
            segment = segment,
            tripSegments = tripSegments,
            flightType = flightType,
        )
        // listOfNotNull drops the null entries, so the row holds one to three actions in a fixed
        // order: check-in or boarding pass, then booking, then baggage tracking. A CHECKED segment
        // gives boarding passes and a CHECKABLE one gives check-in. Any other status leaves only
        // booking and, if enabled, baggage.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOfNotNull(
                when (segment.checkinStatus) {
                    CheckinStatusCodeDomainModel.CHECKED ->
                        Action(
                            iconId = R.drawable.ic_boarding_pass,
                            textId = R.string.label_see_boarding_cards,
                            onClick = onGoToBoardingPassClick
                        )
                    CheckinStatusCodeDomainModel.CHECKABLE ->
                        Action(
                            iconId = R.drawable.ic_check_in,
                            textId = R.string.label_checkin_available,
                            onClick = onCheckInClick
                        )
                    else -> null
                },
                Action(
                    iconId = R.drawable.ic_bookings,
                    textId = R.string.button_show_booking,
                    onClick = onGoToManageMyBookingClick
                ),
                if (hasBaggageTracking && Features.BAGGAGE_TRACKING_HOME) {
                    // Baggage tracking needs both the passed flag and the BAGGAGE_TRACKING_HOME
                    // feature flag; both callers pass a flag that already combines the segment's
                    // tracking flag with the state toggle.
                    Action(
                        iconId = R.drawable.ic_baggage_tracking_access,
                        textId = R.string.label_baggage_tracking,
                        onClick = onGoToBaggageTrackingClick
                    )
                } else null
            )
        )
    }
}

/**
 * Full card for one leg, top to bottom: itinerary strip, airport codes, date and carrier, duration
 * and status, a take-off-to-landing line, then times with terminals, counter, gates and belt, and
 * finally the seats.
 */
@Composable
private fun HomeCurrentFlightCard(
    modifier: Modifier = Modifier,
    segment: SegmentUiModel,
    tripSegments: List<SegmentUiModel>,
    flightType: FlightTypeDomainModel
) {
    Card(modifier = modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium.copy(CornerSize(0))) {
        Column(
            modifier = Modifier.padding(horizontal = spacingSemiLarge, vertical = spacingRegular),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // indexOf finds the first element equal to segment. If segments repeat, each
                // repeat marks that first position as current. If segment is absent it returns -1,
                // so every item takes the later-leg branch and no cell is active. With legs A→B
                // and B→C, index 1 gives A inactive, then B and C active; index 0 gives A and B
                // active, then C inactive.
                val currentSegmentIndex = tripSegments.indexOf(segment)

                // Segments before the current one show their origin, later ones their destination
                tripSegments.forEachIndexed { index, itineraryItem ->
                    if (index < currentSegmentIndex) {
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.origin.city, active = false)
                    } else if (index == currentSegmentIndex) {
                        // The current leg is the only one that adds two cells, its origin and its
                        // destination, both active.
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.origin.city, active = true)
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.destination.city, active = true)
                    } else if (index > currentSegmentIndex) {
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.destination.city, active = false)
                    }
                }
            }

            // Origin and destination codes flank the plane icon; the destination text takes the
            // remaining width and pushes the status column to the end.
            Row(
                modifier = Modifier.padding(top = spacingSemiLarge).padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(end = spacingSmall).align(Alignment.CenterVertically),
                    text = "${segment.origin.code}", style = headlineBig,
                )
                Image(
                    modifier = Modifier.size(dimenRegular).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_plane), contentDescription = null,
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                )
                Text(
                    modifier = Modifier
                        .padding(start = spacingSmall)
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    text = "${segment.destination.code}", style = headlineBig,
                )
                // Bottom-aligned column for the shuttle label and the cancel ribbon; it stays
                // empty when neither applies.
                Column(
                    modifier = Modifier.padding(start = spacingMedium).align(Alignment.Bottom),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    if (flightType == FlightTypeDomainModel.SHUTTLE) {
                        Text(
                            text = stringResource(R.string.title_air_shuttle),
                            style = bodyMedium.copy(color = ibColorPrimaryRed500, fontSize = fontSize2XS),
                        )
                    }

                    // The ribbon shows only for CANCELED; the status label below also changes for
                    // that state.
                    if (segment.status == FlightStatusCodeDomainModel.CANCELED) {
                        Image(
                            modifier = Modifier.size(dimenLarge).align(Alignment.CenterHorizontally),
                            painter = painterResource(R.drawable.ic_ribbon_info), contentDescription = null
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(top = spacingMedium).padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Kotlin's uppercase() uses invariant-locale rules, so the date does not change
                // with the device language; it takes the row's remaining width.
                Text(
                    modifier = Modifier.weight(1f).padding(end = spacingSmall),
                    text = segment.date.uppercase(), style = titleMedium,
                )
                // DrawableUtils maps the company code to a drawable id, and that id is loaded
                // directly.
                Image(
                    modifier = Modifier.size(dimenRegular).align(Alignment.CenterVertically),
                    painter = painterResource(DrawableUtils.getCarrierLogoFromString(segment.companyCode)),
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier.padding(start = spacingSmall),
                    text = segment.reference.uppercase(), style = labelSmall.copy(color = grayDarker)
                )
            }

            Row(
                modifier = Modifier.padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The duration text takes the row's free width and pushes the status label to the
                // end.
                Text(
                    modifier = Modifier.weight(1f).padding(end = spacingMedium),
                    text = "${stringResource(R.string.label_duration)}: ${segment.duration}", style = bodySmall,
                )

                // Label and colour come from two separate whens over the same status, and the two
                // must be kept in step. ACTIVE maps to the on-time label, DIVERTED and REDIRECTED
                // share one label, and any other status gets the unknown label.
                val statusLabelResource = when (segment.status) {
                    FlightStatusCodeDomainModel.ACTIVE -> R.string.label_on_time
                    FlightStatusCodeDomainModel.CANCELED -> R.string.label_canceled
                    FlightStatusCodeDomainModel.DIVERTED, FlightStatusCodeDomainModel.REDIRECTED -> R.string.label_diverted
                    FlightStatusCodeDomainModel.LANDED -> R.string.label_landed
                    FlightStatusCodeDomainModel.SCHEDULED -> R.string.label_scheduled
                    else -> R.string.label_unknown_flight_status
                }
                val statusLabelText = stringResource(statusLabelResource).uppercase()
                val statusLabelTextStyle = titleSmall
                // ACTIVE is green and DIVERTED and REDIRECTED are yellow; any status not listed
                // falls back to the same grey as LANDED.
                val statusLabelTextColor = when (segment.status) {
                    FlightStatusCodeDomainModel.ACTIVE -> ibColorSecondaryGreen
                    FlightStatusCodeDomainModel.CANCELED -> ibColorGrey800
                    FlightStatusCodeDomainModel.DIVERTED, FlightStatusCodeDomainModel.REDIRECTED -> yellow
                    FlightStatusCodeDomainModel.LANDED -> ibColorGrey500
                    FlightStatusCodeDomainModel.SCHEDULED -> ibColorGrey600
                    else -> ibColorGrey500
                }

                Text(
                    text = statusLabelText,
                    style = statusLabelTextStyle.copy(color = statusLabelTextColor),
                )
            }

            Row(
                modifier = Modifier.padding(top = spacingLarge).padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val defaultColor = ibColorPrimaryRed500
                val landedColor = ibColorGrey600

                // Only LANDED changes the colour. Every other status, CANCELED included, keeps the
                // accent colour for the take-off icon, the dashed line and the landing icon.
                val currentColor = if (segment.status == FlightStatusCodeDomainModel.LANDED) {
                    landedColor
                } else {
                    defaultColor
                }

                Image(
                    modifier = Modifier.size(dimenLarge).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_take_off), contentDescription = null,
                    colorFilter = ColorFilter.tint(currentColor)
                )
                // Takes all the width between the two icons, aligned to the bottom and lifted by 3
                // dp, in the icons' colour.
                DashLineSeparator(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom)
                        .padding(bottom = 3.dp)
                        .padding(horizontal = spacingSmall),
                    color = currentColor
                )
                Image(
                    modifier = Modifier.size(dimenLarge).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_landing), contentDescription = null,
                    colorFilter = ColorFilter.tint(currentColor)
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Departure side: the origin's baggage value is shown as the counter, followed by
                // the gate. The spread operator hands the array to the vararg lines.
                TravelInfo(
                    modifier = Modifier.weight(1f), textAlign = TextAlign.Start,
                    time = segment.departureTime, terminal = stringResource(R.string.label_terminal) + " " + segment.origin.terminal,
                    lines = *arrayOf(
                        stringResource(R.string.label_counter) + " " + segment.origin.baggage,
                        stringResource(R.string.label_gate) + " " + segment.origin.gate
                    )
                )

                // A fixed gap so the two equal-weight columns never touch.
                Spacer(modifier = Modifier.width(dimenMedium))

                // The arrival side lists the gate first and then the destination's baggage value
                // as the belt, the reverse order of the departure side.
                TravelInfo(
                    modifier = Modifier.weight(1f), textAlign = TextAlign.End,
                    time = segment.arrivalTime, terminal = stringResource(R.string.label_terminal) + " " + segment.destination.terminal,
                    lines = *arrayOf(
                        stringResource(R.string.label_gate) + " " + segment.destination.gate,
                        stringResource(R.string.label_belt) + " " + segment.destination.baggage
                    )
                )
            }

            // Seat info is shown only when some passenger of the trip has a seat assigned
            if (tripSegments.any { it.passengers.any { it.seat != null } })
                // The check covers every leg of the trip, but the block shows this segment's
                // passengers. A leg with no seats still gets the block, with the not-available
                // text, when another leg has a seat.
                NextFlightSeatInfo(segment)
        }
    }
}

// Draws the seat details of the next flight segment.
@Composable
private fun NextFlightSeatInfo(model: SegmentUiModel) {
    // The dashed rule belongs to this block, so it disappears together with the seat info.
    DashLineSeparator(
        modifier = Modifier
            .padding(top = spacingRegular, bottom = spacingSemiRegular)
            .padding(horizontal = spacingSmall),
        color = graySemiLight
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_seat),
            modifier = Modifier
                .size(dimenRegular),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
        )

        // Null when no passenger has a seat assigned
        val seatCode = if (!model.passengers.all { it.seat == null }) {
            // The guard above ensures at least one seated passenger, so the list filtered below is
            // never empty.
            buildAnnotatedString {
                val passengersWithSeat = model.passengers.filter { it.seat != null }

                // With one seated passenger the seat is written alone, row then column, so
                // Seat("42", "L") becomes 42L.
                if (passengersWithSeat.size <= 1) {
                    val seatCode = passengersWithSeat.first().seat?.let {
                        "${it.row}${it.column}"
                    } ?: ""

                    append(seatCode)
                } else {
                    // Several seats are joined by a separator in the accent colour after every
                    // seat except the last; the two sample seats give 42L · 44M.
                    passengersWithSeat.forEachIndexed { i, passenger ->
                        val seatCode = passenger.seat?.let {
                            "${it.row}${it.column}"
                        } ?: ""

                        if (i != passengersWithSeat.lastIndex) {
                            append(seatCode)

                            withStyle(SpanStyle(color = ibColorPrimaryRed500)) {
                                append(" · ")
                            }
                        } else {
                            append(seatCode)
                        }
                    }
                }
            }
        } else {
            null
        }

        // The heading is always shown; under it comes the seat text, or the not-available string
        // in the same style when seatCode is null.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = spacingRegular)
        ) {
            Text(
                text = stringResource(id = R.string.label_seats_assignedv2).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = labelSmall.copy(color = ibColorGrey500)
            )

            if (seatCode != null) {
                Text(
                    text = seatCode,
                    modifier = Modifier.fillMaxWidth(),
                    style = headlineMedium
                )
            } else {
                Text(
                    text = stringResource(id = R.string.label_not_available),
                    modifier = Modifier.fillMaxWidth(),
                    style = headlineMedium
                )
            }
        }
    }
}

// Lays out a travel info block: a time line and a terminal line, followed by
// the detail lines, all uppercased and sharing one text alignment.

@Composable
private fun TravelInfo(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    time: String,
    terminal: String,
    vararg lines: String
) {
    // The time is the first and largest line, then the terminal, a fixed gap and each extra line
    // in order. Every line fills the column's width so that textAlign can push it to the start or
    // the end.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = time.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = labelLarge.copy(fontSize = fontSizeM)
        )
        Text(
            text = terminal.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingTiny),
            textAlign = textAlign,
            style = labelSmall.copy(color = ibColorGrey500)
        )
        // Fixed gap between the terminal and the extra lines; it is added even when no lines are
        // passed.
        Spacer(Modifier.fillMaxWidth().height(dimenMedium))
        // Lines appear in argument order, so each caller sets the order through the array it
        // spreads.
        lines.forEach {
            Text(
                text = it.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlign,
                style = labelSmall.copy(color = ibColorGrey500)
            )
        }
    }
}

/**
 * One cell of the itinerary strip: a centred city name over a thin bar. When the name does not fit
 * on one line, it is replaced by a shortened form that ends in a dot.
 */
@Composable
private fun FlightSegment(
    modifier: Modifier = Modifier,
    element: String,
    active: Boolean = true
) {
    // Starts as the full element text, and again whenever element changes.
    var fitName by remember(element) { mutableStateOf(element) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = fitName,
            modifier = Modifier
                .padding(bottom = spacingTiny)
                .padding(horizontal = spacingSmall, vertical = 0.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelSmall.copy(color = if (active) ibColorPrimaryRed500 else ibColorGrey500),
            onTextLayout = { textLayoutResult ->
                // A layout with no width (a measuring pass) is skipped, or its cut would stay.
                if (textLayoutResult.hasVisualOverflow && textLayoutResult.size.width > 0) {
                    // getLineEnd with visibleEnd true gives the offset where the visible text of
                    // the first line ends. One more character is dropped to make room for the dot,
                    // and trailing spaces are trimmed. If a name is visible up to offset 6, its
                    // first 5 characters are kept, so Barcelona becomes Barce. with the dot. The
                    // cut is always taken from element, not from the current fitName.
                    fitName = element
                        .substring(0, textLayoutResult.getLineEnd(0, true) - 1)
                        .trim() + "." // Text must be truncated
                }
            }
        )
        // Bar under the name: active cells use the accent colour and inactive ones light grey, so
        // the cells together form the trip line.
        Box(
            modifier = Modifier
                .height(dimenTiny)
                .fillMaxWidth()
                .background(color = if (active) ibColorPrimaryRed500 else ibColorGrey200)
        )
    }
}

/**
 * Airport code above the city name, both in invariant-locale uppercase with the given alignment;
 * the future card uses it for both ends.
 */
@Composable
private fun CityInfo(
    modifier: Modifier = Modifier,
    code: String,
    name: String,
    textAlign: TextAlign = TextAlign.Start
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = code.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = headlineBig
        )
        Text(
            text = name.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = titleMedium.copy(color = ibColorGrey500)
        )
    }
}

// Error state of the next-flight module and previews of its states.

@Composable
private fun HomeNextFlightError(
    modifier: Modifier,
    error: IberiaError,
    onGoToMyTripsClick: () -> Unit,
    onReloadClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeNextFlightErrorCard()
        // Two recovery actions: open the trips screen, or reload, which the module turns into a
        // refresh action for the same locator and surname.
        ActionCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOf(
                Action(
                    iconId = R.drawable.ic_my_trips,
                    textId = R.string.label_access_mmb_covid,
                    onClick = onGoToMyTripsClick
                ),
                Action(
                    iconId = R.drawable.ic_reload,
                    textId = R.string.label_reload_travel,
                    onClick = onReloadClick
                )
            )
        )
    }
}

/**
 * A fixed message card: an icon in the theme's error colour, a title and a hint. Its text does not
 * depend on the kind of error.
 */
@Composable
private fun HomeNextFlightErrorCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0)),
        content = {
            Row(
                modifier = Modifier.padding(spacingSmall)
            ) {
                Icon(
                    modifier = Modifier.size(dimenRegular),
                    painter = painterResource(id = R.drawable.ic_error),
                    contentDescription = null,
                    tint = MaterialTheme.colors.error
                )
                Column(modifier = Modifier.padding(start = spacingSmall)) {
                    Text(
                        stringResource(id = R.string.txt_problem_getting_travel),
                        style = MaterialTheme.typography.h6
                    )

                    Text(
                        modifier = Modifier.padding(top = spacingTiny),
                        text = stringResource(id = R.string.txt_try_later_covid),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    )
}

/**
 * Each preview shows HomeNextFlightInfo with fixed sample values, so it renders without live data.
 * Every callback is a no-op and baggage tracking is off.
 */
@Composable
private fun NextFlightPreview(highlight: Boolean, model: NextFlightInfoUiModel) {
    HomeNextFlightInfo(
        highlight = highlight,
        model = model,
        onGoToManageMyBookingClick = {},
        onCheckInClick = {},
        onGoToBoardingPassClick = {},
        onGoToMyTripsClick = {},
        onReloadClick = {},
        onGoToBaggageTrackingClick = {},
        baggageTrackingToggle = false
    )
}

@Preview
@Composable
private fun NextFlightLoadingHighlightedPreview() {
    IberiaTheme {
        // Only isLoading is set, so the subtitle skips the flight text; with no flight info the
        // body falls to the error or loading branch.
        NextFlightPreview(highlight = true, model = NextFlightInfoUiModel(isLoading = true))
    }
}

@Preview
@Composable
private fun NextFlightLoadingRegularPreview() {
    IberiaTheme {
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(isLoading = true))
    }
}

@Preview
@Composable
private fun FutureFlightHighlightedPreview() {
    IberiaTheme {
        // 50 hours is above the threshold, so the body is the future card with one booking action.
        // It has no ribbon because the order status is Normal.
        NextFlightPreview(highlight = true, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample))
    }
}

@Preview
@Composable
private fun FutureFlightRegularPreview() {
    IberiaTheme {
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample))
    }
}

@Preview
@Composable
private fun FutureFlightAirShuttleRegularPreview() {
    IberiaTheme {
        // The same future card, with the shuttle label between the top gap and the booking line.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(type = FlightTypeDomainModel.SHUTTLE)))
    }
}

@Preview
@Composable
private fun CurrentFlightHighlightedPreview() {
    IberiaTheme {
        // 2 hours is within the threshold and the sample has one segment, so one current card is
        // drawn. With 0 days, the subtitle, when reached, uses the hours text with 2.
        NextFlightPreview(highlight = true, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2)))
    }
}

// Preview composables for the current-flight and next-flight module states.
// Each preview wraps its content in the app theme.

@Preview
@Composable
private fun CurrentFlightRegularPreview() {
    IberiaTheme {
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2)))
    }
}

/**
 * Each flight state gets its own preview function so it shows as a separate entry. Adding a state
 * means adding a sample and a matching function like these.
 */
@Preview
@Composable
private fun CurrentFlightAirShuttleRegularPreview() {
    IberiaTheme {
        // Current card with the shuttle label in the bottom-aligned column, where a canceled
        // flight would also show its ribbon.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, type = FlightTypeDomainModel.SHUTTLE)))
    }
}

@Preview
@Composable
private fun CurrentFlightActiveRegularPreview() {
    IberiaTheme {
        // ACTIVE shows the on-time label in green.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, segments = listOf(SegmentSample.copy(status = FlightStatusCodeDomainModel.ACTIVE)))))
    }
}

@Preview
@Composable
private fun CurrentFlightCanceledRegularPreview() {
    IberiaTheme {
        // CANCELED adds the ribbon and a grey canceled label, while the flight line keeps the
        // accent colour.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, segments = listOf(SegmentSample.copy(status = FlightStatusCodeDomainModel.CANCELED)))))
    }
}

@Preview
@Composable
private fun CurrentFlightDivertedRegularPreview() {
    IberiaTheme {
        // DIVERTED shows the diverted label in yellow.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, segments = listOf(SegmentSample.copy(status = FlightStatusCodeDomainModel.DIVERTED)))))
    }
}

@Preview
@Composable
private fun CurrentFlightLandedRegularPreview() {
    IberiaTheme {
        // LANDED turns the take-off icon, the dashed line and the landing icon grey.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, segments = listOf(SegmentSample.copy(status = FlightStatusCodeDomainModel.LANDED)))))
    }
}

/**
 * This preview and the next differ in highlight and in the number of segments.
 */
@Preview
@Composable
private fun CurrentFlightMultiSegmentsHighlightedPreview() {
    IberiaTheme {
        // Three references to the same sample make a three-page pager with three dots. indexOf
        // returns 0 on every page, so each page's strip reads Madrid and Londres active, then
        // Londres inactive twice.
        NextFlightPreview(highlight = true, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, segments = List(3) { SegmentSample })))
    }
}

@Preview
@Composable
private fun CurrentFlightMultiSegmentsRegularPreview() {
    IberiaTheme {
        // Two pages; each strip shows Madrid and Londres active, then one inactive Londres.
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(flightInfo = FlightInfoSample.copy(hoursUntilNextFlight = 2, segments = List(2) { SegmentSample })))
    }
}

/**
 * The error previews follow the same pattern. The highlighted and regular variants differ only in
 * highlight.
 */
@Preview
@Composable
private fun NextFlightErrorHighlightedPreview() {
    IberiaTheme {
        // Passes a newly built error. When it differs from the None value, the header shows the
        // error subtitle and the body shows the error card with its two actions.
        NextFlightPreview(highlight = true, model = NextFlightInfoUiModel(error = IberiaError()))
    }
}

@Preview
@Composable
private fun NextFlightErrorRegularPreview() {
    IberiaTheme {
        NextFlightPreview(highlight = false, model = NextFlightInfoUiModel(error = IberiaError()))
    }
}
