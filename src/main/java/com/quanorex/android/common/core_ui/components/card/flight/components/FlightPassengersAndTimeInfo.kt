/*
 * Lays out one top-aligned row with the passenger count on the left and the flight duration on the
 * right. The duration Int is turned into readable text by DateExtension.getUserFriendlyDuration,
 * then substituted into a localized label at its {{n}} placeholder and upper-cased.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightPassengersAndTimeInfo(
    modifier: Modifier = Modifier,
    passengerCount: Int,
    duration: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FlightPassengerInfo(passengerCount = passengerCount)
        // Because the passenger info is measured first, fillMaxWidth takes only the width left
        // over, and TextAlign.End then pushes the duration to the row's right edge. Upper-casing
        // runs after substitution, so it applies to the formatted duration as well as to the
        // label.
        Text(
            text = stringResource(id = R.string.label_flight_duration)
                .replace("{{n}}", DateExtension.getUserFriendlyDuration(duration))
                .uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = bodySmall,
        )
    }
}

@FontScalePreviews
@Composable
private fun FlightPassengersAndTimeInfoPrev() {
    IberiaTheme {
        FlightPassengersAndTimeInfo(
            passengerCount = 2,
            duration = 90
        )
    }
}
