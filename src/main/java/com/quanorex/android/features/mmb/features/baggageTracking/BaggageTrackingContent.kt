/*
 * Renders the baggage tracking screen with Jetpack Compose: a passenger carousel, the selected
 * passenger's bags grouped by flight leg, incident and help blocks, and a footer saying how long
 * ago the data was refreshed. BaggageTrackingContent reads everything from a BaggageTrackingState
 * and reports user actions only through its callback parameters, so the caller decides what
 * happens on passenger selection, reloads, incident taps and navigation. Each bag is drawn by
 * BaggageInfoList, which keeps its own expand flag and, when expanded, draws one
 * BaggageTrackingStep per tracking event. A one-minute ticker kept inside the screen feeds the
 * "updated" label and also limits how often a pull-to-refresh actually calls updateInfo.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.blocks.GuidelineInfoBlock
import com.quanorex.android.common.core_ui.components.blocks.InfoType
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.selectables.PassengerBottomInfo
import com.quanorex.android.common.core_ui.components.selectables.SelectablePassengerButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.Action
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.BaggageInfoUiModel
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates.BaggageStatus
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.BaggageInfoUiModel.Status
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.IncidentType

import kotlinx.coroutines.delay

import java.util.Locale

/**
 * Sample bag with four tracking events, used by BaggageInfoPreview; the arguments are positional,
 * so their order must follow the BaggageInfoUiModel and BaggageProgressStates constructors.
 */
val baggageInfoListMock = BaggageInfoUiModel(
    "12346789#",
    Status.OnTrack("On Track"),
    1,
    BaggageType.BAGGAGE,
    listOf(
        BaggageProgressStates(
            "11:00",
            "29 mar",
            "MEX",
            "Aeropuerto de México",
            "en cinta",
            "terminal",
            BaggageStatus.CHECKED
        ),
        BaggageProgressStates(
            "11:00",
            "29 mar",
            "MEX",
            "Aeropuerto de México",
            "cargado",
            "terminal",
            BaggageStatus.CHECKED
        ),
        BaggageProgressStates(
            "11:00",
            "29 mar",
            "MEX",
            "Aeropuerto de México",
            "en cinta",
            "terminal",
            BaggageStatus.ON_TRACK
        ),
        BaggageProgressStates(
            "",
            "",
            "MEX",
            "Aeropuerto de México",
            "Recogido",
            "terminal",
            BaggageStatus.CHECKED
        ),
    )
)

