/*
 * Renders a selectable travel document: a full-width card holds the document summary next to a
 * checkbox, and both report the requested selection through onSelected. The caller owns the
 * selection state, and this composable only reports its opposite or the checkbox's new value. When
 * the model says the document is expired, the card is disabled and turns grey, while its elevation
 * stays the same. A themed preview shows a sample document.
 */
package com.quanorex.android.common.core_ui.components.card.traveldocument

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.quanorex.android.common.core_ui.components.checkbox.IberiaCheckBox
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText

import java.time.LocalDate

@Composable
fun TravelDocumentCheckBox(
    modifier: Modifier = Modifier,
    uiModel: TravelDocumentUiModel,
    selected: Boolean,
    onSelected: (Boolean) -> Unit
) {
    // The click lambda is remembered with selected and onSelected as keys, so it is rebuilt
    // whenever either changes and never flips a stale value. For example, with selected = false a
    // click sends true. A disabled card ignores clicks. Disabled elevation matches the default, so
    // expired cards keep the same shadow.
    Card(
        shape = RectangleShape,
        onClick = remember(selected, onSelected) { { onSelected(!selected) } },
        enabled = !uiModel.isExpired(),
        colors = CardDefaults.cardColors(
            containerColor = ibColorWhite,
            disabledContainerColor = ibColorGrey100
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomCardElevation.SMALL.elevation,
            disabledElevation = CustomCardElevation.SMALL.elevation
        ),
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the summary card the width left after the checkbox is measured,
            // so the checkbox stays at the end of the row.
            TravelDocumentCard(
                Modifier.weight(1f),
                uiModel
            )

            // The comparison with true turns the callback value into a plain Boolean, so anything
            // other than true reports false.
            IberiaCheckBox(
                checked = selected,
                onCheckedChange = { onSelected(it == true) }
            )
        }
    }
}

@Composable
@FontScalePreviews
private fun TravelDocumentCheckBoxPrev() {
    IberiaTheme {
        // The expiration date is today, and today is not before itself, so the preview is enabled
        // and shows only the OCR tag.
        TravelDocumentCheckBox(
            uiModel = TravelDocumentUiModel(
                id = "DUMMY 1",
                code = "",
                documentType = "Type".asUiText(),
                passengerName = "Surname, Name".asUiText(),
                documentNumber = "Number".asUiText(),
                nationality = "Country",
                expirationDate = LocalDate.now(),
                ocrScanned = true
            ),
            selected = false,
            onSelected = {}
        )
    }
}
