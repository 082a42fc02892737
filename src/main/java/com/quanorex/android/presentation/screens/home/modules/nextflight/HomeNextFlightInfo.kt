/*
 * Renders the home screen's next-trip module. It shows a header whose subtitle depends on the
 * error, loading and order-status state. Below the header it shows one of these: a future-flight
 * card, a single current-flight card, a swipeable pager of current-flight cards with a dot
 * indicator, an error panel, or a loading placeholder. All data comes from the
 * NextFlightInfoUiModel passed in, and user actions go back to the caller through the lambda
 * parameters. The only state held here is the pager position.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.formatStringResource
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.NextFlightInfoUiModel
import com.quanorex.android.presentation.screens.home.modules.HomeModuleHeader
import org.joda.time.Hours

/**
 * highlight is used only by the header. baggageTrackingToggle is used only on the flight cards,
 * where it is ANDed with each segment's own tracking availability.
 */
@Composable
fun HomeNextFlightInfo(
    modifier: Modifier = Modifier,
    highlight: Boolean,
    state: NextFlightInfoUiModel,
    onGoToManageMyBookingClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onGoToBoardingPassClick: () -> Unit,
    onGoToMyTripsClick: () -> Unit,
    onReloadClick: () -> Unit,
    onGoToBaggageTrackingClick: () -> Unit,
    baggageTrackingToggle: Boolean,
) {
    // The column adds only vertical padding. Each child sets its own horizontal padding:
    // spacingXLarge for the header and spacingRegular for the cards.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 0.dp,
                vertical = spacingRegular
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeModuleHeader(
            modifier = Modifier.padding(
                horizontal = spacingXLarge,
                vertical = 0.dp
            ),
            highlight = highlight,
            title = stringResource(R.string.label_your_next_travel),
            subtitle = when {
                // The error check comes first, so an error subtitle is shown even while loading or
                // when flightInfo is present. The body below checks flightInfo first instead, so
                // an error plus flight data gives an error subtitle above normal flight cards.
                state.error != IberiaCoreError.None -> {
                    stringResource(R.string.subtitle_home_flightInfo_error)
                }
                // Excluding a null flightInfo here lets the else branch use state.flightInfo
                // without a null check.
                state.isLoading || state.flightInfo == null -> {
                    stringResource(R.string.label_nextFlight_loading_header)
                }
                else -> {
                    when (val orderStatus = state.flightInfo.orderStatus) {
                        is FlightInfoUiModel.OrderStatus.Normal -> {
                            // Any fraction is dropped by toInt() before the day count is derived.
                            val hoursUntilNextFlight = state.flightInfo.hoursUntilNextFlight

                            // Whole days are found by truncating division of hours by 24: 50 hours
                            // gives 2 days, 47 gives 1 and 23 gives 0.
                            val daysUntilNextFlight = Hours
                                .hours(hoursUntilNextFlight.toInt())
                                .toStandardDays()
                                .days

                            // At least one whole day left uses the days message, for example 50
                            // hours to a city gives 2 days to that city. Otherwise the hours are
                            // checked.
                            if (daysUntilNextFlight > 0) {
                                formatStringResource(
                                    id = R.string.title_home_daysUntil_nextFlight,
                                    args = arrayOf("days", "destinationCity"),
                                    formatArgs = arrayOf<Any>(
                                        daysUntilNextFlight.toString(),
                                        state.flightInfo.arrival.city
                                    )
                                )
                            } else {
                                // Under a day but still positive, such as 5 hours, the hours
                                // message is used. Zero or negative hours show the flown label.
                                if (hoursUntilNextFlight > 0) {
                                    formatStringResource(
                                        id = R.string.title_home_hoursUntil_nextFlight,
                                        args = arrayOf("hours", "destinationCity"),
                                        formatArgs = arrayOf<Any>(
                                            hoursUntilNextFlight.toString(),
                                            state.flightInfo.arrival.city
                                        )
                                    )
                                } else {
                                    stringResource(R.string.label_home_flightInfo_flown)
                                }
                            }
                        }
                        is FlightInfoUiModel.OrderStatus.OnHold -> {
                            // Hours take precedence over minutes when both are set. If both are
                            // null the subtitle is an empty string.
                            if (orderStatus.hoursLeftOnHold != null) {
                                formatStringResource(
                                    id = R.string.title_home_timeUntil_onHold_hours,
                                    args = arrayOf("hours"),
                                    formatArgs = arrayOf(orderStatus.hoursLeftOnHold)
                                )
                            } else if (orderStatus.minutesLeftOnHold != null) {
                                formatStringResource(
                                    id = R.string.title_home_timeUntil_onHold_minutes,
                                    args = arrayOf("minutes"),
                                    formatArgs = arrayOf(orderStatus.minutesLeftOnHold)
                                )
                            } else {
                                ""
                            }
                        }
                    }
                }
            }
        )

        // Any non-null flightInfo produces flight cards, whatever the error or loading flags say.
        if (state.flightInfo != null) {
            // The threshold is strict: exactly 48 hours still gets the current-flight view, and 49
            // hours switches to the future-flight card.
            if (state.flightInfo.hoursUntilNextFlight > 48) {
                HomeFutureFlight(
                    modifier = Modifier
                        .padding(top = spacingMedium)
                        .padding(horizontal = spacingRegular),
                    flightInfo = state.flightInfo,
                    onGoToManageMyBookingClick = onGoToManageMyBookingClick
                )
            } else {
                // A single segment is drawn directly, with no pager and no dot indicator. Zero
                // segments fall to the pager branch with a page count of 0.
                if (state.flightInfo.segments.size == 1) {
                    // The card receives both its own segment and the full segment list. Baggage
                    // tracking shows only when the segment supports it and the toggle is on.
                    HomeCurrentFlight(
                        modifier = Modifier
                            .padding(top = spacingMedium)
                            .padding(horizontal = spacingRegular),
                        segment = state.flightInfo.segments.first(),
                        tripSegments = state.flightInfo.segments,
                        flightType = state.flightInfo.type,
                        hasBaggageTracking = state.flightInfo.segments.first().hasBaggageInfoAvailableTracking &&
                                baggageTrackingToggle,
                        onCheckInClick = onCheckInClick,
                        onGoToBoardingPassClick = onGoToBoardingPassClick,
                        onGoToManageMyBookingClick = onGoToManageMyBookingClick,
                        onGoToBaggageTrackingClick = onGoToBaggageTrackingClick
                    )
                } else {
                    // The remembered pager state keeps the selected page across recompositions,
                    // and the indicator below reads its current page.
                    val pagerState = rememberPagerState()

                    // The page count equals the number of segments, so each page index maps
                    // directly to a valid index in segments.
                    HorizontalPager(
                        count = state.flightInfo.segments.size,
                        state = pagerState,
                        contentPadding = PaddingValues(horizontal = spacingRegular),
                    ) { page ->
                        // Each page renders its own segment
                        HomeCurrentFlight(
                            modifier = Modifier
                                .padding(top = spacingMedium)
                                .padding(horizontal = spacingMedium),
                            segment = state.flightInfo.segments[page],
                            tripSegments = state.flightInfo.segments,
                            flightType = state.flightInfo.type,
                            hasBaggageTracking = state.flightInfo.segments[page].hasBaggageInfoAvailableTracking &&
                                    baggageTrackingToggle,
                            onCheckInClick = onCheckInClick,
                            onGoToBoardingPassClick = onGoToBoardingPassClick,
                            onGoToManageMyBookingClick = onGoToManageMyBookingClick,
                            onGoToBaggageTrackingClick = onGoToBaggageTrackingClick
                        )
                    }

                    // A Spacer with top padding only inserts a vertical gap of spacingRegular
                    // between the pager and the dots.
                    Spacer(modifier = Modifier.padding(top = spacingRegular))

                    // pageCount comes from the pager state, which matches the segment count given
                    // to the pager. Reading currentPage makes the dots recompose as the user
                    // swipes.
                    HorizontalPagerDotIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        count = pagerState.pageCount,
                        selectedIndex = pagerState.currentPage,
                        selectedColor = ibColorWhite,
                        unselectedColor = graySemiLight
                    )
                }
            }
        } else if (state.error != IberiaCoreError.None) {
            // Reached only when flightInfo is null and an error is set. The retry and my-trips
            // callbacks are passed through unchanged.
            HomeNextFlightError(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular),
                error = state.error,
                onGoToMyTripsClick = onGoToMyTripsClick,
                onReloadClick = onReloadClick
            )
        } else {
            // Reached when flightInfo is null and there is no error. This covers the loading flag
            // and also a null flightInfo with loading false, which matches the loading subtitle
            // the header shows in that case.
            HomeNextFlightLoading(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular)
            )
        }
    }
}
