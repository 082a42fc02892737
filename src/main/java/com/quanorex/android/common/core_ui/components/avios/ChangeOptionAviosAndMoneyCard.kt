/*
 * Draws a tappable card for changing the Avios-and-money payment option, with an icon, a title, a
 * subtitle and a modify label stacked and centred. The whole card is the click target. The caller
 * passes only the click handler and an optional modifier, and the card keeps no state of its own.
 * A preview function shows the card inside the app theme with a click handler that does nothing.
 */
package com.quanorex.android.common.core_ui.components.avios

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun ChangeOptionAviosAndMoneyCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its size and placement settings apply before the white
    // background and the accessibilityBlock modifier; RectangleShape gives the card square
    // corners.
    Card(
        onClick = onClick,
        modifier = modifier
            .background(ibColorWhite)
            .accessibilityBlock(),
        shape = RectangleShape
    ) {
        // The column fills the card's width so that the centred alignment and the centred text
        // line up with the card's middle.
        Column(
            modifier = Modifier.fillMaxWidth().padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so screen readers skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = null,
                modifier = Modifier.size(dimenSemiLarge)
            )
            Text(
                text = stringResource(R.string.title_avios_and_money),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineMedium
            )
            Text(
                text = "Diferentes combinaciones de pago",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
            // The modify label reuses the bodySemibold style and only changes its weight to bold
            // through copy.
            Text(
                text = stringResource(R.string.label_modify),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySemibold.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@FontScalePreviews
@Composable
fun PreviewChangeOptionAviosAndMoneyCard() {
    // The card sits inside IberiaTheme so that it has a theme to draw from.
    IberiaTheme {
        ChangeOptionAviosAndMoneyCard(
            onClick = {}
        )
    }
}
