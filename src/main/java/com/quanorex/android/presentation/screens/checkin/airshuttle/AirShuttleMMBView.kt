/*
 * Builds the manage-booking screen for an air shuttle booking in Jetpack Compose, from a
 * Hilt-provided view model down to the individual flight, passenger and banner pieces.
 * AirShuttleMMB reads the view model's UI state and event flow and hands each event, with the
 * navigation callbacks, to handleAirShuttleMMBEvent. It also wraps user clicks into UiEvent values
 * and sends them back through setUiEvent. AirShuttleMMBScreen is stateless: it stacks a top bar
 * over a scrolling panel of flight cards, passenger data and banners, so it can be driven by the
 * mock lists for the preview. The passenger count decides both whether flight actions are offered
 * and whether passengers appear singly or in a swipeable pager.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.ShowDetailsButton
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.seat.SegmentInfo
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.flight.CheckInUnavailable
import com.quanorex.android.presentation.components.flight.FlightSegmentContent
import com.quanorex.android.presentation.components.flight.FlightSegmentDetailsModel
import com.quanorex.android.presentation.components.flight.FlightSegmentExtend
import com.quanorex.android.presentation.components.flight.FlightSegmentExtendModel

import kotlinx.coroutines.flow.collectLatest

/**
 * Three sample passengers for the preview; with more than one, the screen hides the flight action
 * rows and shows the passenger pager with its dots.
 */
val passengersMock = listOf(
    PassengerUiModel(
        id = "1",
        name = "Lucia Ejemplo Prueba"
    ),
    PassengerUiModel(
        id = "2",
        name = "Mario Demo Muestra"
    ),
    PassengerUiModel(
        id = "3",
        name = "Darth Vader"
    ),
)

/**
 * Shared action list for both sample flights; with the three sample passengers the preview shows
 * the check-in-unavailable notice instead of these buttons.
 */
private val actionsMock = listOf(FlightActions.ChangeFlight, FlightActions.CheckIn)
/**
 * Two sample segments that differ only in showDetailsButton (passed positionally as true for the
 * first), so the preview exercises both branches of FlightInfoPanel's showDetailsButton check.
 */
val airShuttleMock = listOf<AirShuttleUiModel>(
    AirShuttleUiModel(
        FlightSegmentModel(
            "1",
            flightDetail = SegmentFlightDetailModel(
                "IB3333",
                flightDate = UiText.DynamicString("sab, 31 ago"),
                carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                carrierIcon = R.drawable.ic_iberia_logo
            ),
            segmentInfoModel = SegmentInfoModel(
                departure = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("18:00"),
                    airportCode = UiText.DynamicString("PMI"),
                    airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                ),
                arrival = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("11:00"),
                    airportCode = UiText.DynamicString("MAD"),
                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                ),
                waitingTimeInfo = null
            )
        ),
        actions = actionsMock,
        segmentId = "1",
        true
    ),
    AirShuttleUiModel(
        FlightSegmentModel(
            "1",
            flightDetail = SegmentFlightDetailModel(
                "IB3333",
                flightDate = UiText.DynamicString("sab, 31 ago"),
                carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                carrierIcon = R.drawable.ic_iberia_logo
            ),
            segmentInfoModel = SegmentInfoModel(
                departure = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("18:00"),
                    airportCode = UiText.DynamicString("PMI"),
                    airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                ),
                arrival = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("11:00"),
                    airportCode = UiText.DynamicString("MAD"),
                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                ),
                waitingTimeInfo = null
            )
        ),
        actions = actionsMock,
        segmentId = "1",
        showDetailsButton = false
    ),

    )
/**
 * Five sample banners, which hits BannerPanel's largest case: one centred row followed by two
 * split rows, with the fifth entry repeating the first.
 */