/**
 * Draws the screen from state and sends every interaction out through a callback; the refresh
 * ticker is the one exception, held as local remembered state that starts again at zero whenever
 * this composable leaves and re-enters the composition. changePassenger receives the carousel
 * index of the tapped passenger, and onTypeIncidentClick receives the same IncidentType instance
 * that chose the info or warning block.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaggageTrackingContent(
    state: BaggageTrackingState,
    updateInfo: () -> Unit,
    changePassenger: (Int) -> Unit,
    onNavigateToHelp: () -> Unit,
    onTypeIncidentClick: (IncidentType) -> Unit,
    onBackPressed: () -> Unit
) {
    IberiaTheme {
        // The Scaffold carries a flat grey top bar whose back button calls onBackPressed, plus an
        // empty bottom bar; its content padding is applied on the Box below.
        Scaffold(
            modifier = Modifier
                .background(ibColorGrey100),
            topBar = {
                IberiaTopBar(
                    model = IberiaTopBarModel(
                        title = UiText.StringResource(R.string.label_baggage_tracking),
                        navigationIcon = {
                            BackButton(onClick = onBackPressed)
                        },
                    ),
                    style = CustomTopBarStyle.FlatGray,
                )
            },
            bottomBar = {},
        ) { paddingValues ->
            val timer = remember { mutableStateOf(0) }
            // Minutes since the last call to updateInfo, kept apart from timer: every pull resets
            // timer, but refreshForced is reset only when a reload really happens.
            val refreshForced = remember { mutableStateOf(0) }
            // Counts the time elapsed since the last update
            LaunchedEffect(timer.value) {
                // The effect is keyed on timer.value, so writing a new timer value makes the next
                // composition relaunch it, which turns this single delay into a tick every 60
                // seconds. If timer is already 0 when a pull resets it, the key does not change
                // and the running delay just continues.
                delay(60_000)
                refreshForced.value += 1
                timer.value += 1
            }
            // The spinner follows state.isRefreshing only; a pull that skips updateInfo does
            // nothing to that flag here, so the indicator simply springs back.
            val isRefreshing = state.isRefreshing
            // The refresh lambda is remembered per updateInfo, so the pull state is not handed a
            // new lambda on each recomposition; it reads both counters through their State holders
            // and therefore always sees current values.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing,
                onRefresh = remember(updateInfo) {
                    {
                        // Data is only reloaded once enough time has passed since the last reload
                        if (refreshForced.value >= 3) {
                            // Example: after a reload, pulls made after one and two ticks find
                            // refreshForced at 1 and 2 and only reset the label; after the third
                            // tick it reaches 3, and the next pull calls updateInfo and sets it
                            // back to 0.
                            updateInfo()
                            refreshForced.value = 0
                        }
                        // Runs on every pull, whether updateInfo was called or not, so the footer
                        // switches back to the just-now text and the minute count starts again
                        // from zero.
                        timer.value = 0
                    }
                }
            )
            // The Box fills the area under the top bar and hosts both the scrolling content and
            // the PullRefreshIndicator, which aligns itself inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .pullRefresh(pullRefreshState)
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // verticalScroll produces the nested scroll events that the pullRefresh modifier
                // on the enclosing Box reacts to.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorGrey100)
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Shows every passenger in passengersUiState; a tap passes that passenger's
                    // position in the list to changePassenger.
                    CarouselPassengersSelectable(
                        modifier = Modifier
                            .padding(top = spacingRegular),
                        onSelected = changePassenger,
                        passengers = state.passengersUiState
                    )
                    // With no selected passenger the flight sections are skipped and only the help
                    // block and footers remain.
                    val selectedPassenger = state.selectedPassenger()
                    // One section per slice of the selected passenger: an airport header row, then
                    // either its bags or a no-baggage notice.
                    selectedPassenger?.baggageSlices?.forEach { infoUiModel ->
                        Spacer(modifier = Modifier.height(spacingRegular))
                        Row(
                            modifier = Modifier.padding(spacingRegular),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            AirportsFlightTitle(
                                airportsCodes = Pair(infoUiModel.departureCode, infoUiModel.arrivalCode)
                            )
                        }
                        // Both branches open with the same white column and dashed separator, so
                        // the header sits on grey and the slice body on white.
                        if (infoUiModel.baggage.isNotEmpty()) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(ibColorWhite)
                                    .padding(top = 1.dp),
                            ) {
                                DashLineSeparator(
                                    color = ibColorGrey500
                                )
                                // incidentType belongs to the whole state, not to the slice, so
                                // the same block repeats in every slice that has bags and never
                                // appears in a slice without bags.
                                state.incidentType?.let { incidentType ->
                                    when (incidentType) {
                                        is IncidentType.Complete -> {
                                            // Complete incident: an info block whose button passes
                                            // this incident back through onTypeIncidentClick.
                                            GuidelineInfoBlock(
                                                modifier = Modifier.padding(spacingRegular),
                                                backgroundColor = ibColorGrey100,
                                                infoType = InfoType.INFO,
                                                description = UiText.StringResource(R.string.label_baggage_tracking_pir_complete),
                                                actionType = Action.BasicAction(
                                                    text = UiText.StringResource(R.string.button_baggage_tracking_pir_complete),
                                                    onClick = { onTypeIncidentClick(incidentType) }
                                                ),
                                            )
                                        }

                                        is IncidentType.Incomplete -> {
                                            // Incomplete incident: the same layout with warning
                                            // styling and its own text and button label.
                                            GuidelineInfoBlock(
                                                modifier = Modifier.padding(spacingRegular),
                                                backgroundColor = ibColorGrey100,
                                                infoType = InfoType.WARNING,
                                                description = UiText.StringResource(R.string.label_baggage_tracking_pir_incomplete),
                                                actionType = Action.BasicAction(
                                                    text = UiText.StringResource(R.string.button_baggage_tracking_pir_incomplete),
                                                    onClick = { onTypeIncidentClick(incidentType) }
                                                ),
                                            )
                                        }
                                    }
                                }
                                // Each bag gets its own BaggageInfoList call, so each one keeps an
                                // independent expanded state.
                                infoUiModel.baggage.forEach { selectedBaggage ->
                                    BaggageInfoList(selectedBaggage)
                                }
                            }
                        } else {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(ibColorWhite)
                                    .padding(top = 1.dp),
                            ) {
                                DashLineSeparator(
                                    color = ibColorGrey500
                                )
                                // Uppercased with Locale.ROOT, so the result does not depend on
                                // the casing rules of the device locale.
                                Text(
                                    text = stringResource(id = R.string.label_baggage_tracking_passenger_wo_baggage)
                                        .uppercase(Locale.ROOT),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(spacingRegular),
                                    style = bodySmall,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }

                    // The help block appears only when state.showHelp is true and sends its button
                    // tap straight to onNavigateToHelp.
                    if (state.showHelp) {
                        Column(
                            Modifier.padding(
                                horizontal = spacingRegular
                            )
                        ) {
                            GuidelineInfoBlock(
                                infoType = InfoType.HELP,
                                description = UiText.StringResource(R.string.title_baggage_tracking_something_wrong),
                                actionType = Action.BasicAction(
                                    text = UiText.StringResource(R.string.label_we_can_help_you),
                                    onClick = onNavigateToHelp
                                )
                            )
                            LineSeparator(
                                height = dimenTiny
                            )
                        }
                    }

                    // timer counts whole minutes since the last pull or since the screen entered
                    // the composition, so 0 means under a minute. Example: after five ticks the
                    // "{{time}}" placeholder in the label_updated_at text is replaced by "5".
                    val info = if (timer.value == 0) {
                        stringResource(id = R.string.label_just_a_moment_ago)
                    } else {
                        stringResource(id = R.string.label_updated_at)
                            .replace(
                                oldValue = "{{time}}",
                                newValue = timer.value.toString()
                            )
                    }
                    Text(
                        text = info,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacingRegular),
                        style = bodySmall,
                        textAlign = TextAlign.Center
                    )

                    // Fixed informational text, always shown at the bottom of the scrollable
                    // content.
                    Text(
                        text = stringResource(id = R.string.label_baggage_tracking_information),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacingRegular),
                        style = bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
                // Declared after the Column, so it is drawn over the content and stays at the top
                // centre of the Box while the content scrolls under it.
                PullRefreshIndicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = ibColorPrimaryRed500,
                    refreshing = isRefreshing,
                    state = pullRefreshState
                )
            }
        }
    }
}

/**
 * Draws one bag: a header with its index, tag and latest-status badge, and a chevron that shows or
 * hides its tracking timeline. The expanded flag is remembered per call site, so each bag starts
 * collapsed and keeps its flag only while it stays in the composition.
 */
