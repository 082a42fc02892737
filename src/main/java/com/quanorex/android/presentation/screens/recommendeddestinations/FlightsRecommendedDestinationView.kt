/*
 * Builds the summary screen for a recommended destination: a cropped city image under a dark
 * gradient, a titled header, a card for each of the origin and destiny flights, a modify-flights
 * row, and a bottom panel with the total and a continue action. FlightsRecommendedDestination is
 * the stateful entry point. It collects the view model's UI state, shows the loading, error and
 * alert dialogs that state asks for, and turns user actions into UiEvents. It also watches the
 * view model's event flow for GotoPassengers so it can hand the booking data to navigation. It
 * passes plain values to the stateless FlightsRecommendedDestinationScreen, which the preview also
 * uses, and the private panels below lay out each flight's details.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import kotlinx.coroutines.flow.collectLatest

@Composable
fun FlightsRecommendedDestination(
    viewModel: RecommendedDestinationViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onModifyFlight: (BookingSearchParam) -> Unit,
    onGoToPassengers: (
        TopBarFlightAirports,
        User?,
        List<PassengerSecurityData>,
        List<Country>,
        List<PhoneCode>,
        List<FrequentFlyerModel>,
        AssociatesModel?,
        FareResponseModel,
        FareRequest,
        DiscountsDataModel?,
        PointsEarnedForBooking?
    ) -> Unit
) {
    // Intercepts the system back press so it behaves like the top bar back action at the end of
    // this function: BackToForm reaches the view model before the navigation callback runs.
    BackHandler {
        viewModel.setEvent(UiEvent.BackToForm)
        onClickBack()
    }

    // Navigates to the passengers form when the view model asks for it
    LaunchedEffect(viewModel.event) {
        // Collection restarts whenever the event flow instance changes, because it is the
        // LaunchedEffect key. Every event other than GotoPassengers is ignored here, and the
        // event's eleven fields are passed to onGoToPassengers in the order of its parameter list.
        viewModel.event.collectLatest { event ->
            if (event is RecommendedDestinationViewModel.Event.GotoPassengers) {
                onGoToPassengers(
                    event.topBarFlightAirports,
                    event.userInfo,
                    event.passengersSecurityInfo,
                    event.countries,
                    event.phoneCodes,
                    event.frequentFlyerCompanies,
                    event.associates,
                    event.fareResponse,
                    event.fareRequest,
                    event.discountModel,
                    event.pointsEarnForBooking
                )
            }
        }
    }

    // Each new state emission recomposes this function, so the dialogs, alert and screen below
    // always show the latest state.
    val state by viewModel.uiState.collectAsState()
    // Loading is tested first, so when loading and error are both true only the loading dialog
    // shows. Dismissing the generic error alert sends AcceptError.
    when {
        state.loading -> LoadingDialog()
        state.error -> CustomAlert(onDismiss = { viewModel.setEvent(UiEvent.AcceptError) })
    }

    // This alert is chosen separately from the loading and error block above, so it can show on
    // top of either. None renders nothing, and each alert type sends its own acceptance event when
    // dismissed.
    when(val alert = state.alert) {
        RecommendedDestinationViewModel.Alert.None -> {
        }
        is RecommendedDestinationViewModel.Alert.CustomAlertCheck -> {
            // A null or empty title falls back to the alert_title_info string resource. For
            // example, a title of "" shows the generic info title instead of a blank header.
            val title = if(alert.title.isNullOrEmpty()) stringResource(R.string.alert_title_info) else alert.title
            CustomAlert(
                title = title,
                message = alert.msg,
                checkMessage = alert.checkMsg,
                onDismiss = { viewModel.setEvent(UiEvent.AcceptCustomAlertCheck) }
            )
        }
        is RecommendedDestinationViewModel.Alert.ErrorCustomAlert -> {
            // Uses the same title fallback as the check alert. Dismissing this alert sends
            // AcceptError, the same event the generic error dialog sends.
            val title = if(alert.title.isNullOrEmpty()) stringResource(R.string.alert_title_info) else alert.title
            CustomAlert(
                title = title,
                message = alert.msg,
                onDismiss = { viewModel.setEvent(UiEvent.AcceptError) })
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Arguments are positional and the last one is the back lambda. arrivalCity must be
        // non-null because the !! throws otherwise, and a null arrivalImage falls back to
        // img_xl_default_1. The modify action converts the current param with toBookingSearchParam
        // only when it is clicked.
        FlightsRecommendedDestinationScreen(
            state.param.arrivalCity!!,
            state.cheapFlight1,
            state.cheapFlight2,
            state.param.arrivalImage ?: R.drawable.img_xl_default_1,
            state.totalPriceCheapFlights,
            onClickContinue = {
                viewModel.setEvent(UiEvent.Booking)
            },
            onModifyFlight = {
                onModifyFlight(state.param.toBookingSearchParam())
            },
            {
                // Same order as the BackHandler above: the view model is told first, then
                // navigation goes back.
                viewModel.setEvent(UiEvent.BackToForm)
                onClickBack()
            }
        )
    }

    // Passes a fixed screen name to the tracking composable, which is invoked as part of this
    // screen's composition.
    TrackRecommendedDestinationEvent(
        screenName = "resumen viaje"
    )
}

/**
 * One flight card: a date and passenger header, a dashed separator, then the detail card. All
 * values arrive already formatted as strings, except stopovers and carriers.
 */