val bannerItemActionMock = listOf(
    BannerItemAction(
        "Hoteles",
        "Las mejores habitaciones",
        R.drawable.ic_more_hotels, ""
    ),
    BannerItemAction(
        "Coches",
        "Desplázate cómodamente",
        R.drawable.ic_more_cars, ""
    ),
    BannerItemAction(
        "Restaurantes",
        "Dónde comer y disfrutar",
        R.drawable.ic_anc_restaurant, ""
    ),
    BannerItemAction(
        "Guía de viaje",
        "Preparate un recorrido",
        R.drawable.ic_more_guide, ""
    ),
    BannerItemAction(
        "Hoteles",
        "Las mejores habitaciones",
        R.drawable.ic_more_hotels, ""
    )
)

/**
 * Stateful entry point: collects the view model's state and events and turns screen clicks into
 * UiEvent values. Check-in, passenger data, change flight, boarding pass, seat and contact
 * navigation run only through handleAirShuttleMMBEvent, while show details, fare, banner links and
 * back go straight to the caller's callbacks.
 */
@Composable
fun AirShuttleMMB(
    viewModel: AirShuttleViewModel = hiltViewModel(),
    onClickCheckIn: (info: UiState.CheckInInfo) -> Unit,
    onClickPassengerData: () -> Unit,
    onClickShowDetails: (segmentId: String) -> Unit,
    onClickFare: (segmentId: String) -> Unit,
    goToBannerUrl: (url: String) -> Unit,
    onClickChangeFlight: (segmentId: String) -> Unit,
    onBackPressed: () -> Unit,
    goToBoardingPass: () -> Unit,
    goToSeatSelector: (ancillaryModel: AncillariesModel.AncillaryModel.SeatModel, summary: AncillariesSummaryModel, segmentsInfo: List<SegmentInfo>) -> Unit,
    goToSeatMap: (booking: String, departureCode: String) -> Unit,
    goToContactData: (booking: String, userToken: String) -> Unit
) {
    // The context is read during composition and passed to the event handler together with the
    // view model.
    val context = LocalContext.current
    // collectAsState subscribes to uiState while this call stays in composition, and each new
    // state recomposes with the latest snapshot.
    val state = viewModel.uiState.collectAsState().value
    val event = viewModel.event
    // Keyed on the event flow instance, so collection starts once and restarts only if the view
    // model exposes a different flow; collectLatest cancels the handling of an earlier event if a
    // newer one arrives before it finishes.
    LaunchedEffect(event) {
        viewModel.event.collectLatest { uiEvent ->
            handleAirShuttleMMBEvent(
                uiEvent,
                onClickCheckIn,
                onClickPassengerData,
                onClickChangeFlight,
                goToBoardingPass,
                goToSeatSelector,
                goToContactData,
                goToSeatMap,
                viewModel, context
            )
        }
    }

    // Loading takes precedence: while loading, a pending error is not shown. Either dialog is
    // drawn in addition to the screen below, which is composed in every state.
    if (state.loading) {
        LoadingDialog()
    } else if (state.error != Error.NoError) {
        // Dismissing sends AcceptError to the view model; the remembered lambda keeps the same
        // instance across recompositions while the view model is unchanged.
        CustomAlert(
            message = getErrorMessage(error = state.error),
            onDismiss = remember(viewModel) { { viewModel.setUiEvent(UiEvent.AcceptError) } }
        )
    }

    // Each click lambda is remembered per view model, so recompositions pass the same callback
    // instances down instead of new ones.
    AirShuttleMMBScreen(
        card = state.locator,
        airShuttles = state.airShuttles,
        passengers = state.passengers,
        cityName = state.destinyName,
        backgroundImageId = DrawableUtils.getBottomImageFor(state.destinyCode),
        bannerList = state.bannerItems.map { getBannerItemAction(bannerItem = it) },
        onClickCheckIn = remember(viewModel) {
            { segmentId ->
                viewModel.setUiEvent(UiEvent.CheckIn(segmentId))
            }
        },
        onClickChangeFlight = remember(viewModel) {
            { segmentId ->
                viewModel.setUiEvent(UiEvent.ChangeFlight(segmentId))
            }
        },
        onClickModifySeat = remember(viewModel) {
            { segmentId ->
                viewModel.setUiEvent(UiEvent.ChangeSeat(segmentId))
            }
        },
        onShowPassengerData = remember(viewModel) {
            { passengerId ->
                viewModel.setUiEvent(UiEvent.ShowPassengerData(passengerId))
            }
        },
        onClickBoardingPass = remember(viewModel) {
            { booking ->
                viewModel.setUiEvent(UiEvent.ShowBoardingPass(booking))
            }
        },
        onClickShowDetails = onClickShowDetails,
        onClickFare = onClickFare,
        goToBannerUrl = goToBannerUrl,
        onBackPressed = onBackPressed
    )
}