@Composable
private fun BaggageInfoList(baggageInfoUiModel: BaggageInfoUiModel) {
    val clipboardManager = LocalClipboardManager.current
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(top = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(R.drawable.ic_baggage_mixed),
                null,
                modifier = Modifier
                    .padding(horizontal = spacingSmall)
                    .align(Alignment.Top)
            )
            // Weights 0.7 and 1 split the width left after the icon about 41% to this text column
            // and 59% to the badge and chevron row.
            Column(
                modifier = Modifier.weight(.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is followed by a space and the bag's index, so index 1 gives the
                // uppercased label followed by " 1".
                Text(
                    text = stringResource(R.string.label_baggages).uppercase(Locale.ROOT) + " " + baggageInfoUiModel.index,
                    style = titleSmallBold,
                )
                // Tapping the tag copies it to the clipboard in the same uppercase form that is
                // displayed.
                Text(
                    text = baggageInfoUiModel.tag.uppercase(Locale.ROOT),
                    modifier = Modifier.clickable {
                        clipboardManager.setText(AnnotatedString(baggageInfoUiModel.tag.uppercase(Locale.ROOT)))
                    },
                    style = titleSmallBold
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Incident is matched by equality and OnTrack by type; OnTrack carries its own
                // display text, while Incident uses a string resource, and BoxWithText uppercases
                // either one.
                BoxWithText(
                    borderColor = when (baggageInfoUiModel.lastStatus) {
                        // Orange for an incident and green when on track; BoxWithText uses this
                        // one colour for both the border and the text.
                        Status.Incident -> ibColorPrimaryOrange
                        is Status.OnTrack -> ibColorSecondaryGreen
                    },
                    text = when (val lastStatus = baggageInfoUiModel.lastStatus) {
                        Status.Incident -> stringResource(R.string.label_incident)
                        is Status.OnTrack -> lastStatus.status
                    }
                )
                // The arrow points up when expanded and is rotated 180 degrees to point down when
                // collapsed; tapping it flips expanded.
                Image(
                    painterResource(R.drawable.ic_arrow_up),
                    null,
                    modifier = Modifier
                        .padding(start = spacingRegular, end = spacingRegular)
                        .rotate(degrees = if (expanded.value) 0f else 180f)
                        .clickable { expanded.value = !expanded.value }
                        .align(Alignment.CenterVertically)
                )

            }
        }
        Spacer(modifier = Modifier.height(spacingMedium))
        if (expanded.value) {
            // isLastItem is true only for the final event, which drops the connector line under
            // it. Example: four states have indices 0 to 3 and lastIndex 3, so only the fourth
            // step has no line.
            baggageInfoUiModel.stateList.forEachIndexed { index, baggageState ->
                BaggageTrackingStep(baggageState, index == baggageInfoUiModel.stateList.lastIndex)
            }
            // The local-time note appears only under an expanded timeline.
            Text(
                text = stringResource(R.string.label_local_tima),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacing2XLarge),
                style = bodySmallCentered
            )
        }
    }
}

