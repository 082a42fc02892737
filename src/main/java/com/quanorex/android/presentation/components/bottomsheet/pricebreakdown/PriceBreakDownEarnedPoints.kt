/*
 * Shows the points a booking earns as one white row in the price breakdown: an icon, then a
 * localized sentence whose {{avios}} and {{points}} placeholders are filled from the booking's
 * aviosAmount and tierAmount. A second composable draws it inside the app theme with sample data.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.domain.entities.points.PointType
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge

@Composable
fun PriceBreakDownEarnedPoints(
    pointsEarnedForBooking: PointsEarnedForBooking
) {
    // Padding comes before background, so the bottom spacingMedium gap stays outside the white
    // fill and shows whatever lies behind it.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(bottom = spacingMedium)
            .background(ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = spacingSemiLarge)
                .padding(start = spacingRegular, end = spacingSemiLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null contentDescription, the icon is treated as decorative and accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = null,
                modifier = Modifier.size(dimenRegular)
            )
            // Each placeholder is replaced by the plain toString of its amount, with no digit
            // grouping, so an aviosAmount of 10000 appears as "10000". A null amount puts an empty
            // string in that spot rather than the word null. A placeholder missing from the
            // resource string leaves the text unchanged.
            Text(
                text = stringResource(id = R.string.label_avios_points_summary_screen)
                    .replace(
                        oldValue = "{{avios}}",
                        newValue = pointsEarnedForBooking.aviosAmount?.toString() ?: ""
                    )
                    .replace(
                        oldValue = "{{points}}",
                        newValue = pointsEarnedForBooking.tierAmount?.toString() ?: ""
                    ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingMedium),
                textAlign = TextAlign.Start,
                style = headlineMedium,
            )
        }
    }
}

@Composable
fun PriceBreakDownEarnedPointsPrev() {
    // Wrapping in IberiaTheme gives the content the app's theme, as on a real screen. The sample
    // booking lists 10000 Avios and 2100 tier points.
    IberiaTheme {
        PriceBreakDownEarnedPoints(
            pointsEarnedForBooking = PointsEarnedForBooking(
                totalPointsToEarned = listOf(
                    PointsEarnedForBooking.MonetaryAmount(amount = 10000, code = PointType.AVIOS),
                    PointsEarnedForBooking.MonetaryAmount(amount = 2100, code = PointType.TIER_POINTS)
                )
            )
        )
    }
}
