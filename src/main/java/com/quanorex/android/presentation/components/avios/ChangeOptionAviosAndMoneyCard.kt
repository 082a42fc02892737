/*
 * Draws a clickable, square-cornered white card that stacks an Avios redemption icon, a title, a
 * payment-combinations subtitle and a bold "modify" label, all centred. The caller supplies only
 * the click handler and an optional modifier. A preview function renders the card inside the app
 * theme with a no-op click.
 */
package com.quanorex.android.presentation.components.avios

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenSemiLarge
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * The opt-in is required because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChangeOptionAviosAndMoneyCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The whole card surface handles taps. The white background is appended after the caller's
    // modifier, so any padding the caller adds sits outside the white area.
    Card(
        onClick = onClick,
        modifier = modifier.background(ibColorWhite),
        shape = RectangleShape
    ) {
        // Filling the width lets the centred children line up across the full card, with uniform
        // inner padding.
        Column(

            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_avios_redemption),
                contentDescription = null,
                modifier = Modifier.size(dimenSemiLarge)
            )


            // Full width plus centre alignment keeps wrapped title lines centred, not just the
            // text block.
            Text(
                text = stringResource(id = R.string.title_avios_and_money),
                modifier = Modifier.fillMaxWidth(),
                style = headlineMedium,
                textAlign = TextAlign.Center
            )

            Text(
                text = "Diferentes combinaciones de pago",
                modifier = Modifier.fillMaxWidth(),
                style = bodySmall,
                textAlign = TextAlign.Center
            )
            // copy overrides only the weight, so the other bodySemibold attributes are kept.
            Text(
                text = stringResource(
                    id = R.string.label_modify
                ),
                modifier = Modifier.fillMaxWidth(),
                style = bodySemibold.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(backgroundColor = 0xFFFFFF)
@Composable
fun PreviewChangeOptionAviosAndMoneyCard() {
    // The theme wrapper supplies theme values to the card, and the empty lambda makes the preview
    // inert.
    IberiaTheme {
        ChangeOptionAviosAndMoneyCard(
            onClick = {}
        )
    }
}