@Composable
fun PanelFlightInfo(
    date: String,
    passengerCount: String,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    duration: String,
    stopovers: Int,
    carriers: List<Carrier>,
    amount: String,
    classType: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PanelDayPassengerInfo(date, passengerCount)
        // The start and end padding of the separator differ slightly from the card's spacing
        // tokens, so the line is inset from the card edges.
        SeparateDashedLine(modifier = Modifier.padding(
            start = 16.dp,
            top = 4.dp,
            end = 10.dp
        ))
        // Card Information
        CardInfoFlight(
            departureTime, departureCityCode, arrivalTime, arrivalCityCode, duration, stopovers, carriers, amount, classType
        )
    }
}

/**
 * Lays out three rows, each split into a wide cell for flight details and a narrow cell for the
 * label, price and class. Because every row uses the same weights, the cells form two aligned
 * columns.
 */
@Composable
private fun CardInfoFlight(
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    duration: String,
    stopovers: Int,
    carriers: List<Carrier>,
    amount: String,
    classType: String
) {
    // The start and end padding here match the padding PanelModifyFlight gets at its call site, so
    // the cards and the modify row line up.
    Card(
        modifier = Modifier.padding(start = spacingRegular, end = spacingMedium),
        shape = RectangleShape,
        backgroundColor = ibColorGrey100,
        elevation = 1.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // A weight of 2.2 against 1 gives the wide cell 2.2/3.2, about 69% of the row width,
            // and the narrow cell about 31%. fillMaxHeight together with the white background
            // paints the full row height, because each row measures its height with
            // IntrinsicSize.Max.
            val halfColumnModifier = Modifier
                .weight(2.2f)
                .fillMaxHeight()
                .background(ibColorWhite)
            // The padding is added after the background, so the white background also covers the
            // 16dp inset. The modifier is reused for the wide cell in all three rows.
            val halfColumnRightModifier = halfColumnModifier
                .padding(start = 16.dp)

            // The narrow cell has no background, so the card's grey100 color shows through behind
            // the label, price and class.
            val halfColumnLeftModifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)

            // Header row. IntrinsicSize.Max sizes the row to its tallest child, which lets the
            // fillMaxHeight cells stretch to match.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The empty text only reserves the wide white cell, so the uppercase label sits
                // above the price column.
                Text(
                    text = "",
                    modifier = halfColumnRightModifier
                )
                // The 11dp top padding moves the label down inside the narrow cell.
                Text(
                    text = stringResource(R.string.label_for).uppercase(),
                    modifier = halfColumnLeftModifier.padding(top = 11.dp),
                    style = bodySmall
                )
            }

            // Route row: departure and arrival times with codes in the wide cell, and the price in
            // the narrow cell.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PanelDepartureArrivalInfo(
                    modifier = halfColumnRightModifier,
                    departureTime = departureTime,
                    departureCityCode = departureCityCode,
                    arrivalTime = arrivalTime,
                    arrivalCityCode = arrivalCityCode
                )
                Text(
                    modifier = halfColumnLeftModifier
                        .alignByBaseline(),
                    text = amount,
                    style = headlineBigBold
                )
            }

            // Duration row: duration, stopovers and carrier logos in the wide cell, and the class
            // text in the narrow cell. The class text uses a grey700 variant of headlineMedium
            // with its line height set to fontSizeL.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PanelDurationInfo(
                    modifier = halfColumnRightModifier,
                    duration = duration,
                    stopovers = stopovers,
                    carriers = carriers
                )
                Text(
                    modifier = halfColumnLeftModifier,
                    text = classType,
                    style = headlineMedium.copy(color = ibColorGrey700, lineHeight = fontSizeL)
                )
            }
        }
    }
}

