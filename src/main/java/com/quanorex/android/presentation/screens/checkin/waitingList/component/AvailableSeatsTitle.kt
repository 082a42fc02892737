/*
 * Builds the header for the seat-availability section, which is a seat icon centred above an
 * uppercase number-of-seats label in a full-width column.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.presentation.R

@Composable
fun AvailableSeatsTitle() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so accessibility services skip it and the label
        // below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_seat),
            contentDescription = null
        )
            // uppercase() runs after the localized string is resolved and uses locale-invariant
            // rules rather than the device locale.
            Text(
                text = stringResource(id = R.string.label_number_of_seats).uppercase(),
                modifier = Modifier.padding(top = spacingMedium),
                style = titleSmallBold
            )
    }
}
