/*
 * Shows the date-selection step for a recommended destination. A nested NavHost switches between a
 * summary panel and a date picker. Both destinations read the same view model's uiState and write
 * changes back through setEvent, so dates picked in the picker appear on the summary once the
 * picker is popped. The summary splits the screen into a top half with the back bar and title, and
 * a bottom half with trip-type tabs, a date card and a price bar with continue. The roundTrip flag
 * decides whether the arrival date and weekday are shown and whether the picker selects a range.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.headlineExtraBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.presentation.screens.home.routes.HomeRoutes

/**
 * The default view model comes from hiltViewModel(), which is evaluated here, outside the NavHost.
 * Both destinations therefore share this one instance instead of each getting their own from their
 * back-stack entry. That shared instance is what carries picked dates back to the summary.
 */
@Composable
fun SelectDatesRecommendedDestination(
    model: RecommendedDestinationViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onClickContinue: () -> Unit
) {
    // This controller belongs only to this local graph. Popping it moves between the summary and
    // the picker without touching the caller's navigation. Leaving the whole step goes through
    // onClickBack or onClickContinue.
    val dateNavController = rememberNavController()

    NavHost(
        navController = dateNavController,
        startDestination = HomeRoutes.RecommendedDestinationSelectDates.route
    ) {
        composable(HomeRoutes.RecommendedDestinationSelectDates.route) {
            // The state is collected inside the destination, so the summary recomposes whenever
            // the view model emits a new param, including after the picker sets new dates.
            val param = model.uiState.collectAsState().value.param
            SelectCitiesRecommendedDestinationScreen(
                param = param,
                onClickBack = onClickBack,
                onChangeSelectedDates = { dateNavController.navigate("select-dates") },
                onChangeRoundTrip = { model.setEvent(UiEvent.ChangeRoundTrip(it)) },
                onClickContinue = onClickContinue
            )
        }
        composable("select-dates") {
            val uiState = model.uiState.collectAsState()
            // Safe-drawing insets keep the picker clear of the status and navigation bars,
            // matching the inset padding the summary panel applies to itself.
            Box(modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)) {
                val departureDate = uiState.value.param.departureDate
                val arrivalDate = uiState.value.param.arrivalDate
                val roundTrip = uiState.value.param.roundTrip
                // The view model's maxSearchTime is handed to the picker as its limit in days.
                val maxSearchTime = uiState.value.maxSearchTime
                // On selection the event is sent before popping, so the summary already reads the
                // new dates when it is shown again. Back pops without sending an event, which
                // leaves the previous dates unchanged.
                DatePickerView(
                    departureDate = departureDate,
                    arrivalDate = arrivalDate,
                    rangeSelection = roundTrip,
                    maxSearchTimeDays = maxSearchTime,
                    onClickBack = {
                        dateNavController.popBackStack()
                    },
                    onDateSelected = { departure, arrival ->
                        model.setEvent(UiEvent.ChangeDepartureDates(departure, arrival))
                        dateNavController.popBackStack()
                    }
                )
            }
        }
    }
    // This tracking call is composed next to the NavHost rather than inside either destination, so
    // it takes part in this function's composition whichever destination is showing.
    TrackRecommendedDestinationEvent("seleccion fecha")
}

/**
 * The Box stacks its children, so the panel is drawn over the background image. A null
 * arrivalImage falls back to a default drawable.
 */
@Composable
internal fun SelectCitiesRecommendedDestinationScreen(
    param: Param,
    onClickBack: () -> Unit,
    onChangeSelectedDates: () -> Unit,
    onChangeRoundTrip: (Boolean) -> Unit,
    onClickContinue: () -> Unit
) {
    Box(modifier = Modifier) {
        BookingRecommendedDestinationBackground(param.arrivalImage ?: R.drawable.img_xl_default_1)
        PanelWithInformation(param, onClickBack, onChangeSelectedDates, onChangeRoundTrip, onClickContinue)
    }
}

/**
 * The two outer Boxes each take weight 1f, so the top half (back bar and title) and the bottom
 * half (dates and price) split the available height equally.
 */
