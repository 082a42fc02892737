/*
 * Shows a warning bottom-sheet body with an icon, a centred message and a continue button. When
 * allPassengers is true, one fixed message is shown. Otherwise the two localized fragments are
 * joined around the comma-separated passenger names. The composable keeps no state, and its only
 * action is to call onContinue.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
fun BoardingPassInihibitionFormModal(names: List<String>, allPassengers: Boolean, onContinue: () -> Unit) {
    // Both fragments are resolved on every composition, even when allPassengers selects the single
    // fixed message instead.
    val modal1 = stringResource(id = R.string.label_aircheck_inhibition_multipassengers_modal1)
    val modal2 = stringResource(id = R.string.label_aircheck_inhibition_multipassengers_modal2)

    // The two padding calls stack, so the top inset is twice spacingRegular while the other sides
    // get it once.
    Column(
        modifier = Modifier
            .padding(spacingRegular)
            .padding(top = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip this decorative icon.
        Image(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(dimenXLarge)
        )

        if (allPassengers) {
            Text(
                text = stringResource(id = R.string.label_aircheck_inhibition_modal),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
        } else {
            // For names ["A", "B"] the text is modal1 + " A, B " + modal2. An empty list leaves
            // two spaces between the fragments.
            Text(
                text = modal1 + " " + names.joinToString(", ") + " " + modal2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
        }

        // A tap goes straight to onContinue. Any closing or navigation happens in that callback.
        ColoredButton(
            Modifier
                .padding(vertical = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(id = R.string.button_continue),
            onClick = onContinue
        )
    }
}
