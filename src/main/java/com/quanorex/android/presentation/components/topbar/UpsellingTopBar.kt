/*
 * Builds a stacked flight-summary header with no state of its own. An availability top bar showing
 * the airport pair and the back action comes first. Below it sits the uppercased date, centred,
 * and then a centred row of duration and stopovers split by a red middle dot. Each parameter flows
 * straight into one child, and the preview renders it inside the app theme with sample values.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * Every value shown comes from the parameters, and onBackPressed is only forwarded to the top bar,
 * so the caller owns back handling.
 */
@Deprecated("Don't Use")
@Composable
fun UpsellingTopBar(
    modifier: Modifier = Modifier,
    airportsCodes: Pair<String, String>,
    date: String,
    duration: String,
    stopOvers: String,
    onBackPressed: () -> Unit
) {
    // The caller's modifier applies only to this outer column, with full width added; the children
    // each start from a fresh Modifier instead.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Passes the airport pair, the flat gray style and a true flag positionally, with only the
        // back callback named.
        AvailabilityTopBar(
            airportsCodes,
            CustomTopBarStyle.FlatGray,
            true,
            onBackPressed = onBackPressed
        )
        // Kotlin's uppercase() ignores the device locale, so "22 Nov 2024" always renders as "22
        // NOV 2024", and maxLines = 1 keeps it on a single line.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = date.uppercase(),
            style = bodySmallMedium.copy(fontSize = fontSize2XS),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = duration,
                style = bodySmallMedium.copy(
                    color = ibColorGrey600,
                    fontWeight = FontWeight.Normal
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // Only the separator is padded by spacingSmall, horizontally, and it is coloured
            // primary red while both neighbours use grey600.
            Text(
                modifier = Modifier.padding(horizontal = spacingSmall, vertical = 0.dp),
                text = "·",
                style = bodySmallMedium.copy(
                    color = ibColorPrimaryRed500,
                    fontWeight = FontWeight.Normal
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Text(
                text = stopOvers,
                style = bodySmallMedium.copy(
                    color = ibColorGrey600,
                    fontWeight = FontWeight.Normal
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UpsellingTopBarPreview() {
    IberiaTheme {
        // The empty lambda means tapping back in the preview does nothing.
        UpsellingTopBar(
            airportsCodes = Pair("MAD", "BCN"),
            date = "22 Nov 2024",
            duration = "2h 15m",
            stopOvers = "2 stops",
            onBackPressed = {}
        )
    }
}
