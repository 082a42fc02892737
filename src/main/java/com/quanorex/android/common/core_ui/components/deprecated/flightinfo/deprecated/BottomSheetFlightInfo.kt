/*
 * Draws a deprecated flight-info sheet: a grey full-width column with a close button on top, then
 * a lazy list with one block per flight. Each block is a header built from that flight's formatted
 * departure and arrival times, its first and last airport codes and a calendar-day offset,
 * followed by one segment row per leg. Each row is given the leg after it. When the model is null,
 * only the close button is shown.
 */
package com.quanorex.android.common.core_ui.components.deprecated.flightinfo.deprecated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.common.FlightInfo

import java.time.temporal.ChronoUnit

/**
 * Use FlightInfoBottomSheet
 * */
@Composable
@Deprecated("Use FlightInfoBottomSheet")
fun BottomSheetFlightInfo(
    modifier: Modifier = Modifier,
    flightInfoModel: List<FlightInfo>?,
    onCloseClick: () -> Unit,
) {
    // The column adds only horizontal padding, so the top gap comes from the close button's own
    // top padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ibColorGrey100)
            .padding(horizontal = spacingRegular, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here: the clip comes before the size and the white background, so
        // the background is drawn inside the rounded shape.
        IconButton(
            modifier =
                Modifier
                    .padding(top = spacingRegular, start = 0.dp, end = 0.dp, bottom = 0.dp)
                    .clip(shape = RoundedCornerShape(dimenLarge))
                    .size(dimenLarge)
                    .background(color = ibColorWhite),
            onClick = onCloseClick
        ) {
            // The icon has no content description and no click handler of its own, and taps reach
            // onCloseClick through the enclosing IconButton.
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = null,
            )
        }
        // A null list skips the LazyColumn entirely. An empty list still builds it, holding only
        // the trailing spacer item.
        flightInfoModel?.let { flightInfoList ->
            LazyColumn {
                // Each FlightInfo needs at least one segment, because first() and last() throw on
                // an empty list. plusDays compares dates only and ignores clock times: departing
                // 23:30 on the 1st and arriving 06:10 on the 3rd gives 2.
                itemsIndexed(flightInfoList) { _, info ->
                    BottomSheetFlightInfoHeader(
                        departureDate = info.departureDateTime.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED),
                        departureTime = info.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                        departureCityCode = info.segments.first().departure.airport.code,
                        arrivalTime = info.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                        arrivalCityCode = info.segments.last().arrival.airport.code,
                        plusDays = ChronoUnit.DAYS.between(
                            info.departureDateTime.toLocalDate(),
                            info.arrivalDateTime.toLocalDate()
                        ).toInt()
                    )
                    // This spacer has no size set, so its height comes only from its top padding
                    // of spacingXLarge.
                    Spacer(
                        modifier = Modifier
                            .padding(
                                top = spacingXLarge,
                                start = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                    )
                    // Every segment is paired with the one after it, and the last is paired with
                    // null. hasStopOver is true for each leg but the last when stopsNumber is
                    // above zero. For example, with three legs and two stops, legs 0 and 1 get
                    // true and leg 2 gets false.
                    info.segments.forEachIndexed { index, segment ->
                        val isLast = index == info.segments.lastIndex
                        val nextFlightSegment =
                            if (isLast) null else info.segments[index + 1]
                        FlightInfoSegmentItem(
                            currentSegment = segment,
                            nextSegment = nextFlightSegment,
                            isFirstAirport = index == 0,
                            hasStopOver = info.stopsNumber > 0 && !isLast
                        )
                    }
                }
                // One item added after all flights, with zero width and spacingRegular height,
                // leaves a gap at the bottom of the list.
                item {
                    Spacer(
                        modifier = Modifier
                            .size(
                                width = 0.dp,
                                height = spacingRegular
                            )
                    )
                }
            }
        }
    }
}

/**
 * The theme's content block is empty, so this composable draws nothing from this file.
 */
@Composable
fun PreviewBottomSheetFlightInfo() {
    IberiaTheme {
    }
}
