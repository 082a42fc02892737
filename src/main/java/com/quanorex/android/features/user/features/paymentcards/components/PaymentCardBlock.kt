/*
 * Draws one payment card as a grey, bordered card with padding, built from a UiCardModel. The
 * content is two full-width rows: the first pairs a logo, chosen from the card's image code, with
 * the card number; the second pairs the holder's name, in upper case, with the expiry date. Every
 * text value is a UiText field that is turned into a string while the block composes.
 */
package com.quanorex.android.features.user.features.paymentcards.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardLogoResourceForType

@Composable
fun PaymentCardBlock(
    modifier: Modifier = Modifier,
    uiCardModel: UiCardModel,
) {
    // Only the top corners get a radius, so the bottom corners stay square.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = dimenLarge,
            topEnd = dimenLarge
        ),
        colors = CardDefaults.cardColors().copy(
            containerColor = ibColorGrey100,
            contentColor = ibColorGrey800
        ),
        border = BorderStroke(dimenMinimum, ibColorGrey200)
    ) {
        Column(modifier = Modifier.padding(spacingLarge)) {
            // Absolute.SpaceBetween keeps the logo at the left edge and the number at the right
            // edge even in right-to-left layouts, and Bottom aligns both children along their
            // bottom edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // A null contentDescription hides the logo from screen readers, so the card type
                // is not announced.
                Image(
                    painter = painterResource(id = getCardLogoResourceForType(uiCardModel.cardImgCode)),
                    contentDescription = null,
                    modifier = Modifier.size(dimen2XLarge)
                )
                Text(
                    text = uiCardModel.number.asComposableString(),
                    style = headlineMedium
                )
            }
            // The top padding puts a fixed gap between the number row and the name row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingMedium),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // Kotlin's uppercase() ignores the device locale, so a name that contains a letter
                // such as "i" gives the same result in every language setting.
                Text(
                    text = uiCardModel.completeName.asComposableString().uppercase(),
                    style = headlineMedium
                )
                Text(
                    text = uiCardModel.expiration.asComposableString(),
                    style = headlineMedium
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun PaymentCardBlockPrev() {
    IberiaTheme {

    }
}
