/*
 * Shows a bottom sheet that lists flight itineraries. It draws a grey, full-width column with a
 * white close button at the top. If the list is not null, a lazy list follows, giving each
 * FlightInfo a header and then one FlightInfoSegmentItem per segment. The header shows the
 * formatted departure date and time, the arrival time, the first and last segment airport codes
 * and a day offset. Each segment row is told its following segment, whether it is first and
 * whether a stopover follows it. A preview wraps a two-segment sample in IberiaTheme.
 */
package com.quanorex.android.presentation.components.bottomsheet.flightinfo

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.BasicSegmentModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.presentation.components.flight.FlightInfoSegmentItem
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingXLarge

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * Holds no state of its own: closing is left to the caller through onCloseClick. A null list shows
 * only the close button. An empty list shows the button plus the trailing spacer item.
 */
@Composable
fun BottomSheetFlightInfo(
    list: List<FlightInfo>?,
    onCloseClick: () -> Unit
) {
    // Centring the children horizontally places the close button in the middle. The horizontal
    // padding applies to the button and the list alike.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(horizontal = spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The modifiers apply in order, so the top padding sits outside the clipped area. The
        // button is then a dimenLarge square whose corner radius equals its side length. Compose
        // scales oversized corners down to fit, so the white background comes out round.
        IconButton(
            modifier = Modifier
                .padding(top = spacingRegular)
                .clip(RoundedCornerShape(dimenLarge))
                .size(dimenLarge)
                .background(ibColorWhite),
            onClick = onCloseClick
        ) {
            Icon(imageVector = Icons.Filled.Close, null)
        }

        // Only the null check matters here: inside the block the parameter is smart-cast, so
        // `list` is used directly instead of `it`.
        list?.let {
            LazyColumn {
                // The header's airport codes come from the first segment's departure and the last
                // segment's arrival, not from departureAirportCode or arrivalAirportCode. first()
                // and last() throw on an empty segment list, so each FlightInfo needs at least one
                // segment. plusDays counts calendar dates, not elapsed hours. For example, leaving
                // at 23:30 on the 3rd and arriving at 01:10 on the 5th gives 2, a same-day arrival
                // gives 0, and an earlier arrival date would give a negative number.
                itemsIndexed(list) { _, flightFlightInfo ->
                    BottomSheetFlightInfoHeader(
                        departureDate = flightFlightInfo.departureDateTime.toSelectedFormat(
                            DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
                        ),
                        departureTime = flightFlightInfo.departureDateTime.toSelectedFormat(
                            DateExtension.TimeFormat.HOUR_MINUTE
                        ),
                        departureCityCode = flightFlightInfo.segments.first().departure.airport.code,
                        arrivalTime = flightFlightInfo.arrivalDateTime.toSelectedFormat(
                            DateExtension.TimeFormat.HOUR_MINUTE
                        ),
                        arrivalCityCode = flightFlightInfo.segments.last().arrival.airport.code,
                        plusDays = ChronoUnit.DAYS.between(
                            flightFlightInfo.departureDateTime.toLocalDate(),
                            flightFlightInfo.arrivalDateTime.toLocalDate()
                        ).toInt()
                    )

                    // Separates the header from the first segment row inside the same lazy item.
                    Spacer(Modifier.padding(top = spacingXLarge))

                    // All segments of one flight are composed eagerly within a single lazy item,
                    // so they scroll as one block. hasStopOver is true for every segment except
                    // the last whenever stopsNumber is above zero. The exact stopsNumber value is
                    // never used beyond that check. For example, with two segments and stopsNumber
                    // 2, index 0 gets true and index 1 gets false.
                    flightFlightInfo.segments.forEachIndexed { index, segment ->
                        FlightInfoSegmentItem(
                            currentSegment = segment,
                            nextSegment = if (index != flightFlightInfo.segments.lastIndex) {
                                // Reading index + 1 cannot go out of bounds because the lastIndex
                                // check excludes the final segment. With two segments, index 0
                                // receives segments[1].
                                flightFlightInfo.segments[index + 1]
                            } else {
                                // The last segment has no successor, so it receives null.
                                null
                            },
                            isFirstAirport = index == 0,
                            hasStopOver = flightFlightInfo.stopsNumber > 0 && index != flightFlightInfo.segments.lastIndex
                        )
                    }
                }

                // Added once, after all flights rather than per flight, so the final segment row
                // gets extra room above the bottom edge of the sheet.
                item {
                    Spacer(Modifier.padding(top = spacingRegular, bottom = spacingLarge))
                }
            }
        }
    }
}

