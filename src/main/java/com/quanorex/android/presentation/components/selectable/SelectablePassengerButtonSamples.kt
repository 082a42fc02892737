/*
 * Compose preview that stacks four sample passenger buttons in a full-size column to show their
 * selected and unselected states with different bottom-info lists: two entries, none, icon only
 * and text only. Every click handler is empty, so the preview shows the layouts without any
 * behaviour.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R

@Composable
@Preview(backgroundColor = 0xFFFFFF)
fun SelectablePassengerButtonSamples() {
    // SpaceAround spreads the four buttons over the full height, and each one is centred
    // horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selected, with two identical baggage entries to show how several bottom items lay out.
        SelectablePassengerButton(
            name = "Marta Ruiz Delgado",
            icon = R.drawable.ic_passanger_full_body,
            isSelected = true,
            onClick = { },
            bottomInfo = listOf(
                PassengerBottomInfo(R.drawable.ic_baggage, "2"),
                PassengerBottomInfo(R.drawable.ic_baggage, "2"),
            )
        )
        // Selected, with an empty list, so nothing is shown below the name.
        SelectablePassengerButton(
            name = "Marta Ruiz Delgado",
            icon = R.drawable.ic_passanger_full_body,
            isSelected = true,
            onClick = { },
            bottomInfo = emptyList(),
        )
        // Unselected, with one entry built from only an icon argument.
        SelectablePassengerButton(
            name = "Marta Ruiz Delgado",
            icon = R.drawable.ic_passanger_full_body,
            isSelected = false,
            onClick = { },
            bottomInfo = listOf(
                PassengerBottomInfo(R.drawable.ic_tick_circle_green)
            ),
        )
        // Unselected, with a null icon and text only.
        SelectablePassengerButton(
            name = "Marta Ruiz Delgado",
            icon = R.drawable.ic_passanger_full_body,
            isSelected = false,
            onClick = { },
            bottomInfo = listOf(
                PassengerBottomInfo(null, "to complete")
            ),
        )
    }
}
