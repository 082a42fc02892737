/*
 * Renders one flight option's summary from a single AvailabilityFlightInfoSectionUiModel.
 * Departure and arrival times, city codes and the day offset are shown on top. Below them, a row
 * holds the duration, stopovers and carriers, with an optional discount badge at its far end. This
 * composable reads no state of its own, and flightInfoUiModel is not read here. Three previews
 * feed sample models covering the all-flags-on, all-flags-off and two-carrier cases.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceDurationInfo
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

/**
 * The caller's modifier is applied only to the outer Column. Child composables get fresh
 * Modifiers, so caller padding or size never reaches them directly.
 */
@Composable
fun AvailabilityFlightUiInfoSection(
    modifier: Modifier = Modifier,
    uiModel: AvailabilityFlightInfoSectionUiModel
) {
    // SpaceBetween only spreads the two children apart when the incoming constraints give the
    // Column more height than they need. With wrap-content height they simply stack.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The times are passed through as preformatted strings. plusDays is handed on unchanged,
        // so any day-offset rendering happens inside FlightSliceJourneyInfo.
        FlightSliceJourneyInfo(
            modifier = Modifier,
            departureTime = uiModel.departureTime,
            departureCityCode = uiModel.departureCityCode,
            arrivalTime = uiModel.arrivalTime,
            arrivalCityCode = uiModel.arrivalCityCode,
            plusDays = uiModel.plusDays
        )
        // SpaceBetween pins the duration block to the start and the badge to the end. Bottom
        // alignment lines up their lower edges, and both carry the same bottom padding, so they
        // rest on one line.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // distinct() compares whole pairs, so only exact code-and-name duplicates collapse.
            // For example, two "IB" to "Iberia" entries become one, but "IB" to "Iberia" and "IB"
            // to "Iberia Express" both stay.
            FlightSliceDurationInfo(
                modifier = Modifier
                    .padding(
                        top = spacingSemiRegular,
                        bottom = spacingSemiRegular
                    ),
                duration = uiModel.duration,
                stopovers = uiModel.stopovers,
                carriers = uiModel.carriers.distinct()
            )
            // Whether any badge appears is decided by showImageDiscount(). The when below only
            // picks which drawable to draw once that check passes.
            if (uiModel.showImageDiscount()) {
                Image(
                    modifier =
                    Modifier.padding(bottom = spacingSemiRegular),
                    painter = painterResource(
                        when {
                            // The branch order sets the priority: corporate, then Santander, then
                            // university cards. With several flags true, the first match wins, so
                            // the first preview shows the corporate icon. The else branch draws
                            // the Iberia cards icon without checking showIberiaCardsDiscount. A
                            // null contentDescription makes the badge decorative for accessibility
                            // services.
                            uiModel.showCorporateDiscount -> R.drawable.ic_corporate_discount
                            uiModel.showSantanderDiscount -> R.drawable.ic_partner_santander_vertical
                            uiModel.showUniversityCardsDiscount -> R.drawable.ic_partner_university_vertical
                            else -> R.drawable.ic_partner_iberia_cards_vertical
                        }
                    ),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Every discount flag is true here, so this preview exercises the priority order and shows the
 * corporate badge if showImageDiscount() allows it.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "FlightUiInfoSection1")
@Composable
fun PreviewAvailabilityFlightUiInfoSection() {
    IberiaTheme() {
        AvailabilityFlightUiInfoSection(
            modifier = Modifier
                .padding(),
            uiModel = AvailabilityFlightInfoSectionUiModel(
                departureTime = "9:30",
                departureCityCode = "MAD",
                arrivalTime = "12:30",
                arrivalCityCode = "FCO",
                plusDays = 3,
                duration = 135,
                stopovers = 0,
                carriers = listOf(
                    "IB" to "Iberia"
                ),
                flightInfoUiModel = FlightInfoUiModel(emptyList()),
                showCorporateDiscount = true,
                showSantanderDiscount = true,
                showUniversityCardsDiscount = true,
                showIberiaCardsDiscount = true,
            )
        )
    }
}

/**
 * All flags are false and two carriers are listed, which shows the carriers layout without a
 * badge.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "FlightUiInfoSection2")
@Composable
fun PreviewAvailabilityFlightUiInfoSection2() {
    IberiaTheme() {
        AvailabilityFlightUiInfoSection(
            modifier = Modifier
                .padding(),
            uiModel = AvailabilityFlightInfoSectionUiModel(
                departureTime = "16:30",
                departureCityCode = "MAD",
                arrivalTime = "20:30",
                arrivalCityCode = "HND",
                plusDays = 1,
                duration = 630,
                stopovers = 1,
                carriers = listOf(
                    "I2" to "Iberia Express",
                    "IB" to "Iberia"
                ),
                flightInfoUiModel = FlightInfoUiModel(emptyList()),
                showCorporateDiscount = false,
                showSantanderDiscount = false,
                showUniversityCardsDiscount = false,
                showIberiaCardsDiscount = false,
            )
        )
    }
}

/**
 * This is the same carriers as the second preview in reverse order, with the same false flags. It
 * shows that distinct() keeps the given order of the list.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "FlightUiInfoSection3")
@Composable
fun PreviewAvailabilityFlightUiInfoSection3() {
    IberiaTheme() {
        AvailabilityFlightUiInfoSection(
            modifier = Modifier
                .padding(),
            uiModel = AvailabilityFlightInfoSectionUiModel(
                departureTime = "12:45",
                departureCityCode = "HND",
                arrivalTime = "6:50",
                arrivalCityCode = "MAD",
                plusDays = 1,
                duration = 135,
                stopovers = 1,
                carriers = listOf(
                    "IB" to "Iberia",
                    "I2" to "Iberia Express"
                ),
                flightInfoUiModel = FlightInfoUiModel(emptyList()),
                showCorporateDiscount = false,
                showSantanderDiscount = false,
                showUniversityCardsDiscount = false,
                showIberiaCardsDiscount = false,
            )
        )
    }
}
