/*
 * Draws one flight's summary for an availability list: a journey line with times and city codes on
 * top, then a row with duration, stopover and carrier details on the left and at most one discount
 * badge on the right. Most parameters pass straight to FlightSliceJourneyInfo and
 * PanelFlightDurationInfo. Only the carrier de-duplication and the badge choice are decided here.
 * Three previews render it in light and dark themes with different flag sets.
 */
package com.quanorex.android.presentation.components.flight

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
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.domain.common.entities.common.Carrier

/**
 * Stateless: everything shown comes from the parameters. Duration is forwarded unchanged, and the
 * previews pass it as (4 * 60) + 30 = 270.
 */
@Composable
fun AvailabilityFlightInfoSection(
    modifier: Modifier = Modifier,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    plusDays: Int,
    duration: Int,
    stopovers: Int,
    carriers: List<Carrier>,
    showCorporateDiscount: Boolean,
    showSantanderDiscount: Boolean,
    showIberiaCardsDiscount: Boolean,
    showUniversityCardsDiscount: Boolean,
) {
    // The caller's modifier is applied to this Column only, with fillMaxWidth added after it.
    // SpaceBetween only spreads the children apart if that modifier gives the Column extra height.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // This receives a fresh Modifier, so padding or sizing from the caller never reaches the
        // journey line.
        FlightSliceJourneyInfo(
            modifier = Modifier,
            departureTime = departureTime,
            departureCityCode = departureCityCode,
            arrivalTime = arrivalTime,
            arrivalCityCode = arrivalCityCode,
            plusDays = plusDays
        )
        // SpaceBetween pushes the badge to the far end of the row. Bottom alignment, together with
        // the badge's bottom padding matching the panel's bottom padding, lines their lower edges
        // up.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // distinct() drops repeated carriers and keeps the order in which each first appears.
            // For example, [IB, IB, FI] becomes [IB, FI].
            PanelFlightDurationInfo(
                modifier = Modifier.padding(
                    top = spacingSemiRegular,
                    bottom = spacingSemiRegular
                ),
                duration = duration,
                stopovers = stopovers,
                carriers = carriers.distinct()
            )
            // This guard is required because the when below always yields an image through its
            // else branch. Without it, the fourth badge would appear when no flag is set.
            if (showCorporateDiscount || showSantanderDiscount || showIberiaCardsDiscount || showUniversityCardsDiscount) {
                Image(
                    painter = painterResource(
                        id = when {
                            // Precedence runs top-down. If showCorporateDiscount and
                            // showUniversityCardsDiscount are both true, only the corporate icon
                            // is drawn. The image has a null contentDescription, so accessibility
                            // services treat it as decorative.
                            showCorporateDiscount -> R.drawable.ic_corporate_discount
                            showSantanderDiscount -> R.drawable.ic_partner_santander_vertical
                            showUniversityCardsDiscount -> R.drawable.ic_partner_university_vertical
                            else -> R.drawable.ic_partner_iberia_cards_vertical
                        }
                    ),
                    modifier = Modifier
                        .padding(bottom = spacingSemiRegular),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * No flag is set, so no badge is drawn. This preview also shows plusDays = 1 with one stopover.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightInfoSection() {
    IberiaTheme {
        AvailabilityFlightInfoSection(
            modifier = Modifier,
            departureTime = "17:20",
            departureCityCode = "MAD",
            arrivalTime = "17:20",
            arrivalCityCode = "BIO",
            plusDays = 1,
            duration = (4 * 60) + 30,
            stopovers = 1,
            carriers = listOf(Carrier.IB, Carrier.FI, Carrier.YW),
            showCorporateDiscount = false,
            showSantanderDiscount = false,
            showIberiaCardsDiscount = false,
            showUniversityCardsDiscount = false
        )
    }
}

/**
 * Only the fourth flag is true, so the badge comes from the else branch. Zero plusDays and
 * stopovers are shown here.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightInfoSection2() {
    IberiaTheme {
        AvailabilityFlightInfoSection(
            modifier = Modifier,
            departureTime = "17:20",
            departureCityCode = "MAD",
            arrivalTime = "17:20",
            arrivalCityCode = "BIO",
            plusDays = 0,
            duration = (4 * 60) + 30,
            stopovers = 0,
            carriers = listOf(Carrier.IB, Carrier.FI, Carrier.YW),
            showCorporateDiscount = false,
            showSantanderDiscount = false,
            showIberiaCardsDiscount = true,
            showUniversityCardsDiscount = false
        )
    }
}

/**
 * Only showUniversityCardsDiscount is true, so the third branch of the when selects the badge.
 */
@PreviewLightDark
@Composable
fun PreviewAvailabilityFlightInfoSection3() {
    IberiaTheme {
        AvailabilityFlightInfoSection(
            modifier = Modifier,
            departureTime = "17:20",
            departureCityCode = "MAD",
            arrivalTime = "17:20",
            arrivalCityCode = "BIO",
            plusDays = 0,
            duration = (4 * 60) + 30,
            stopovers = 0,
            carriers = listOf(Carrier.IB, Carrier.FI, Carrier.YW),
            showCorporateDiscount = false,
            showSantanderDiscount = false,
            showIberiaCardsDiscount = false,
            showUniversityCardsDiscount = true
        )
    }
}
