/*
 * Draws a single upselling benefit row, an icon tinted to a given color beside a line of small
 * body text, plus a preview that renders one sample inside the app theme. Spacing, icon size and
 * text style come from theme values, so callers pass only the modifier, drawable, text and
 * optional tint.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun UpsellingItem(
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int,
    text: UiText,
    color: Color?
) {

    // Top alignment keeps the icon level with the first line when the text wraps, and the bottom
    // padding spaces out rows stacked one after another.
    Row(
        modifier = modifier.padding(bottom = spacingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A null content description marks the icon as decorative, leaving the text beside it to
        // carry the meaning.
        Image(
            modifier = Modifier
                .padding(end = spacingMedium)
                .size(dimenRegular),
            painter = painterResource(id = drawableId),
            contentDescription = null,
            // Falls back to the primary red when no color is given
            colorFilter = ColorFilter.tint(color ?: ibColorPrimaryRed500)
        )

        // The text style is fixed to bodySmall, so only the content varies from item to item.
        Text(
            text = text.asComposableString(),
            modifier = Modifier,
            style = bodySmall
        )
    }
}

@Preview
@Composable
fun PrevUpsellingItem() {
    IberiaTheme {
        UpsellingItem(
            drawableId = R.drawable.ic_ib_204_s_plane_taking_off,
            text = UiText.DynamicString("Test Text"),
            color = ibColorPrimaryRed500
        )
    }
}
