/*
 * Renders the body of a warning modal: an icon, one centered message and one or two buttons,
 * stacked top-down in a padded column. The allPassengers flag drives both the text and the
 * actions. When it is true, a single fixed message appears with only the bottom text button. When
 * it is false, the names are joined into a sentence between two string fragments, and an extra
 * button invokes onContinue. Nothing here holds state; each tap calls the matching callback
 * directly.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Output depends only on the parameters, so the caller must supply new values to change what is
 * shown.
 */
@Composable
fun PassengerMissingFormModalContent(
    names: List<String>,
    allPassengers: Boolean,
    onAcceptClick: () -> Unit,
    onContinue: () -> Unit
) {
    // Resolved unconditionally, though only the names message below uses them.
    val description1 = stringResource(R.string.label_segmented_information_flight_related1)
    val description2 = stringResource(R.string.label_segmented_information_flight_related2)

    Column(
        modifier = Modifier
            .padding(spacingRegular)
            .padding(top = spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(dimenXLarge)
        )

        // For example, ["Ana", "Luis"] becomes "Ana, Luis"; an empty list gives an empty string,
        // leaving only a period after the first fragment.
        val formattedNames = names.joinToString(", ")

        if (allPassengers) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                text = stringResource(R.string.label_information_flight_related2),
                style = bodySmall,
                textAlign = TextAlign.Center
            )
        } else {
            // Produces "description1 names.\n description2"; the space after the newline makes the
            // second line start with one space.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular),
                text = "$description1 $formattedNames.\n $description2",
                style = bodySmall,
                textAlign = TextAlign.Center
            )
        }

        // Appears only in the names branch; with allPassengers true, the bottom text button is the
        // only action.
        if (!allPassengers) {
            ColoredButton(
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .fillMaxWidth(),
                text = stringResource(R.string.button_continue_without_passengers),
                onClick = onContinue
            )
        }

        // Always shown; it has a white container with black content, and its lambda just forwards
        // to onAcceptClick.
        TextButton(
            modifier = Modifier
                .padding(vertical = spacingRegular)
                .fillMaxWidth(),
            onClick = { onAcceptClick.invoke() },
            colors = ButtonDefaults.buttonColors(
                ibColorWhite,
                Color.Black
            )
        ) {
            Text(text = stringResource(R.string.button_biometric_tac_back))
        }
    }
}