/**
 * Date, then an adult passenger icon, then the count prefixed with "x ". For example, a
 * passengerCount of "2" shows "x 2".
 */
@Composable
private fun PanelDayPassengerInfo(
    date: String,
    passengerCount: String
) {
    // The 33dp start padding indents the header relative to the dashed line and the card below it.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Day info and passenger info
        Row(
            modifier = Modifier.padding(start = 33.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Day
            Text(
                text = date,
                style = titleMedium
            )
            // Passenger icon
            Image(
                painter = painterResource(id = R.drawable.ic_pax_adult),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = spacingSmall)
            )
            // Passenger count
            Text(
                text = "x $passengerCount",
                style = bodySmall
            )
        }
    }
}

/**
 * Two stacked rows: duration and stopovers text, then carrier logos, with an optional name or a
 * several-airlines label.
 */
@Composable
private fun PanelDurationInfo(
    modifier: Modifier = Modifier,
    duration: String,
    stopovers: Int,
    carriers: List<Carrier>
) {
    Column(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Duration is shown exactly as received, because it was formatted by the caller.
            Text(
                text = duration,
                style = bodySmall
            )
            // A red middle dot with 5dp on each side separates the duration from the stopover
            // text.
            Text(
                modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                text = "·",
                color = ibColorPrimaryRed500
            )
            // Zero stopovers shows the direct-flight label. Any other value, including a negative
            // one, replaces "{{n}}" in the stopovers label, so 2 replaces the placeholder with
            // "2".
            Text(
                text = if (stopovers == 0) {
                    stringResource(R.string.label_direct_flight)
                } else {
                    stringResource(R.string.label_stopovers)
                        .replace("{{n}}", stopovers.toString())
                },
                style = bodySmall
            )
        }
        // The 24dp bottom padding here sets the space at the bottom of the card's wide white cell.
        Row(
            modifier = Modifier.padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each carrier gets a 16dp logo looked up from its code. With an empty list the row
            // draws nothing but its padding.
            carriers.forEach { carrier ->
                Image(
                    painter = painterResource(id = DrawableUtils.getCarrierLogoFromString(carrier.code)),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                )
                // Only true when the list has exactly one carrier, so the loop then runs once and
                // the single logo is followed by that carrier's name.
                if (carriers.size == 1) {
                    Text(
                        text = carrier.name,
                        modifier = Modifier.padding(start = 5.dp),
                        style = bodySmall
                    )
                }
            }
            // With two or more carriers, all the logos come first and a single several-airlines
            // label follows; no individual names are shown. The preview mock has two carriers and
            // takes this path.
            if (carriers.size > 1) {
                Text(
                    text = stringResource(R.string.label_several_airlines),
                    modifier = Modifier.padding(start = 5.dp),
                    style = bodySmall
                )
            }
        }
    }
}

