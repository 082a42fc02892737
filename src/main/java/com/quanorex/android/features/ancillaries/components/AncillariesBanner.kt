/*
 * Shows a full-width grey banner inviting the user to manage ancillaries: a centred uppercase
 * label, a headline subtitle, a white call-to-action button and a row of five illustrations. The
 * banner keeps no state. Tapping the column or the button runs the same caller-supplied onClick,
 * so what happens next is up to the caller.
 */
package com.quanorex.android.features.ancillaries.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
fun AncillariesBanner(
    onClick: () -> Unit
) {
    // The whole column is clickable, so a tap anywhere on the banner, not only on the button,
    // triggers onClick.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Kotlin's uppercase() converts with the root locale, so the resource string can stay in
        // normal case.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            text = stringResource(id = R.string.title_ancillaries).uppercase(),
            textAlign = TextAlign.Center,
            style = labelMedium,
        )

        // The two padding modifiers stack: regular spacing on both sides plus medium spacing
        // below, which separates the subtitle from the button.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingMedium),
            text = stringResource(id = R.string.subtitle_ancillaries_mmb),
            textAlign = TextAlign.Center,
            style = headlineBig,
        )

        // The white background comes after the padding, so only the inset area turns white and
        // grey margins stay at the sides. The button consumes its own tap, so the column's
        // clickable does not fire a second time for it.
        TextButton(
            onClick = { onClick.invoke() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .background(ibColorWhite),
            enabled = true
        ) {
            Text(text = stringResource(id = R.string.cta_manage_ancillaries))
        }

        // Padding is applied inside the fixed 80.dp height, so the images get 80.dp minus twice
        // spacingRegular. SpaceBetween pins the first and last images to the edges and spreads out
        // the rest.
        Row (
            modifier = Modifier
                .height(80.dp)
                .padding(vertical = spacingRegular)
                .padding(horizontal = spacingRegular)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            // A null contentDescription marks these images as decorative, so screen readers skip
            // them and rely on the texts above.
            Image(
                painter = painterResource(id = R.drawable.img_anc_seat),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.img_anc_special_meal),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.img_anc_baggage),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.img_anc_liquor),
                contentDescription = null
            )

            Image(
                painter = painterResource(id = R.drawable.img_anc_flexibility),
                contentDescription = null
            )
        }
    }

}

/**
 * Renders the banner in the IDE preview with a no-op click handler.
 */
@Composable
@Preview
private fun PreviewAncillaryItem() {
    AncillariesBanner (onClick = {})
}
