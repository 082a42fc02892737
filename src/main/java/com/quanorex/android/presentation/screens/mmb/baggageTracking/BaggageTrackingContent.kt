/*
 * Renders the baggage tracking screen: a passenger carousel, the selected passenger's flight
 * slices with their bags, an optional help card, and a footer saying how long ago the data was
 * refreshed. Two remembered counters, elapsedTime and runtimeTime, are shared by tickMinutes, the
 * pull-to-refresh action and the footer text. Every read of state.value during composition
 * subscribes this content to that state, so new view model state recomposes it. Pull-to-refresh
 * wraps the scrollable column, and the indicator is drawn over it.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.cards.CardWithLink
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.misc.VSpacer
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * State is passed as a State rather than a plain value, so its value is read here during
 * composition; paddingValues is applied inside the pull-refresh area.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun BaggageTrackingContent(
    state: State<BaggageTrackingViewModel.BaggageTrackingState>,
    viewModel: BaggageTrackingViewModel,
    onNavigateToHelp: () -> Unit,
    paddingValues: PaddingValues,
) {
    // Counter shown in the footer, where zero selects the "just a moment ago" label. Because it is
    // held with remember, it survives recomposition but starts again at zero when this content
    // re-enters composition.
    val elapsedTime = remember { mutableStateOf(0) }
    // Second counter, handed to tickMinutes and the refresh action together with elapsedTime; this
    // function never reads it directly.
    val runtimeTime = remember { mutableStateOf(0) }
    // Restarts the timer every time the elapsed value changes
    LaunchedEffect(elapsedTime.value) {
        // LaunchedEffect cancels the previous coroutine before starting a new one when its key
        // changes, so at most one tickMinutes call runs at a time.
        tickMinutes(elapsedTime, runtimeTime)
    }

    // refreshing is re-read on each recomposition, so the indicator follows the view model's
    // isRefreshing. Each pull builds a new PullRefreshAction with both counters and invokes it
    // immediately.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.value.isRefreshing, onRefresh = {
            PullRefreshAction(viewModel, elapsedTime, runtimeTime)()
        }
    )

    // pullRefresh comes before padding, so a drag anywhere in the full-size box, including the
    // padded edge, can start a refresh.
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .pullRefresh(pullRefreshState)
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        // pullRefresh listens through nested scrolling, so this column must be scrollable: an
        // overscroll at its top drives the refresh gesture.
        Column(
            Modifier
                .fillMaxWidth()
                .background(ibColorGrey100)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A fresh ChangePassengerAction is built on every recomposition and passed as
            // onSelected.
            CarouselPassengersSelectable(
                modifier = Modifier.padding(top = spacingRegular),
                onSelected = ChangePassengerAction(viewModel),
                passengers = state.value.passengersUiState,
            )

            // One block is drawn for each baggage slice of the passenger returned by
            // selectedPassenger(). With no slices, only the carousel, the help card and the footer
            // texts appear.
            state.value.selectedPassenger()
                .baggageSlices.forEach { slice ->
                    VSpacer(height = spacingRegular)

                    Row(
                        Modifier.padding(spacingRegular),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(text = slice.departureCode, style = headlineBig)

                        // The red plane icon sits between the two codes, so a slice from A to B
                        // reads "A, plane, B".
                        Image(
                            painter = painterResource(id = R.drawable.ic_plane_red),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = spacingMedium),
                        )

                        Text(text = slice.arrivalCode, style = headlineBig)
                    }


                    // The white background is applied before the top padding, so the 1 dp gap is
                    // painted white.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(ibColorWhite)
                            .padding(top = 1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DashLineSeparator(color = ibColorGrey500)

                        val nonEmpty = slice.baggage.isNotEmpty()
                        // Each bag gets its own BaggageInfoList. An empty list shows a single
                        // centered, upper-cased label instead.
                        if (nonEmpty) {
                            slice.baggage.forEach { baggage ->
                                BaggageInfoList(baggage)
                            }
                        } else {
                            Text(
                                text = stringResource(id = R.string.label_baggage_tracking_passenger_wo_baggage)
                                    .uppercase(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(spacingRegular),
                                textAlign = TextAlign.Center,
                                style = bodySmall,
                            )
                        }
                    }
                }

            if (state.value.showHelp) {
                // Shown only when showHelp is true. The click lambda is passed positionally as the
                // last argument and calls onNavigateToHelp.
                CardWithLink(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular)
                        .align(Alignment.CenterHorizontally),
                    icon = R.drawable.ic_help_red,
                    title = stringResource(id = R.string.title_baggage_tracking_something_wrong),
                    description = "",
                    link = stringResource(id = R.string.label_we_can_help_you),
                    { onNavigateToHelp() },
                )
            }

            var timerText: String
            // Zero selects the fixed label. Any other value replaces the {{time}} placeholder with
            // the number, so elapsedTime 5 puts "5" where {{time}} was.
            if (elapsedTime.value == 0) {
                timerText =
                    stringResource(id = R.string.label_just_a_moment_ago)
            } else {
                timerText =
                    stringResource(id = R.string.label_updated_at)
                        .replace("{{time}}", elapsedTime.value.toString())
            }
            Text(
                text = timerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )

            // The static information line always closes the column, after the timer text.
            Text(
                text = stringResource(id = R.string.label_baggage_tracking_information),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )
        }

        // Declared after the Column inside the Box, so it draws on top of the content at top
        // center. It reads the same isRefreshing flag as the pull state.
        PullRefreshIndicator(
            refreshing = state.value.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ibColorPrimaryRed500,
        )
    }
}
