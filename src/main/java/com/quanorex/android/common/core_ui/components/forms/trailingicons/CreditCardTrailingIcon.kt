/*
 * Draws the trailing slot of a card-number field. It shows the card-brand image when a card type
 * is known, a small circles indicator while the type is still loading, and nothing otherwise. The
 * preview renders the Visa case under the font-scale preview set.
 */
package com.quanorex.android.common.core_ui.components.forms.trailingicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardIconResourceForType

@Composable
fun CreditCardTrailingIcon(creditCardType: String?, loadingCardType: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Branch order matters: a known type wins over the loading flag. For example,
        // creditCardType "Visa" with loadingCardType true shows the image and not the indicator.
        when{
            // getCardIconResourceForType turns the type string into a drawable id. The null
            // content description leaves the image as decoration only.
            creditCardType != null -> Image(
                painter = painterResource(id = getCardIconResourceForType(creditCardType)),
                modifier = Modifier.size(dimenLarge),
                contentDescription = null
            )
            loadingCardType -> CirclesIndicator(size = dimenRegular)
            else -> {

            }
        }
    }
}

@FontScalePreviews
@Composable
private fun TrailIconPreview() {
    IberiaTheme {
        CreditCardTrailingIcon(
            creditCardType = "Visa",
            loadingCardType = false
        )
    }
}
