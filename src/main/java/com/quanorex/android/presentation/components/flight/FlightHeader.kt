/*
 * Draws a flight route banner: the departure and arrival codes in red with a route icon between
 * them, on a white strip inside a taller grey box. A small round button straddles the bottom edge
 * of the strip and calls the caller's onClick when tapped. The isRoundTrip flag only changes which
 * route icon is shown. Two previews render the banner once as a round trip and once as one way.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium

@Composable
fun FlightHeader(departure: String, arrival: String, isRoundTrip: Boolean, onClick: () -> Unit) {
    // The outer box is 60dp tall and grey, while the inner row below is 44dp tall and white, so a
    // 16dp grey band shows under the strip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(ibColorGrey100)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(ibColorWhite),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.padding(top = spacingMedium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = departure, color = ibColorPrimaryRed500, style = headlineMedium)
                // With isRoundTrip true the icon is ic_round_trip, otherwise ic_plane_red;
                // FillHeight scales it to the 13dp height, and the horizontal padding spaces it
                // from both codes.
                Image(
                    painter = painterResource(id = if (isRoundTrip) R.drawable.ic_round_trip else R.drawable.ic_plane_red),
                    contentDescription = "",
                    modifier = Modifier.height(13.dp).padding(horizontal = spacingMedium),
                    contentScale = ContentScale.FillHeight
                )
                Text(text = arrival, color = ibColorPrimaryRed500, style = headlineMedium)
            }
        }
        // The box is aligned to the bottom, then shifted up 8dp, so it spans 34dp to 52dp from the
        // top. That puts 10dp over the white strip and 8dp over the grey band. Because clickable
        // comes after offset, the tap area moves with the drawn button.
        Box(
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.BottomCenter)
                .offset(y = -8.dp)
                .clickable { onClick.invoke() }
        ) {
            // Both images fill the same box, and later children draw on top, so the white circle
            // must come first for the arrow to sit over it.
            Image(
                painter = painterResource(id = R.drawable.ic_circle_white),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_circle_arrow),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The trailing lambda is the onClick handler, left empty here.
    FlightHeader("MAD", "BCN", true) {}
}

@Preview
@Composable
private fun Preview2() {
    FlightHeader("MAD", "BCN", false) {}
}
