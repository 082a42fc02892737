/*
 * Defines two internal composable lambdas stored as properties of an object rather than as
 * functions, so callers invoke them as values. The first renders HomeSpecialFlight inside a red
 * Box with fixed sample arguments and no-op callbacks. The second has a ColumnScope receiver, so
 * it can only be invoked inside a Column, and it draws one horizontal row of icon, label and
 * arrow.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Holding the composables as properties means they are called like lambdas, for example
 * HomeSpecialFlightPreview().
 */
object HomeSpecialFlightComposables {

    // Preview content: the special flight module on a red background with sample data.
    internal val HomeSpecialFlightPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(ibColorPrimaryRed500),
            contentAlignment = Alignment.TopStart
        ) {
            // A null hold time and no other disruptions fix the sample to that case, and the empty
            // callbacks make taps do nothing.
            HomeSpecialFlight(
                modifier = Modifier,
                locator = "LOCATOR",
                surname = "SURNAME",
                origin = "MAD",
                destination = "SCQ",
                onHoldRemainingTime = null,
                existsOtherDisruptions = false,
                onMyTrips = {},
                onMMBClick = { _, _ -> }
            )
        }
    }

    // Card content: ribbon icon, module label and a round arrow.
    internal val HomeSpecialFlightLabelPreview: @Composable ColumnScope.() -> Unit = HomeSpecialFlightLabel@ {
        // Each child overrides the Top alignment with align(CenterVertically), so all three end up
        // vertically centered.
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before size, so the padding sits outside the dimenLarge box instead of
            // shrinking the image; a null description marks it as decorative.
            Image(
                painter = painterResource(R.drawable.ic_ribbon_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = spacingRegular)
                    .padding(vertical = spacingRegular)
                    .size(dimenLarge)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives the text all width left over by the image and the arrow, which
            // pushes the arrow to the end edge.
            Text(
                text = stringResource(R.string.label_disruption_special_flight_home_module),
                modifier = Modifier
                    .weight(1f)
                    .padding(spacingRegular, spacingRegular)
                    .align(Alignment.CenterVertically),
                style = headlineMedium
            )
            // clip and background come after size and padding, so the grey circle covers only the
            // dimenRegular area and not the padding.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = spacingRegular)
                    .padding(vertical = spacingRegular)
                    .align(Alignment.CenterVertically)
                    .size(dimenRegular)
                    .clip(CircleShape)
                    .background(ibColorGrey100)
            )
        }
    }
}