/**
 * Stateless layout: receives plain data and callbacks only, so it has no dependency on the view
 * model and can be previewed with mock lists.
 */
@Composable
fun AirShuttleMMBScreen(
    card: String,
    airShuttles: List<AirShuttleUiModel>,
    passengers: List<PassengerUiModel>,
    cityName: String,
    @DrawableRes
    backgroundImageId: Int,
    bannerList: List<BannerItemAction>,
    onClickCheckIn: (segmentId: String) -> Unit,
    onClickChangeFlight: (segmentId: String) -> Unit,
    onClickModifySeat: (segmentId: String) -> Unit,
    onShowPassengerData: (passengerId: String) -> Unit,
    onClickBoardingPass: (segmentId: String) -> Unit,
    onClickShowDetails: (segmentId: String) -> Unit,
    onClickFare: (segmentId: String) -> Unit,
    goToBannerUrl: (url: String) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.background(ibColorWhite)
    ) {
        // The top bar sits outside the scrolling column below, so it stays fixed while the flight
        // and passenger panels scroll.
        TopAirShuttleBar(onBackPressed, card)

        InformationPanel(
            airShuttles = airShuttles,
            passengers = passengers,
            cityName = cityName,
            backgroundImageId = backgroundImageId,
            onClickCheckIn = onClickCheckIn,
            onClickChangeFlight = onClickChangeFlight,
            onClickModifySeat = onClickModifySeat,
            onEditPassengerData = onShowPassengerData,
            onClickBoardingPass = onClickBoardingPass,
            onClickShowDetails = onClickShowDetails,
            onClickFare = onClickFare,
            bannerList = bannerList,
            goToBannerUrl = goToBannerUrl
        )
    }
}

/**
 * Header with a tappable back arrow and the booking locator text centred across the rest of the
 * row.
 */
@Composable
fun TopAirShuttleBar(onBackPressed: () -> Unit, card: String) {
    TopAppBar(
        backgroundColor = ibColorWhite,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Tapping the arrow calls onBackPressed; the image has no content description for
            // accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier.clickable {
                    onBackPressed()
                }
            )
            // fillMaxWidth after the arrow makes the text take the remaining width, so
            // TextAlign.Center centres it in that space rather than across the whole bar.
            Text(
                text = card,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = labelSmall.copy(letterSpacing = letterSpacingS)
            )
        }
    }
}

/**
 * Scrolling body: one flight card per shuttle segment, then passenger data, banners and a closing
 * red line. It owns the multi-passenger alert state, which the check-in-unavailable notice on any
 * of its cards opens.
 */
