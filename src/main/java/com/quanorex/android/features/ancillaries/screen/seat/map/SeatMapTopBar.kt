/*
 * Renders the seat map screen's top app bar, showing a flight's departure and arrival times with
 * its airport codes and an optional back button. The style value is first turned into a container
 * color and a shadow elevation. The bar is then built from them, with a ConstraintLayout in the
 * title slot placing the back button and the journey info.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import kotlin.Pair

@Composable
fun SeatMapTopBar(
    airportsCodes: Pair<String, String>,
    departureTime: String,
    arrivalTime: String,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    showBackButton: Boolean = true,
    onBackPressed: () -> Unit,
    plusDays: Int = 0
) {
    // FlatGray and FlatWhite get fixed palette colors; any other style, Default included, falls
    // back to the theme's background color.
    val containerColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colorScheme.background
    }
    // Only Default gets the standard app bar elevation; every other style uses dimenNone, so no
    // shadow is drawn under flat bars.
    val topAppBarElevation = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    // Elevation is applied as a shadow modifier, and the colors copy the Material defaults,
    // replacing only the container color.
    TopAppBar(
        title = {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both refs are always created; the backButton ref simply stays unused when
                // showBackButton is false.
                val (backButton, journeyInfo) = createRefs()

                if (showBackButton) {
                    BackButton(
                        modifier = Modifier.constrainAs(backButton) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        },
                        onClick = onBackPressed
                    )
                }

                // Linked to both parent edges and never to the back button, so the journey info
                // stays centered across the full width whether or not the button is shown.
                FlightSliceJourneyInfo(
                    modifier = Modifier.constrainAs(journeyInfo) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                    departureTime = departureTime,
                    departureCityCode = airportsCodes.first,
                    arrivalTime = arrivalTime,
                    arrivalCityCode = airportsCodes.second,
                    plusDays = plusDays
                )
            }
        },
        modifier = Modifier.shadow(elevation = topAppBarElevation),
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = containerColor)
    )
}

@Preview
@Composable
private fun PeviewSeatMapTopBar() {
    IberiaTheme {
        // Relies on the defaults: Default style, back button shown, plusDays 0.
        SeatMapTopBar(
            airportsCodes = Pair("MAD", "BCN"),
            departureTime = "10:00",
            arrivalTime = "11:15",
            onBackPressed = {}
        )
    }
}
