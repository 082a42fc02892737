/*
 * Draws a white card that shows the user's accumulated Avios. The card holds a centred column with
 * an icon, an upper-case title and the amount written as the formatted number followed by the
 * Avios unit label. The amount is the only input, and the card holds no state of its own.
 */
package com.quanorex.android.features.payment.screens.addAvios

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun AviosCard(
    avios: Int
) {
    // The background is applied before the padding, so the white fill also covers the outer
    // spacingRegular margin around the card's rectangular, slightly raised surface.
    Card(
        modifier = Modifier
            .background(ibColorWhite)
            .padding(spacingRegular),
        shape = RectangleShape,
        elevation = 1.dp
    ) {
        // The column fills the card's width, so horizontal centring places the icon and both texts
        // in the middle of the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so it has no content description. The size is applied before
            // the padding, so the bottom spacing comes out of the 24dp box and shrinks the drawn
            // icon.
            Image(
                painter = painterResource(id = R.drawable.ic_avios),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(bottom = spacingSmall)
            )
           // Kotlin's uppercase() ignores the device locale, so the string resource itself can
           // stay in normal case.
           Text(
                text = stringResource(id = R.string.label_accumulated_avios).uppercase(),
                style = labelLarge
            )
            // For avios = 0, this shows IntUtils' formatting of 0, then a space and the Avios
            // label.
            Text(
                text = "${IntUtils.toFormattedInt(avios)} ${stringResource(id = R.string.label_avios)}",
                style = headlineMedium
            )
        }
    }
}

/**
 * This preview renders the card inside IberiaTheme, so the theme values resolve, and uses zero
 * Avios.
 */
@Preview(showBackground = true)
@Composable
private fun AviosCardPreview() {
    IberiaTheme {
        AviosCard(avios = 0)
    }
}