@Composable
private fun PanelWithInformation(
    param: Param,
    onClickBack: () -> Unit,
    onChangeSelectedDates: () -> Unit,
    onChangeRoundTrip: (Boolean) -> Unit,
    onClickContinue: () -> Unit
) {
    Column(modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            Column {
                TopBarBookingRecommendedDestination(onClickBack)
                // A null arrival city replaces the placeholder with an empty string instead of
                // leaving the raw placeholder text visible.
                Text(
                    // The title template carries a {{destination}} placeholder for the arrival city name
                    text = stringResource(R.string.title_recommendedDestinations_dates).replace(
                        "{{destination}}",
                        param.arrivalCity?.description ?: ""
                    ),
                    modifier = Modifier.padding(start = 19.dp, end = 12.dp),
                    textAlign = TextAlign.Left,
                    style = headlineExtraBig
                )
            }
        }
        // Both Columns in this Box fill it and overlap. The second uses Arrangement.Bottom to pin
        // the separator and price bar to the bottom edge, on top of the dates column.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Column(modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.label_recommendedDestinations_dates_description),
                    modifier = Modifier.padding(start = 25.dp, end = 23.dp),
                    style = labelSmallBoldMid.copy(
                        color = ibColorWhite,
                        fontSize = fontSizeM
                    )
                )
                // A missing date turns into empty strings instead of an error. A set date produces
                // a day-month text and a short weekday, such as "12 may" and "lun" in the preview.
                val departureDate = param.departureDate
                val departureDateText = departureDate?.toSelectedFormat(
                    format = DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED
                ) ?: ""
                val departureWeekDay =
                    departureDate?.toSelectedFormat(format = DateExtension.DateFormat.SHORT_WEEK_DAY)
                        ?: ""
                val arrivalDate = param.arrivalDate
                val arrivalDateText =
                    arrivalDate?.toSelectedFormat(format = DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED)
                        ?: ""
                val arrivalWeekDay =
                    arrivalDate?.toSelectedFormat(format = DateExtension.DateFormat.SHORT_WEEK_DAY)
                        ?: ""
                val roundTrip = param.roundTrip

                PanelDatesTravelInfo(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 15.dp, top = 15.dp)
                        .fillMaxWidth(),
                    departureDate = departureDateText,
                    departureDayOfWeek = departureWeekDay,
                    arrivalDate = arrivalDateText,
                    arrivalDayOfWeek = arrivalWeekDay,
                    roundTrip = roundTrip,
                    onChangeRoundTrip = { onChangeRoundTrip(it) },
                    onChangeSelectedDates = onChangeSelectedDates
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom
            ) {
                SeparateLine()
                // A null price shows the localized "to be determined" label instead.
                val price = param.price ?: stringResource(R.string.label_tbd)
                PanelAmountAndContinue(Modifier, price, onClickContinue)
            }
        }
    }
}

/**
 * Has a tab row choosing round trip or one way, above a white card with the dates. Tapping
 * anywhere on the card calls onChangeSelectedDates, which opens the picker.
 */
@Composable
private fun PanelDatesTravelInfo(
    modifier: Modifier = Modifier,
    departureDate: String,
    departureDayOfWeek: String,
    arrivalDate: String,
    arrivalDayOfWeek: String,
    roundTrip: Boolean,
    onChangeRoundTrip: (Boolean) -> Unit,
    onChangeSelectedDates: () -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.background(ibColorGrey100),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each tab reports a change only when it is not already active. For example, with
            // roundTrip true, tapping round trip does nothing, while tapping one way calls
            // onChangeRoundTrip(false). This avoids sending repeated events for the current state.
            HeadActionDate(
                Modifier.weight(1f),
                stringResource(R.string.label_round_trip),
                roundTrip,
                onClick = {
                    if (!roundTrip) onChangeRoundTrip(true)
                }
            )
            HeadActionDate(
                Modifier.weight(1f),
                stringResource(R.string.label_one_way_trip),
                !roundTrip,
                onClick = {
                    if (roundTrip) onChangeRoundTrip(false)
                }
            )
        }
        Column(modifier = Modifier
            .background(ibColorWhite)
            .clickable(onClick = onChangeSelectedDates)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 35.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = painterResource(id = R.drawable.ic_plane_origin), contentDescription = null)
                // alignByBaseline lines up the date texts in this Row on their baselines. The
                // plane icons are not baseline-aligned and keep the Row's top alignment.
                Text(
                    text = departureDate,
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = 4.dp),
                    style = headlineMedium.copy(lineHeight = fontSizeL)
                )
                // The arrival icon and date are shown only for round trips, so a one-way trip
                // shows just the departure date, centred.
                if (roundTrip) {
                    Spacer(modifier = Modifier.width(15.dp))
                    Image(painter = painterResource(id = R.drawable.ic_plane_arrival), contentDescription = null)
                    Text(
                        text = arrivalDate,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 4.dp),
                        style = headlineMedium.copy(lineHeight = fontSizeL)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 26.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = departureDayOfWeek, textAlign = TextAlign.Center, style = bodySmall)
                // The weekday row follows the same rule: "lun - lun" for a round trip, and only
                // the departure weekday for one way.
                if (roundTrip) {
                    Text(text = " - ", textAlign = TextAlign.Center, style = bodySmall)
                    Text(text = arrivalDayOfWeek, textAlign = TextAlign.Center, style = bodySmall)
                }
            }
        }
    }
}

/**
 * focus controls both the label colour (primary red when active, grey otherwise) and whether the
 * red underline is drawn below it.
 */
@Composable
private fun HeadActionDate(
    modifier: Modifier,
    text: String,
    focus: Boolean,
    onClick: () -> Unit
) {
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            textAlign = TextAlign.Center,
            style = labelSmallBoldMid.copy(color = if (focus) ibColorPrimaryRed500 else ibColorGrey600)
        )
        if (focus) UnderLine()
    }
}

/**
 * A 2 dp red bar that stretches to the full width of its parent, used to mark the active tab.
 */
@Composable
fun UnderLine() {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(2.dp)
        .background(ibColorPrimaryRed500))
}

/**
 * Previews only the date card, with fixed sample strings in round-trip mode and no-op callbacks,
 * so it needs no view model or navigation.
 */
@Preview
@Composable
fun SelectDatesRecommendedDestinationPreview() {
    IberiaTheme {
        PanelDatesTravelInfo(
            departureDate = "12 may",
            departureDayOfWeek = "lun",
            arrivalDate = "19 may",
            arrivalDayOfWeek = "lun",
            roundTrip = true,
            onChangeRoundTrip = {},
            onChangeSelectedDates = {}
        )
    }
}