@Composable
private fun InformationPanel(
    airShuttles: List<AirShuttleUiModel>,
    passengers: List<PassengerUiModel>,
    cityName: String,
    backgroundImageId: Int,
    onClickCheckIn: (segmentId: String) -> Unit,
    onClickChangeFlight: (segmentId: String) -> Unit,
    onClickModifySeat: (segmentId: String) -> Unit,
    onEditPassengerData: (passengerId: String) -> Unit,
    onClickBoardingPass: (segmentId: String) -> Unit,
    onClickShowDetails: (segmentId: String) -> Unit,
    onClickFare: (segmentId: String) -> Unit,
    bannerList: List<BannerItemAction>,
    goToBannerUrl: (url: String) -> Unit
) {
    // Remembered locally, so the alert survives recomposition but not leaving the composition, and
    // every flight card of this panel shares it.
    val openMultiPaxAlert = remember { mutableStateOf(false) }
    if (openMultiPaxAlert.value) {
        CustomAlert(
            message = stringResource(R.string.label_shuttle_open_multipax),
            onDismiss = { openMultiPaxAlert.value = false }
        )
    }
    // Actions are only offered when the booking has a single passenger
    val isCheckInAvailable = passengers.size <= 1
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // One card per segment in list order; for example two segments and one passenger give two
        // cards, each followed by its action row. An empty passenger list also passes the size <=
        // 1 check.
        airShuttles.forEach {
            // Because the when is used as an expression it must cover every FlightActions case, so
            // adding a value needs a branch here. Inside the click lambdas, it still means the
            // outer segment because the inner parameter is named model, so each button reports its
            // own segmentId.
            val actions = it.actions.map { model ->
                when (model) {
                    FlightActions.ModifySeat -> ActionButtonModel(
                        icon = R.drawable.ic_ancillary_seat,
                        text = UiText.StringResource(R.string.label_change_seat),
                        onClick = { onClickModifySeat(it.segmentId) }
                    )

                    FlightActions.ChangeFlight -> ActionButtonModel(
                        icon = R.drawable.ic_airshuttle_change,
                        text = UiText.StringResource(R.string.label_change_flight),
                        onClick = { onClickChangeFlight(it.segmentId) }
                    )

                    FlightActions.CheckIn -> ActionButtonModel(
                        icon = R.drawable.ic_check_in,
                        text = UiText.StringResource(R.string.label_do_checkin),
                        onClick = { onClickCheckIn(it.segmentId) }
                    )

                    FlightActions.DownloadBoardingPass -> ActionButtonModel(
                        icon = R.drawable.ic_more_boarding_pass,
                        text = UiText.StringResource(R.string.button_get_boarding_pass),
                        onClick = { onClickBoardingPass(it.segmentId) }
                    )
                }
            }
            // Arguments follow FlightInfoPanel's parameter order; the unnamed lambda is
            // onClickCheckInNotAvailable, which only opens the multi-passenger alert.
            FlightInfoPanel(
                it.flight,
                it.flightDetails,
                it.showDetailsButton,
                isCheckInAvailable,
                actions,
                { openMultiPaxAlert.value = true },
                onClickShowDetails = { onClickShowDetails(it.segmentId) },
                onClickFare = { onClickFare(it.segmentId) }
            )
        }
        // The edit click's passenger id is forwarded unchanged to onEditPassengerData.
        PersonalDataPanel(passengers = passengers,
            onClickEdit = { onEditPassengerData(it) }
        )
        BannerPanel(bannerList = bannerList, goToUrl = goToBannerUrl)
        // The red line closes the scrolling content after the passenger and banner panels.
        LineSeparator(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            color = ibColorPrimaryRed500,
            height = dimenTiny
        )
    }
}

/**
 * Shows the passengers below the flight cards: one passenger as a plain block, any other count in
 * a horizontal pager with a dot indicator. The default PagerState is remembered here, so the page
 * position persists across recompositions unless the caller supplies its own state.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun PersonalDataPanel(
    passengers: List<PassengerUiModel>,
    onClickEdit: (passengerId: String) -> Unit,
    pagerState: PagerState = androidx.compose.runtime.remember { PagerState() }
) {
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, start = 8.dp, end = 8.dp)
            .background(color = ibColorGrey100),
        horizontalAlignment = CenterHorizontally
    ) {
        // Exactly one passenger skips the pager; an empty list goes to the else branch and yields
        // a pager with zero pages and no dots.
        if (passengers.size == 1) {
            PassengerInfo(passenger = passengers.first(), onClickEdit = onClickEdit)
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Each page shows the passenger at the same index, and the page count comes from
                // the list size, so pages and entries stay in step.
                HorizontalPager(
                    count = passengers.size,
                    state = pagerState
                ) { page ->
                    PassengerInfo(passenger = passengers[page], onClickEdit = onClickEdit)
                }
                // Aligned to the bottom centre of the Box, so it is drawn over the pager's lower
                // edge with one dot per passenger.
                DotsIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    totalDots = passengers.size,
                    selectedIndex = if (isDragged) pagerState.currentPage else pagerState.currentPage,
                    dotSize = 8.dp
                )
            }
        }
    }
}

/**
 * One passenger block: icon, name, and an edit label whose click passes this passenger's id.
 */