/**
 * showSystemUi renders the preview inside a device frame with the system bars.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewBottomSheetFlightInfo() {
    // The theme wrapper supplies the colours and typography that the sheet's children read.
    IberiaTheme {
        // Every date here is LocalDateTime.now(), so departure and arrival show the same time and
        // plusDays is 0. The segments chain LBA to HUM to NCL, so the header shows LBA and NCL
        // taken from the segments. stopsNumber 2 with two segments marks only the first segment as
        // having a stopover.
        BottomSheetFlightInfo(
            list = listOf(
                FlightInfo(
                    departureDateTime = LocalDateTime.now(),
                    arrivalDateTime = LocalDateTime.now(),
                    departureAirportCode = "LBA",
                    arrivalAirportCode = "NCL",
                    segments = listOf(
                        BasicSegmentModel(
                            segmentId = "LBAHUM",
                            departureDateTime = LocalDateTime.now(),
                            arrivalDateTime = LocalDateTime.now(),
                            departure = SegmentEventModel(
                                airport = AirportModel(code = "LBA", description = "Leeds Bradford"),
                                city = SegmentCityModel(code = "LBA", description = "Leeds", geolocation = Geolocation(latitude = 1.0, longitude = 2.0)),
                                country = Country(code = "GB"),
                                terminal = "1"
                            ),
                            arrival = SegmentEventModel(
                                airport = AirportModel(code = "HUM", description = "Humberside"),
                                city = SegmentCityModel(code = "HUM", description = "Hull", geolocation = Geolocation(latitude = 1.0, longitude = 2.0)),
                                country = Country(code = "GB"),
                                terminal = "1"
                            ),
                            flight = FlightModel(
                                marketingCarrier = Carrier.IB,
                                operationalCarrier = Carrier.IB,
                                marketingFlightNumber = "654",
                                operationalDisclosure = "I",
                                aircraft = Aircraft(code = "320", description = "A320"),
                                operationalFlightNumber = "654"
                            ),
                            overnight = false,
                            waitingTime = 0,
                            duration = 10,
                            cabin = null
                        ),
                        BasicSegmentModel(
                            segmentId = "HUMNCL",
                            departureDateTime = LocalDateTime.now(),
                            arrivalDateTime = LocalDateTime.now(),
                            departure = SegmentEventModel(
                                airport = AirportModel(code = "HUM", description = "Humberside"),
                                city = SegmentCityModel(code = "HUM", description = "Hull", geolocation = Geolocation(latitude = 1.0, longitude = 2.0)),
                                country = Country(code = "GB"),
                                terminal = "1"
                            ),
                            arrival = SegmentEventModel(
                                airport = AirportModel(code = "NCL", description = "Newcastle upon Tyne"),
                                city = SegmentCityModel(code = "NCL", description = "Newcastle", geolocation = Geolocation(latitude = 1.0, longitude = 2.0)),
                                country = Country(code = "GB"),
                                terminal = "1"
                            ),
                            flight = FlightModel(
                                marketingCarrier = Carrier.IB,
                                operationalCarrier = Carrier.IB,
                                marketingFlightNumber = "654",
                                operationalDisclosure = "I",
                                aircraft = Aircraft(code = "320", description = "A320"),
                                operationalFlightNumber = "654"
                            ),
                            overnight = false,
                            waitingTime = 0,
                            duration = 10,
                            cabin = null
                        )
                    ),
                    stopsNumber = 2
                )
            ),
            onCloseClick = {}
        )
    }
}
