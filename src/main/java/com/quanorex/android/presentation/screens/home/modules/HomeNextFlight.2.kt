/*
 * Renders the home screen's next-flight module as a header plus one body block, both derived from
 * the same NextFlightInfoUiModel. The header subtitle is chosen by error first, then flight data
 * when not loading, then a loading text; within flight data, on-hold time beats the departure
 * countdown. The body is chosen by flight info first: a future-flight card above the 48-hour
 * threshold, otherwise current-flight cards, and only without flight info an error panel or a
 * loading placeholder. Callbacks pass straight through to the child cards.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.presentation.screens.home.model.NextFlightInfoUiModel
import com.quanorex.android.presentation.theme.SpacingMedium
import com.quanorex.android.presentation.theme.SpacingRegular
import com.quanorex.android.presentation.theme.SpacingXLarge
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.utils.formatStringResource
import org.joda.time.Hours

// Flights departing later than this are shown as a future flight card.
private const val TIME_UNTIL_FLIGHT_HOURS_THRESHOLD = 48

/**
 * highlight only reaches the header, and baggageTrackingToggle is combined with each segment's
 * hasBaggageTracking, so baggage tracking shows only when both are true.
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
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 0.dp, vertical = SpacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeModuleHeader(
            modifier = Modifier.padding(horizontal = SpacingXLarge, vertical = 0.dp),
            highlight = highlight,
            title = stringResource(R.string.label_your_next_travel),
            subtitle = when {
                // An error wins over loading and flight data for the subtitle, even when
                // flightInfo is also present.
                model.error != IberiaError.None -> stringResource(R.string.subtitle_home_flightInfo_error)
                // While loading, or with neither error nor flight info, the subtitle falls through
                // to the loading header.
                !model.isLoading && model.flightInfo != null -> {
                    model.flightInfo.run {
                        when {
                            // On-hold time is checked before the departure countdown, and hours
                            // before minutes, so if both hold values are set only the hours text
                            // appears.
                            hoursLeftOnHold != null -> {
                                // The placeholder names and values arrays are paired by position,
                                // so their order must match.
                                formatStringResource(
                                    R.string.title_home_timeUntil_onHold_hours,
                                    arrayOf("hours"),
                                    arrayOf(hoursLeftOnHold)
                                )
                            }

                            minutesLeftOnHold != null -> {
                                formatStringResource(
                                    R.string.title_home_timeUntil_onHold_minutes,
                                    arrayOf("minutes"),
                                    arrayOf(minutesLeftOnHold)
                                )
                            }

                            else -> {
                                val hoursLeft = hoursUntilNextFlight
                                // Joda converts hours to whole standard days by dividing by 24 and
                                // truncating: 47 hours gives 1 day, 23 hours gives 0.
                                val days = Hours.hours(hoursLeft.toInt()).toStandardDays().days
                                // For example, 30 hours gives days = 1, so the days message with
                                // the arrival city is shown instead of an hour count.
                                if (days > 0) {
                                    formatStringResource(
                                        R.string.title_home_daysUntil_nextFlight,
                                        arrayOf("days", "destinationCity"),
                                        arrayOf(days, arrival.city)
                                    )
                                } else {
                                    // Only 1 to 23 hours reach the hours message; zero or negative
                                    // hours mean the flight is treated as flown.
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
        // The comparison is strict, so exactly 48 hours takes the current-flight branch and 49
        // hours shows the future card, whose click opens booking management.
        if (model.flightInfo != null && model.flightInfo.hoursUntilNextFlight > TIME_UNTIL_FLIGHT_HOURS_THRESHOLD) {
            HomeFutureFlight(
                modifier = Modifier
                    .padding(top = SpacingMedium)
                    .padding(horizontal = SpacingRegular),
                model = model.flightInfo,
                onClick = onGoToManageMyBookingClick)
        } else if (model.flightInfo != null
            && model.flightInfo.hoursUntilNextFlight <= TIME_UNTIL_FLIGHT_HOURS_THRESHOLD) {
            // A single segment is shown directly, with no pager or dot indicator.
            if (model.flightInfo.segments.size == 1) {
                // The whole segment list is passed alongside the one being displayed.
                HomeCurrentFlight(
                    modifier = Modifier
                        .padding(top = SpacingMedium)
                        .padding(horizontal = SpacingRegular),
                    segmentInfo = model.flightInfo.segments.first(),
                    segmentInfos = model.flightInfo.segments,
                    flightType = model.flightInfo.type,
                    showBaggageTracking = model.flightInfo.segments.first().hasBaggageTracking && baggageTrackingToggle,
                    onGoToCheckInClick = onCheckInClick,
                    onGoToBoardingPassClick = onGoToBoardingPassClick,
                    onGoToManageMyBookingClick = onGoToManageMyBookingClick,
                    onGoToBaggageTrackingClick = onGoToBaggageTrackingClick
                )
            } else {
                // The remembered pager state keeps the selected page across recompositions; an
                // empty segments list also lands here with zero pages.
                val pagerState = rememberPagerState()
                // Each page index selects its own segment and that segment's baggage flag, while
                // the flight type and callbacks are shared by all pages.
                HorizontalPager(
                    count = model.flightInfo.segments.size,
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = SpacingRegular)
                ) { page ->
                    HomeCurrentFlight(
                        modifier = Modifier
                            .padding(top = SpacingMedium)
                            .padding(horizontal = SpacingMedium),
                        segmentInfo = model.flightInfo.segments[page],
                        segmentInfos = model.flightInfo.segments,
                        flightType = model.flightInfo.type,
                        showBaggageTracking = model.flightInfo.segments[page].hasBaggageTracking && baggageTrackingToggle,
                        onGoToCheckInClick = onCheckInClick,
                        onGoToBoardingPassClick = onGoToBoardingPassClick,
                        onGoToManageMyBookingClick = onGoToManageMyBookingClick,
                        onGoToBaggageTrackingClick = onGoToBaggageTrackingClick
                    )
                }
                // The spacer adds a gap between the pager and the dots through its top padding.
                Spacer(modifier = Modifier.padding(top = SpacingRegular))
                // Dot count and active dot are read from the pager state, so the indicator follows
                // the user's swipes.
                HorizontalPagerDotIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    howMany = pagerState.pageCount,
                    activeIndex = pagerState.currentPage,
                    color = ibColorWhite,
                    colorActiveIndex = graySemiLight
                )
            }
        } else if (model.error != IberiaError.None) {
            // The error panel appears only when there is no flight info, and offers both My Trips
            // navigation and a reload.
            HomeNextFlightError(
                modifier = Modifier
                    .padding(top = SpacingMedium)
                    .padding(horizontal = SpacingRegular),
                e = model.error,
                onGoToMyTripsClick = onGoToMyTripsClick,
                onReloadClick = onReloadClick
            )
        } else {
            // The placeholder shows whenever there is neither flight info nor an error, whatever
            // isLoading says.
            HomeNextFlightLoading(
                modifier = Modifier
                    .padding(top = SpacingMedium)
                    .padding(horizontal = SpacingRegular)
            )
        }
    }
}