@Composable
private fun PassengerInfo(
    passenger: PassengerUiModel,
    onClickEdit: (passengerId: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, start = 8.dp, end = 8.dp)
            .background(color = ibColorGrey100),
        horizontalAlignment = CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_passanger_full_body),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 22.dp)
                .size(dimenRegular)
        )
        Text(
            text = passenger.name,
            style = headlineMedium.copy(lineHeight = fontSize2XL)
        )
        Text(
            text = stringResource(R.string.label_mmb_edit_info),
            modifier = Modifier
                .padding(bottom = 29.dp)
                .clickable {
                    onClickEdit(passenger.id)
                },
            style = labelLarge
        )
    }
}

/**
 * A solid circle: clipping to CircleShape before the background makes the fill round at the given
 * size and color.
 */
@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * One dot per page in a lazy row; only the dot whose index equals selectedIndex uses
 * selectedColor, so an out-of-range index leaves every dot unselected.
 */
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = ibColorPrimaryRed500,
    unSelectedColor: Color = graySemiLight,
    dotSize: Dp
) {
    LazyRow(
        modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // items(totalDots) produces indices 0 until totalDots; zero dots renders an empty row.
        items(totalDots) { index ->
            IndicatorDot(
                color = if (index == selectedIndex) selectedColor else unSelectedColor,
                size = dotSize
            )
            // A spacer follows every dot except the last, e.g. for three dots only after indices 0
            // and 1, so there is no trailing gap.
            if (index != totalDots - 1) {
                Spacer(Modifier.padding(horizontal = 8.dp))
            }
        }
    }
}

/**
 * One flight card. showDetailsButton chooses between the compact segment with a details button and
 * the extended view; when check-in is unavailable the card ends with a notice instead of the
 * action row that would otherwise follow it.
 */
@Composable
private fun FlightInfoPanel(
    flight: FlightSegmentModel,
    flightExtended: FlightSegmentDetailsModel?,
    showDetailsButton: Boolean,
    isCheckInAvailable: Boolean,
    actions: List<ActionButtonModel>,
    onClickCheckInNotAvailable: () -> Unit,
    onClickShowDetails: () -> Unit,
    onClickFare: () -> Unit
) {
    // Square card with a light grey border; the 35dp top padding spaces consecutive cards in the
    // scrolling column.
    Card(
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, top = 35.dp),
        shape = RectangleShape,
        border = BorderStroke(1.dp, ibColorGrey200),
        elevation = 1.dp
    ) {
        Column {
            if (showDetailsButton) {
                FlightSegmentContent(
                    flight,
                )
                ShowDetailsButton(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                    onClickShowDetails = onClickShowDetails)
            } else {
                // With no details the card falls back to the compact content without a details
                // button, and onClickFare is not passed to it.
                flightExtended?.let { details ->
                    FlightSegmentExtend(FlightSegmentExtendModel(flight, details), onClickFare)
                } ?: run {
                    FlightSegmentContent(
                        flight
                    )
                }
            }
            // Shown when the booking has several passengers; tapping the notice runs
            // onClickCheckInNotAvailable, which opens the parent panel's alert.
            if (isCheckInAvailable.not()) {
                SeparateDashedLine(modifier = Modifier.padding(start = spacingLarge, end = spacingLarge))
                CheckInUnavailable(
                    Modifier.padding(
                        start = spacingLarge,
                        end = spacingLarge,
                        top = spacingMedium,
                        bottom = spacingMedium
                    ),
                    onClickCheckInNotAvailable
                )
            }
        }
    }
    // Emitted after the Card rather than inside it, so in the parent column it is a separate strip
    // directly below the card. Because it depends on the same flag as the notice above, the action
    // buttons and the unavailable notice never show together.
    if (isCheckInAvailable) {
        ActionRowCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp),
            actions = actions,
            elevation = 10.dp, shape = RectangleShape
        )
    }
}

/**
 * Lays out banners in a fixed pattern by count: with an odd count the first banner gets a centred
 * row of its own and the rest are paired, with an even count all are paired, and dashed lines
 * separate consecutive rows.
 */