/**
 * Draws one tracking event in a fixed 100 dp row of three columns: airport code with time and day,
 * a status marker with a connector line, and the status text. isDated greys the code, the CHECKED
 * dot, the line and both texts, and swaps the location line for a pending-update message; the
 * ON_TRACK and INCIDENT icons are not greyed.
 */
@Composable
private fun BaggageTrackingStep(
    baggageProgressStates: BaggageProgressStates,
    isLastItem: Boolean
) {
    val showStatusGray = baggageProgressStates.isDated
    Row(
        modifier = Modifier
            .padding(horizontal = spacingMedium, vertical = spacingMedium)
            .fillMaxWidth()
            .height(100.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 0.1, 0.1 and 0.5 give the three columns about 14%, 14% and 71% of the row width.
        Column(
            modifier = Modifier
                .padding(start = spacingMedium)
                .weight(.1f),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = baggageProgressStates.airport,
                modifier = Modifier.padding(bottom = spacingMedium),
                style = headlineMedium,
                color = if (showStatusGray) ibColorGrey500 else Color.Unspecified
            )
            Text(
                text = baggageProgressStates.dateHour,
                style = labelMedium,
            )
            Text(
                text = baggageProgressStates.dateDay,
                style = labelMedium,
            )
        }
        Column(
            modifier = Modifier
                .padding(start = spacingMedium)
                .weight(.1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // CHECKED draws a 6 dp dot; ON_TRACK and INCIDENT draw an icon instead, the alert
            // triangle for INCIDENT and the red tick for ON_TRACK.
            when (baggageProgressStates.status) {
                BaggageStatus.CHECKED -> {
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp, bottom = spacingMedium)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(if (showStatusGray) ibColorGrey500 else ibColorPrimaryRed500),
                    )
                }

                BaggageStatus.ON_TRACK, BaggageStatus.INCIDENT -> {
                    Image(
                        painterResource(if (baggageProgressStates.status == BaggageStatus.INCIDENT) R.drawable.ic_alert_triangle else R.drawable.ic_tick_circle_red),
                        null,
                        modifier = Modifier
                            .padding(start = spacingSmall, end = spacingSmall, bottom = spacingMedium)
                            .size(dimenRegular)
                    )
                }
            }
            Spacer(modifier = Modifier.padding(start = spacingLarge, top = spacingMedium))
            if (isLastItem.not()) {
                // The line under a step is red only for a CHECKED step that is not dated; a dated
                // step, or any ON_TRACK or INCIDENT step, gets a grey line.
                VerticalLine(
                    color = if (!showStatusGray && baggageProgressStates.status == BaggageStatus.CHECKED) ibColorPrimaryRed500 else ibColorGrey500
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(start = spacingMedium)
                .weight(.5f),
            horizontalAlignment = Alignment.Start
        ) {
            // Bold for every status except CHECKED; CHECKED descriptions use the weight that comes
            // with the text style.
            Text(
                text = baggageProgressStates.statusDescription,
                modifier = Modifier.padding(bottom = spacingMedium),
                style = headlineMedium,
                fontWeight = if (baggageProgressStates.status != BaggageStatus.CHECKED) FontWeight.Bold else null,
                color = if (showStatusGray) ibColorGrey500 else Color.Unspecified
            )

            // A dated step shows the pending-update text; otherwise this reads as airport detail,
            // a dash, the terminal label and the terminal value.
            Text(
                text = if (showStatusGray) stringResource(id = R.string.label_pending_update)
                else "${baggageProgressStates.airportDetail} - ${stringResource(id = R.string.label_terminal)} ${baggageProgressStates.airportTerminal}",
                style = labelMedium,
                color = if (showStatusGray) ibColorGrey500 else Color.Unspecified
            )
        }
    }
}

/**
 * Horizontal list of passenger buttons, each showing the passenger's name, an icon for the
 * passenger type and one count chip per baggage type they carry. onSelected receives the item's
 * position in passengers.
 */
@Composable
private fun CarouselPassengersSelectable(
    modifier: Modifier = Modifier,
    onSelected: (position: Int) -> Unit,
    passengers: List<BaggageTrackingState.PassengerInfo>
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyRow(
            modifier = Modifier
                .height(130.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            items(passengers.size) { index ->
                val passenger = passengers[index]

                // Every bag of the passenger, across all of their slices, is gathered into one
                // list before counting.
                val listInfo = passenger.baggageSlices
                    .map { it.baggage }
                    .flatten()

                // Walks BaggageType.entries in declaration order and keeps a chip only for types
                // with at least one bag. Example: two BAGGAGE bags and one SKI bag give two chips,
                // "2" with the baggage icon and "1" with the ski icon, in the order those types
                // are declared.
                val baggageInfo = BaggageType.entries.mapNotNull { type ->
                    listInfo.filter { type == it.type }
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            PassengerBottomInfo(
                                icon = when (type) {
                                    BaggageType.GOLF_EQUIPMENT -> R.drawable.ic_special_equipment_24dp
                                    BaggageType.BAGGAGE -> R.drawable.ic_baggage
                                    BaggageType.SKI -> R.drawable.ic_baggage_ski
                                    BaggageType.BICYCLE -> R.drawable.ic_baggage_bicycle
                                },
                                text = it.size.toString()
                            )
                        }
                }
                // The first item gets spacingSemiLarge at its start and the last gets it at its
                // end, with spacingMedium between items, so a single passenger gets both edges.
                // Name and surname are each capitalized and joined with a space.
                SelectablePassengerButton(
                    modifier = Modifier.padding(
                        start = if (index == 0) spacingSemiLarge else spacingMedium,
                        end = if (index == passengers.size - 1) spacingSemiLarge else spacingNone
                    ),
                    value = StringUtils.capitalized(passenger.name) + " " + StringUtils.capitalized(passenger.surname),
                    icon = when (passenger.passengerType) {
                        PassengerType.ADULT -> R.drawable.ic_passanger_full_body
                        PassengerType.CHILD -> R.drawable.ic_pax_children
                        PassengerType.INFANT -> R.drawable.ic_pax_baby
                    },
                    passengerBottomInfo = baggageInfo,
                    isSelected = passenger.isSelected,
                    onSelected = { onSelected.invoke(index) }
                )
            }
        }
    }
}

/**
 * Status badge: a 1 dp border and uppercased text, both drawn in the given colour.
 */
@Composable
private fun BoxWithText(borderColor: Color, text: String) {
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = borderColor
            )
            .padding(horizontal = spacingRegular, vertical = spacingSmall),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = borderColor,
            fontSize = fontSize2XS
        )
    }
}

//region Previews
@Preview
@Composable
private fun BaggageInfoPreview() {
    // Repeats the white column and dashed separator the screen puts above each bag, so the preview
    // matches the real layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(top = 1.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DashLineSeparator(
            color = ibColorGrey500
        )
        BaggageInfoList(baggageInfoListMock)
    }
}

/**
 * Full-screen preview that renders BaggageTrackingContentPreview inside the app theme.
 */
@Preview(name = "Baggage tracking screen ")
@Composable
private fun BaggageTrackingScreenPreview() {
    IberiaTheme {
       BaggageTrackingContentPreview()
    }
}
//endregion
