/*
 * Renders a full-width grey promotional banner: an uppercased title, a subtitle, a white
 * call-to-action button, and a row of five reference images. The banner holds no state. Both the
 * banner's own click and the button's click call the same callback, so the caller decides what
 * happens in either case. A preview renders it with a no-op callback.
 */
package com.quanorex.android.presentation.components.ancillaries

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.labelMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

import java.util.Locale

/**
 * Stateless composable. onClick is forwarded unchanged to two click targets, so the caller should
 * expect it from a tap anywhere on the banner as well as from the button.
 */
@Composable
fun AncillariesBanner(
    onClick: () -> Unit
) {
    // The modifier order is fillMaxWidth, then background, then clickable. The grey fill therefore
    // covers the full width, and the whole column, not just its content, becomes the tap area.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ibColorGrey100)
            .clickable { onClick() }
    ) {
        // Banner header
        Text(
            text = stringResource(id = R.string.title_ancillaries).uppercase(Locale.ROOT),
            textAlign = TextAlign.Center,
            style = labelMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = spacingRegular)
        )
        // Banner subtitle
        Text(
            text = stringResource(id = R.string.subtitle_ancillaries_mmb),
            textAlign = TextAlign.Center,
            style = headlineBig,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingMedium)
        )
        // Banner CTA button
        TextButton(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .background(color = ibColorWhite)
        ) {
            // The button modifier applies padding before background. The white fill sits inside
            // the horizontal spacingRegular inset, leaving grey margins at the sides. The red bold
            // label is drawn on that white fill.
            Text(
                text = stringResource(id = R.string.button_ancillaries_mmb_landing_entry),
                color = ibColorPrimaryRed500,
                style = labelMedium,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
        }
        // Reference images
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .height(height = 80.dp)
                .padding(vertical = spacingRegular)
                .padding(horizontal = spacingRegular)
                .fillMaxWidth()
        ) {
            // The Row sets its height before its padding, so the vertical padding is taken out of
            // the 80.dp. The images get 80.dp minus twice spacingRegular. SpaceBetween puts the
            // first image at the left edge and the last at the right, with equal gaps between all
            // five.
            Image(painter = painterResource(id = R.drawable.anc_seat_img), contentDescription = "")
            Image(painter = painterResource(id = R.drawable.anc_special_meal_img), contentDescription = "")
            Image(painter = painterResource(id = R.drawable.anc_baggage_img), contentDescription = "")
            Image(painter = painterResource(id = R.drawable.anc_liquor_img), contentDescription = "")
            Image(painter = painterResource(id = R.drawable.anc_flexibility_img), contentDescription = "")
        }
    }
}

/**
 * Design-time preview only. It passes an empty lambda, so taps do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAncillaryItem() {
    AncillariesBanner(onClick = {})
}