@Composable
private fun BannerPanel(bannerList: List<BannerItemAction>, goToUrl: (url: String) -> Unit) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 21.dp)
            .background(ibColorWhite)
            .fillMaxWidth()
    ) {
        Column {
            // Counts other than 1 to 5, including zero or six, match no branch and the panel stays
            // empty.
            when (bannerList.size) {
                1 -> {
                    SingleBannerRow(action = bannerList[0], goToUrl)
                }
                2 -> {
                    DoubleBannerRow(
                        bannerLeft = bannerList[0],
                        bannerRight = bannerList[1],
                        goToUrl
                    )
                }
                // Three banners: banner 0 alone, a dashed line, then banners 1 and 2 side by side.
                3 -> {
                    SingleBannerRow(action = bannerList[0], goToUrl)
                    DashLineSeparator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp),
                        color = graySemiLight
                    )
                    DoubleBannerRow(
                        bannerLeft = bannerList[1],
                        bannerRight = bannerList[2],
                        goToUrl
                    )
                }
                // Four banners: pairs (0,1) and (2,3) with one dashed line between them.
                4 -> {
                    DoubleBannerRow(
                        bannerLeft = bannerList[0],
                        bannerRight = bannerList[1],
                        goToUrl
                    )
                    DashLineSeparator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp),
                        color = graySemiLight
                    )
                    DoubleBannerRow(
                        bannerLeft = bannerList[2],
                        bannerRight = bannerList[3],
                        goToUrl
                    )
                }
                // Five banners: 0 alone, then pairs (1,2) and (3,4), each row separated by a
                // dashed line.
                5 -> {
                    SingleBannerRow(action = bannerList[0], goToUrl)
                    DashLineSeparator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp),
                        color = graySemiLight
                    )
                    DoubleBannerRow(
                        bannerLeft = bannerList[1],
                        bannerRight = bannerList[2],
                        goToUrl
                    )
                    DashLineSeparator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp),
                        color = graySemiLight
                    )
                    DoubleBannerRow(
                        bannerLeft = bannerList[3],
                        bannerRight = bannerList[4],
                        goToUrl
                    )
                }
            }
        }
    }
}

/**
 * A single banner centred in a full-width row; its click opens the banner's url through goToUrl.
 */
@Composable
private fun SingleBannerRow(action: BannerItemAction, goToUrl: (url: String) -> Unit) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(top = 28.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        BannerItem(
            banner = action,
            onClick = { goToUrl(action.url) })
    }
}

/**
 * Two banners split evenly: each takes weight 0.5 of the width left after the red vertical divider
 * between them.
 */
@Composable
private fun DoubleBannerRow(
    bannerLeft: BannerItemAction,
    bannerRight: BannerItemAction,
    goToUrl: (url: String) -> Unit
) {
    // IntrinsicSize.Min gives the row a definite height taken from its content, which children
    // sized to the row height can use.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(top = 28.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each click passes its own banner's url, so the left and right targets never swap.
        BannerItem(modifier = Modifier.weight(0.5f), banner = bannerLeft, onClick = {
            goToUrl(bannerLeft.url)
        })
        VerticalLine(color = ibColorPrimaryRed500)
        BannerItem(modifier = Modifier.weight(0.5f), banner = bannerRight, onClick = {
            goToUrl(bannerRight.url)
        })
    }
}

/**
 * Clickable column of tinted icon, title and subtitle; the caller's modifier comes first, so its
 * weight applies before this padding.
 */
@Composable
private fun BannerItem(
    modifier: Modifier = Modifier,
    banner: BannerItemAction,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(start = 12.dp, end = 12.dp)
            .clickable { onClick() },
        horizontalAlignment = CenterHorizontally
    ) {
        // Tinted red whatever the drawable's own colors; it has no content description.
        Icon(
            painter = painterResource(banner.iconId),
            contentDescription = null,
            tint = ibColorPrimaryRed500
        )
        Text(
            text = banner.title,
            style = headlineMedium.copy(lineHeight = fontSize3XL)
        )
        Text(
            text = banner.subTitle,
            style = bodySmallCentered
        )
    }
}

