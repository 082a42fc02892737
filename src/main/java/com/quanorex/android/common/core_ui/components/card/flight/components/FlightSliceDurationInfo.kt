/*
 * Lays out a flight slice summary in two rows inside a column. The first row shows the formatted
 * duration, a red dot separator, and either a direct-flight label or the stopover count. The
 * second row shows one logo per carrier followed by a single carrier label. The composable keeps
 * no state: everything comes from its arguments on each composition. Duration text and logo
 * resources come from DateExtension and DrawableUtils, and the labels come from string resources.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import kotlin.Pair

@Composable
fun FlightSliceDurationInfo(
    modifier: Modifier = Modifier,
    duration: Int,
    stopovers: Int,
    carriers: List<Pair<String, String>>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = DateExtension.getUserFriendlyDuration(duration),
                style = bodySmall,
            )

            Text(
                text = "·",
                modifier = Modifier.padding(start = spacingSemiMedium, end = spacingSemiMedium),
                color = ibColorPrimaryRed500,
            )

            // Only exactly zero gives the direct-flight label. Any other value, negatives
            // included, puts the number before the stopovers label, so 2 becomes "2 " followed by
            // that label.
            Text(
                text = if (stopovers == 0)
                    stringResource(id = R.string.label_direct_flight)
                else
                    "$stopovers ${stringResource(id = R.string.label_stopovers)}",
                style = bodySmall,
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Each pair's first element picks the logo drawable and its second element is the
            // display name. An empty list draws no logos.
            carriers.forEachIndexed { index, pairCarrier ->

                val logoModifier = Modifier.size(spacingRegular).run {
                    // End padding is added to every logo except the last, so with 3 carriers only
                    // indices 0 and 1 get spacingTiny, and no trailing gap comes before the
                    // label's own 5.dp start padding.
                    val isLastIndex = index == carriers.lastIndex
                    if (isLastIndex) {
                        this
                    } else {
                        padding(end = spacingTiny)
                    }
                }
                Image(
                    painter = painterResource(
                        id = DrawableUtils.getCarrierLogoFromString(
                            pairCarrier.first,
                        ),
                    ),
                    contentDescription = null,
                    modifier = logoModifier,
                )
            }

            // With more than one carrier a generic several-airlines string replaces the names.
            // With one carrier its name is shown. With none, firstOrNull gives null and orEmpty
            // turns it into an empty text.
            Text(
                text = if (carriers.size > 1)
                    stringResource(R.string.label_several_airlines)
                else
                    carriers.firstOrNull()?.second.orEmpty(),
                modifier = Modifier.padding(start = 5.dp),
                style = bodySmall,
            )
        }
    }
}

/**
 * Previews a single carrier with zero stopovers, which covers the direct-flight branch and the
 * single-name branch.
 */
@FontScalePreviews
@Composable
fun PreviewFlightSliceDurationInfo() {
    IberiaTheme {
        FlightSliceDurationInfo(
            duration = 79300,
            stopovers = 0,
            carriers = listOf(
                "I2" to "Iberia",
            ),
        )
    }
}
