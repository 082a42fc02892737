/*
 * Draws a travel document summary as one vertical column, reading every value from a
 * TravelDocumentUiModel. An optional row of tag chips comes first, then the document type as a
 * bold red headline, then the passenger name if there is one, and last a row with the document
 * number and the nationality flag. The preview function wraps the card in the app theme with a
 * sample model so the theme values resolve.
 */
package com.quanorex.android.common.core_ui.components.card.traveldocument

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.components.tag.TagText
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import java.time.LocalDate

/**
 * The caller's modifier is applied only to the outer Column, and each child builds its own
 * modifier, so any size or padding passed in affects the whole card and not a single line.
 */
@Composable
fun TravelDocumentCard(
    modifier: Modifier = Modifier,
    uiModel: TravelDocumentUiModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When there are no tags, the tag row and its bottom padding are left out, so the document
        // type headline becomes the first line of the card.
        if(uiModel.getTags().isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(bottom = spacingTiny),
                horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                verticalAlignment = Alignment.Top
            ) {
                uiModel.getTags().forEach { tagUiModel ->
                    TagText(
                        tagModel = tagUiModel
                    )
                }
            }
        }
        // The document type has no null check and is always shown.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.documentType.asComposableString(),
            style = headlineMedium.copy(
                color = ibColorPrimaryRed500,
                fontWeight = FontWeight.Bold
            ),
        )
        // A null passengerName skips this Text and its top padding, so the number row sits
        // directly below the document type.
        uiModel.passengerName?.let { passengerName ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingTiny),
                text = passengerName.asComposableString(),
                style = headlineMedium
            )
        }
        // Document number followed by the nationality flag
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This Text does not fill the width, so the flag sits right after the number with only
            // the spacedBy gap between them.
            Text(
                modifier = Modifier,
                text = uiModel.documentNumber.asComposableString(),
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey700
                ),
            )
            // The nationality code is turned into a drawable resource id for painterResource. The
            // null contentDescription means accessibility services skip the flag.
            Image(
                modifier = Modifier.size(dimenSemiRegular),
                painter = painterResource(id = DrawableUtils.getCountryFlagCode(uiModel.nationality)),
                contentDescription = null,
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun TravelDocumentCardPrev(){
    IberiaTheme {
        // The sample fills every constructor field, but the card itself reads only documentType,
        // passengerName, documentNumber, nationality and getTags().
        TravelDocumentCard(
            uiModel = TravelDocumentUiModel(
                id = "1",
                code = "",
                documentType = "Other document".asUiText(),
                passengerName = "".asUiText(),
                documentNumber = "HSFDKHJHF".asUiText(),
                nationality = "ES",
                expirationDate = LocalDate.now().minusDays(1),
                ocrScanned = true
            )
        )
    }

}
