/*
 * Draws the cost strip of an availability flight card as one grey row: a price item on the left,
 * then a primary-tinted right arrow. The caller's price and flags go straight through to the price
 * item, and this row adds no state of its own.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.availability.components.UiPriceItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiPrice

/**
 * The caller's modifier applies only to the outer row. The price item gets a fresh Modifier, so
 * size or padding set by the caller never reaches it.
 */
@Composable
fun AvailabilityFlightUiCostSection(
    modifier: Modifier = Modifier,
    uiPrice: UiPrice,
    showAviosDiscount: Boolean,
    cheapestFlight: Boolean,
) {

    // SpaceAround splits the leftover width evenly around both children. Top alignment together
    // with the icon's top padding places the arrow at a fixed offset from the row's top edge, so
    // it does not centre against a tall price item.
    Row(
        modifier = modifier
            .background(color = ibColorGrey100),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {

        UiPriceItem(
            modifier = Modifier,
            cheapestFlight = cheapestFlight,
            uiPrice = uiPrice,
            showAviosDiscount = showAviosDiscount
        )

        // A null contentDescription leaves the arrow out of accessibility announcements. The tint
        // follows the theme's primary colour, so it only looks right inside a MaterialTheme.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = spacingMedium, top = spacingLarge, end = spacingMedium)
                .size(dimenRegular),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Preview entry point. The font-scale preview annotation renders it at several text scales, and
 * the content is wrapped in IberiaTheme and a Surface.
 */
@Composable
@FontScalePreviews
private fun AvailabilityFlightUiCostSectionPrev() {
    IberiaTheme {
        Surface {
        }
    }
}
