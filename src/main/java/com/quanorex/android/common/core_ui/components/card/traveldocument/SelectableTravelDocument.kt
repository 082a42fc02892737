/*
 * Draws a tappable travel document card with a radio button at its end, and leaves the selection
 * state to the caller. A tap reports the opposite of the current `selected` value through
 * `onSelected`, and the caller feeds the new value back in. When `uiModel.isExpired()` is true,
 * both the card and the radio button are disabled, so taps are ignored and the card switches to
 * its grey container colour. The preview places three sample documents in a column to show these
 * states.
 */
package com.quanorex.android.common.core_ui.components.card.traveldocument

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import java.time.LocalDate

@Composable
fun SelectableTravelDocument(
    modifier: Modifier = Modifier,
    uiModel: TravelDocumentUiModel,
    selected: Boolean,
    onSelected: (Boolean) -> Unit
) {
    // Material3 does not fire `onClick` on a disabled Card, so an expired document can never be
    // selected from here. `disabledElevation` matches the default so a disabled card keeps the
    // same shadow and only its colour changes.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = ibColorWhite,
            disabledContainerColor = ibColorGrey100
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomCardElevation.SMALL.elevation,
            disabledElevation = CustomCardElevation.SMALL.elevation
        ),
        enabled = !uiModel.isExpired(),
        onClick = { onSelected.invoke(!selected) },
    ) {
        // Padding sits inside the card, so the whole padded area, including around the radio
        // button, belongs to the card's click target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1F)` gives the document details all the width the radio button leaves over,
            // so long names wrap rather than push the button off the edge.
            TravelDocumentCard(
                modifier = Modifier
                    .weight(1F),
                uiModel = uiModel
            )
            // No click callback is passed to the radio button; selection changes arrive only
            // through the card's `onClick` above.
            IberiaRadioButton(
                modifier = Modifier,
                enabled = !uiModel.isExpired(),
                selected = selected,
            )
        }

    }
}

/**
 * Renders the cards at several font scales so the layout can be checked as text grows.
 */
@FontScalePreviews
@Composable
private fun TravelDocumentPrev() {
    IberiaTheme {

        // All three sample cards read and write this one flag.
        var selected by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ibColorWhite),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Spacers before, between and after the cards separate them on the white preview
            // background.
            Spacer(modifier = Modifier.fillMaxWidth().height(spacingRegular))

            // The expiration date is one month before the current day, so this sample tracks the
            // clock instead of relying on a fixed date.
            SelectableTravelDocument(
                uiModel = TravelDocumentUiModel(
                    id = "1",
                    code = "NI",
                    documentType = "ID".asUiText(),
                    passengerName = "Doe Sample, Alex".asUiText(),
                    documentNumber = "ES *******123".asUiText(),
                    nationality = "ES",
                    expirationDate = LocalDate.now().minusMonths(1),
                    ocrScanned = false
                ),
                selected = selected,
                onSelected = { selected = it }
            )

            Spacer(modifier = Modifier.fillMaxWidth().height(spacingRegular))

            SelectableTravelDocument(
                uiModel = TravelDocumentUiModel(
                    id = "2",
                    code = "NI",
                    documentType = "ID".asUiText(),
                    passengerName = "Doe Sample, Alex".asUiText(),
                    documentNumber = "ES *******124".asUiText(),
                    nationality = "ES",
                    expirationDate = LocalDate.of(2022, 5, 1),
                    ocrScanned = false
                ),
                selected = selected,
                onSelected = { selected = it }
            )

            Spacer(modifier = Modifier.fillMaxWidth().height(spacingRegular))

            // Uses a different document code and type from the ID samples above.
            SelectableTravelDocument(
                uiModel = TravelDocumentUiModel(
                    id = "3",
                    code = "PP",
                    documentType = "Passport".asUiText(),
                    passengerName = "Doe Sample, Alex".asUiText(),
                    documentNumber = "ES *******123".asUiText(),
                    nationality = "ES",
                    expirationDate = LocalDate.of(2024, 1, 1),
                    ocrScanned = false
                ),
                selected = selected,
                onSelected = { selected = it }
            )

            Spacer(modifier = Modifier.fillMaxWidth().height(spacingRegular))


        }

    }
}
