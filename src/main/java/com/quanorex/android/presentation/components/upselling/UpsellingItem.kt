/*
 * Draws one upselling line: a small tinted icon followed by a line of text, laid out left to right
 * in a row. Callers supply the icon resource, the text and an optional tint, and the row adds its
 * own bottom spacing so that stacked items stay apart.
 */
package com.quanorex.android.presentation.components.upselling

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

    // With top alignment, the icon lines up with the first line of the text when the text wraps,
    // instead of being centred against the whole block.
    Row(
        modifier = modifier.padding(bottom = spacingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has a null content description, so accessibility services treat it as
        // decorative. When the color is null, the tint falls back to ibColorPrimaryRed500.
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = spacingMedium)
                .size(dimenRegular),
            colorFilter = ColorFilter.tint(color ?: ibColorPrimaryRed500),
        )

        // The UiText is resolved through asComposableString during composition.
        Text(
            text = text.asComposableString(),
            modifier = Modifier,
            style = bodySmall
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PrevUpsellingItem() {
    IberiaTheme {}
}