/**
 * Shows departure time and code, a plane icon with 8dp on each side, then arrival time and code,
 * all on one vertically centered row.
 */
@Composable
private fun PanelDepartureArrivalInfo(
    modifier: Modifier = Modifier,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String
) {
    Column(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PanelTimeCityCodeInfo(departureTime, departureCityCode)
            // Icon origin
            Image(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                painter = painterResource(id = R.drawable.ic_plane_origin),
                contentDescription = null
            )
            PanelTimeCityCodeInfo(arrivalTime, arrivalCityCode)
        }
    }
}

/**
 * Emits two texts without its own container, so the caller's layout places them. Inside a Row they
 * sit side by side; in a Column they would stack.
 */
@Composable
private fun PanelTimeCityCodeInfo(
    time: String,
    cityCode: String
) {
    Text(
        text = time,
        style = labelLarge.copy(fontSize = fontSizeL, fontWeight = FontWeight.Normal)
    )
    Text(
        modifier = Modifier.padding(start = 4.dp),
        text = cityCode,
        style = headlineBig
    )
}

/**
 * Stateless screen. The later child of the Box draws on top, so the info panel appears over the
 * background image. origin and destiny may each be null, and only non-null flights get a card.
 */
@Composable
fun FlightsRecommendedDestinationScreen(
    arrivalCity: City,
    origin: FlightResult?,
    destiny: FlightResult?,
    @DrawableRes
    backgroundImage: Int,
    totalAmount: String,
    onClickContinue: () -> Unit,
    onModifyFlight: () -> Unit,
    onClickBack: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        BackgroundImageCity(backgroundImage)
        // Only the city's description reaches the panel, where it fills the title placeholder. The
        // trailing lambda forwards the back action.
        PanelWithInformation(arrivalCity.description,
            origin, destiny, totalAmount, onClickContinue, onModifyFlight) { onClickBack() }
    }
}

@Composable
private fun BackgroundImageCity(
    @DrawableRes
    drawableImageId: Int
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the whole Box and is cropped to cover it, keeping its aspect ratio.
        Image(
            painter = painterResource(id = drawableImageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Brush.linearGradient runs from the top-left corner to the bottom-right by default. The
        // three colors are spaced evenly, so the fill is solid grey800 at the top-left, 69% alpha
        // at the midpoint and fully transparent at the bottom-right.
        val brush = Brush.linearGradient(
            listOf(
                ibColorGrey800,
                ibColorGrey800.copy(alpha = 0.69f),
                ibColorGrey800.copy(alpha = 0.0f)
            )
        )
        // This empty box exists only to paint the gradient over the image drawn before it.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(brush)
        ) {
        }
    }
}

