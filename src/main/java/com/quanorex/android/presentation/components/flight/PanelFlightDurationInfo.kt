/*
 * Renders a two-row flight summary in a Compose Column. The top row shows the formatted duration,
 * a red middle-dot separator and a stops label. The bottom row shows one small logo per carrier,
 * followed by either that carrier's name or a several-airlines label. PreviewPanelDurationInfo
 * wraps the panel in IberiaTheme with sample data.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.presentation.screens.recommendeddestinations.getUserFriendlyDurationFlight

/**
 * The carriers list must not be empty, because the carriers label reads its first element when
 * there is only one carrier.
 */
@Composable
fun PanelFlightDurationInfo(
    modifier: Modifier = Modifier,
    duration: Int,
    stopovers: Int,
    carriers: List<Carrier>
){

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Turning the integer duration into display text is left entirely to
            // getUserFriendlyDurationFlight.
            Text(
                text = getUserFriendlyDurationFlight(duration),
                style = bodySmall
            )
            Text(
                text = "·",
                color = ibColorPrimaryRed500,
                modifier = Modifier.padding(start = spacingSemiMedium, end = spacingSemiMedium)
            )
            // A stopovers value of 0 selects the direct-flight label. Any other value, such as 2,
            // becomes "2 " followed by the stopovers string resource.
            Text(
                text = if(stopovers == 0) stringResource(R.string.label_direct_flight) else "$stopovers " + stringResource(
                    R.string.label_stopovers
                ),
                style = bodySmall
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            carriers.forEachIndexed { i, carrier ->

                var logoModifier = Modifier
                    .size(spacingRegular)

                // End padding goes on every logo but the last, so it only spaces logos from each
                // other. The 5.dp start padding on the following Text separates the final logo
                // from the label.
                if(i != carriers.lastIndex) {
                    logoModifier = logoModifier.padding(end = spacingTiny)
                }

                // Each logo drawable is looked up from the carrier's code, not its name. No
                // content description is set, since the text after the logos names the carrier or
                // says there are several.
                Image(
                    modifier = logoModifier,
                    painter = painterResource(DrawableUtils.getCarrierLogoFromString(carrier.code)),
                    contentDescription = null,
                )
            }

            // With two or more carriers the several-airlines label is shown. With exactly one, its
            // name is shown. An empty list makes first() throw NoSuchElementException.
            Text(
                text = if(carriers.size > 1) stringResource(R.string.label_several_airlines) else carriers.first().name ,
                modifier = Modifier.padding(start = 5.dp),
                style = bodySmall
            )

        }

    }

}


/**
 * Sample data of 180 with 0 stopovers and two carriers shows the direct-flight label, two logos
 * and the several-airlines label.
 */
@Composable
fun PreviewPanelDurationInfo(){
    IberiaTheme {
        PanelFlightDurationInfo(
            duration = 180,
            stopovers = 0,
            carriers = listOf(
                Carrier("IB", "Iberia"),
                Carrier("AA", "Aerolineas Argentinas")
            )
        )
    }
}