/**
 * Picks the alert text: SeatMapNotAvailable gets its own message and every other error the generic
 * one. It is composable because stringResource reads resources from composition.
 */
@Composable
fun getErrorMessage(error: Error): String =
    if (error == Error.SeatMapNotAvailable) {
        stringResource(id = R.string.dialog_message_seat_map_not_available)
    } else {
        stringResource(id = R.string.alert_message_generic_error)
    }

/**
 * Turns a domain banner into a displayable action with resolved strings, icon and destination url.
 * Cars is matched as a single value, while Hotels and Guide are matched by type because they carry
 * booking-specific data used in their urls.
 */
@Composable
fun getBannerItemAction(bannerItem: BannerItems): BannerItemAction {
    return when (bannerItem) {
        BannerItems.Cars -> {
            BannerItemAction(
                title = stringResource(id = R.string.label_mmb_cars_title),
                subTitle = stringResource(id = R.string.label_mmb_cars_desc),
                iconId = R.drawable.ic_more_cars,
                url = stringResource(id = R.string.url_rent_a_car)
            )
        }
        is BannerItems.Hotels -> {
            // Hotel search link built from the banner's arrival and return dates (day, then
            // year-month), its city code and the adult and children counts, always for one room.
            // The values are inserted as they are, without URL encoding.
            val url =
                "https://www.booking.com/searchresults.html?aid=AFFILIATE_ID&label=appmanagebooking-link-AFFILIATE_ID-click&" +
                        "checkin_monthday=${bannerItem.arrivalDay}&checkin_year_month=${bannerItem.arrivalYear}-${bannerItem.arrivalMonth}" +
                        "&checkout_monthday=${bannerItem.returnDay}&checkout_year_month=${bannerItem.returnYear}-${bannerItem.returnMonth}" +
                        "&iata=${bannerItem.cityCode}&iata_orr=1&no_rooms=1&group_adults=${bannerItem.adults}&group_children=${bannerItem.children}"
            BannerItemAction(
                title = stringResource(id = R.string.label_mmb_hotels_title),
                subTitle = stringResource(id = R.string.label_mmb_hotels_desc),
                iconId = R.drawable.ic_more_hotels,
                url = url
            )
        }
        is BannerItems.Guide -> {
            // Guide link built from the banner's language and its departure and return dates, with
            // the airport code filling two parameters.
            val url =
                "https://guide.example/?lang=${bannerItem.lang}&dt=${bannerItem.airportCode}" +
                        "&fds=${bannerItem.airportCode}&sd=${bannerItem.departureDate}&ed=${bannerItem.returnDate}&afi=true"
            BannerItemAction(
                title = stringResource(id = R.string.label_mmb_guides_title),
                subTitle = stringResource(id = R.string.label_mmb_guides_desc),
                iconId = R.drawable.ic_more_guide,
                url = url
            )
        }
    }
}

/**
 * Preview that opens the multi-passenger alert at start and renders the full screen with the three
 * mock passengers, two mock segments and five banners; all callbacks do nothing.
 */
@Preview
@Composable
fun AirShuttleMMBScreenPreview() {
    IberiaTheme {
        // Starts true so the alert is visible without interaction; dismissing it sets the state to
        // false and removes it.
        val openMultiPaxAlert = remember { mutableStateOf(true) }
        if (openMultiPaxAlert.value) {
            CustomAlert(
                message = stringResource(R.string.label_shuttle_open_multipax),
                onDismiss = { openMultiPaxAlert.value = false }
            )
        }
        // The mock passenger count makes the cards show the unavailable notice and the passenger
        // section show the pager.
        AirShuttleMMBScreen(
            card = "954RTW",
            passengers = passengersMock,
            airShuttles = airShuttleMock,
            cityName = "Palma",
            backgroundImageId = DrawableUtils.getBottomImageFor("PMI"),
            bannerList = bannerItemActionMock,
            onClickCheckIn = { },
            onClickChangeFlight = { },
            onClickModifySeat = { },
            onShowPassengerData = { },
            onClickBoardingPass = { },
            onClickShowDetails = { },
            onClickFare = { },
            goToBannerUrl = {},
            onBackPressed = { }
        )
    }
}
