/*
 * Draws a top bar card that shows a route's airport codes. A partner discount block and a dashed
 * separator can sit above the codes, and an up button overlaps the card's lower edge. The style
 * value picks both the card's background color and its elevation. The caller's modifier is applied
 * to the card, not to the outer column. A preview renders the bar with sample codes and a discount
 * pair.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.components.button.UpButton
import com.quanorex.android.presentation.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.partners.SelectedPartnerBlock
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiMedium
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.IberiaTheme

@Composable
fun FlightInfoTopBar(
    modifier: Modifier = Modifier,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    airportsCodes: Pair<String, String>,
    isRoundTrip: Boolean = false,
    partnerDiscount: Pair<Int, String>? = null,
    onUpBtnPressed: () -> Unit,
) {

    // Only FlatGray and FlatWhite get fixed colors; Default and any other style fall back to the
    // theme's background color.
    val backgroundColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colors.background
    }

    // Only Default gets the standard app bar elevation, so every other style renders flat with no
    // shadow.
    val topAppBarElevation = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    // This column builds a fresh modifier, so the caller's size and background modifiers reach
    // only the card; the column centers the up button horizontally under it.
    Column(
        modifier = Modifier
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Card(
            modifier = modifier,
            shape = RectangleShape,
            backgroundColor = backgroundColor,
            elevation = topAppBarElevation
        ) {
            //to decide whether to put the partner discount section
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The partner block and separator appear together or not at all; any non-null pair
                // shows them, and its contents are not checked here.
                if (partnerDiscount != null) {
                    // After the named modifier, the pair's first and second values are passed
                    // positionally, in that order.
                    SelectedPartnerBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = spacingSemiMedium),
                        partnerDiscount.first,
                        partnerDiscount.second
                    )

                    DashLineSeparator(
                        modifier = Modifier.padding(top = spacingSemiRegular, bottom = spacingSemiLarge),
                        color = graySemiLight
                    )
                }


                AirportsFlightTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingSemiMedium),
                    airportsCodes = airportsCodes,
                    isRoundTrip = isRoundTrip
                )
            }
        }

        // The negative vertical offset draws the button spacingMedium higher so it overlaps the
        // card; offset does not change measured size, so the column still reserves the button's
        // unshifted space.
        UpButton(
            modifier = Modifier.offset(y = -spacingMedium),
            onClick = onUpBtnPressed
        )
    }
}


@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true, widthDp = 360)
@Composable
fun PrevFlightInfoTopBar() {
    IberiaTheme {
        // The modifier is passed positionally as the first parameter, and style is left at
        // Default, so the preview shows the elevated variant with the partner block visible.
        FlightInfoTopBar(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            airportsCodes = Pair("MAD", "PMI"),
            isRoundTrip = false,
            partnerDiscount = Pair(0, ""),
            onUpBtnPressed = {}
        )

    }
}