@Composable
private fun PanelWithInformation(
    destinationName: String,
    origin: FlightResult?,
    destiny: FlightResult?,
    totalAmount: String,
    onClickContinue: () -> Unit,
    onModifyFlight: () -> Unit,
    onClickBack: () -> Unit
) {
    // Safe-drawing insets pad only this column, so the background image in the sibling layer still
    // reaches the screen edges.
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights of 1.1 here and 4.5 below split the padded height into about 20% for the
        // header and 80% for the cards area (1.1/5.6 and 4.5/5.6).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.1f),
            contentAlignment = Alignment.TopStart
        ) {
            // upper panel (top bar + info)
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Top Bar
                TopBarBookingRecommendedDestination({ onClickBack() })
                // Info
                InfoPanelBookingRecommendedDestination(
                    title = stringResource(id = R.string.title_recommendedDestinations_summary)
                        .replace("{{destination}}", destinationName)
                )
            }
        }
        // A Box stacks three layers: the background image, the cards column starting 90dp from the
        // top, and the pay panel aligned to the bottom. Later children draw above earlier ones.
        Box(
            modifier = Modifier
                .weight(4.5f)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // lower panel (image + two cards)
            Image(
                painter = painterResource(id = R.drawable.background_book_recommended_destination),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Crop
            )
            // cards
            Column(
                modifier = Modifier.padding(top = 90.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A card is drawn only for a non-null flight. Duration is converted by
                // getUserFriendlyDurationFlight here, while every other field is passed through
                // unchanged.
                if (origin != null) {
                    PanelFlightInfo(
                        origin.date,
                        origin.passengerCount,
                        origin.departureTime,
                        origin.departureCityCode,
                        origin.arrivalTime,
                        origin.arrivalCityCode,
                        getUserFriendlyDurationFlight(origin.duration),
                        origin.stopovers,
                        origin.carriers,
                        origin.price,
                        origin.classType
                    )
                }

                // The 20dp gap is added only before the destiny card, so a screen with only an
                // origin flight has no extra space. If both flights are null, only the 16dp spacer
                // and the modify row remain.
                if (destiny != null) {
                    // card padding
                    Spacer(modifier = Modifier.height(20.dp))

                    PanelFlightInfo(
                        destiny.date,
                        destiny.passengerCount,
                        destiny.departureTime,
                        destiny.departureCityCode,
                        destiny.arrivalTime,
                        destiny.arrivalCityCode,
                        getUserFriendlyDurationFlight(destiny.duration),
                        destiny.stopovers,
                        destiny.carriers,
                        destiny.price,
                        destiny.classType
                    )
                }

                // card padding
                Spacer(modifier = Modifier.height(16.dp))

                // The horizontal padding matches CardInfoFlight so the modify row aligns with the
                // cards.
                PanelModifyFlight(Modifier.padding(start = spacingRegular, end = spacingMedium), onModifyFlight)
            }

            // continue pay panel
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // separate line
                SeparateLine()
                // Panel amount and continue
                PanelAmountAndContinue(
                    Modifier,
                    totalAmount,
                    onClickContinue
                )
            }

        }
    }
}

/**
 * A full-width tappable row that calls onModifyFlight. The caller's modifier comes first, so its
 * padding sits outside the clickable area and is not tappable.
 */
@Composable
fun PanelModifyFlight(modifier: Modifier, onModifyFlight: () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth()
            .background(ibColorWhite)
            .clickable { onModifyFlight() }

    ) {
        // IntrinsicSize.Min fits the row's height to its content. The weights of 5 and 1 give the
        // text five sixths of the width and the arrow one sixth, with the arrow centered in its
        // share.
        Row(modifier = Modifier.fillMaxWidth()
            .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier
                    .padding(start = spacingMedium, top = spacingSmall, bottom = spacingSmall)
                    .weight(5f),
                text = "Modificar vuelos",
                style = titleMedium,
                color = ibColorGrey700
            )
            Icon(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = spacingSmall, bottom = spacingSmall)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .align(alignment = Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Preview with only an origin flight and a null destiny, so it shows a single card followed by the
 * modify row.
 */
@Preview(showBackground = true)
@Composable
fun FlightsRecommendedDestinationBackgroundPreview() {
    IberiaTheme {
        FlightsRecommendedDestinationScreen(
            City("1", description = "Vienna, Austria"),
            originMock,
            null,
            R.drawable.img_vienna,
            "218.80€",
            {},
            {},
            {}
        )
    }
}

/**
 * Sample origin flight for the preview. It lists two carriers so the several-airlines label path
 * is exercised.
 */
private val originMock = FlightResult(
    "VIE, 31 MAR",
    "2",
    "07:50",
    "SCQ",
    "07:50",
    "PMI",
    189,
    1,
    Price(69.0, Currency("EUR","Euro","€","L",",",".",Currency.RecommendedDisplay.Symbol,2),
        "",0.0, 0.0, 0.0),
    "Turista",
    listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
    RoundingPolicy.HALF_ROUND_UP
)
