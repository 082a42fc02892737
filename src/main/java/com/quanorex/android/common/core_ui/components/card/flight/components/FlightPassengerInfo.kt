/*
 * Draws a compact passenger count as an adult passenger icon followed by the text "x N" in the
 * small body style, laid out left to right and centred vertically. The caller's modifier is
 * applied only to the row, and the preview renders it inside IberiaTheme with a count of 2.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightPassengerInfo(
    modifier: Modifier = Modifier,
    passengerCount: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative for accessibility services, so
        // the count text alone carries the meaning.
        Image(painterResource(id = R.drawable.ic_pax_adult), null)
        // The count is printed as given, so 2 becomes "x 2", and zero or negative values appear
        // unchanged.
        Text(text = "x $passengerCount", style = bodySmall)
    }
}

@FontScalePreviews
@Composable
private fun FlightPassengerInfoPrev() {
    IberiaTheme {
        FlightPassengerInfo(
            passengerCount = 2,
        )
    }
}
