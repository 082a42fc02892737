/*
 * Renders a flight-change price breakdown from one booking model: a thin top separator, then a
 * lazy list showing the passengers' prices, taxes and currencies, followed by earned points when
 * the model has them.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel

@Composable
fun PriceBreakDownFlightChange(priceBreakDownModel: PriceBreakDownBookingModel) {
    // The separator is grey when showAviosAndMoneyChangeCard is true and red otherwise, with
    // spacingTiny as its height.
    LineSeparator(
        color = if (priceBreakDownModel.showAviosAndMoneyChangeCard) ibColorGrey200 else ibColorPrimaryRed500,
        height = spacingTiny
    )

    LazyColumn(content = {
        item {
            // Null entries are dropped from pricePerPax before display, so the price list passed
            // here may be shorter than passengerList.
            PriceBreakDownPassengers(
                Modifier.background(ibColorWhite),
                priceBreakDownModel.passengerList,
                priceBreakDownModel.pricePerPax.filterNotNull(),
                priceBreakDownModel.taxes,
                priceBreakDownModel.contextMetadata.currencies,
                true
            )
        }
        item {
            // Reading the value into a local val lets the null check below smart-cast it to
            // non-null for PriceBreakDownEarnedPoints.
            val earnedPoints = priceBreakDownModel.pointsEarnedForBooking
            if (earnedPoints == null) {
                // no earned points, add nothing
            } else {
                // The dashed line and the points block appear together, and only when earned
                // points exist.
                DashLineSeparator(
                    modifier = Modifier
                        .padding(vertical = spacingRegular)
                )

                PriceBreakDownEarnedPoints(
                    pointsEarnedForBooking = earnedPoints
                )
            }
        }
        item {
        }
    })
}

@Composable
fun PriceBreakDownFlightChangePrv() {
    IberiaTheme {

    }
}
