/*
 * Lays out a list of UiText items as a column of rows, each row holding a circular bullet followed
 * by that item's text, which fills the remaining width. The caller picks the bullet color, text
 * style, vertical spacing and how the bullet aligns against wrapped text. A private preview shows
 * five string-resource items with top-aligned bullets across font scales.
 */
package com.quanorex.android.common.core_ui.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * An empty list gives an empty Column, and duplicate items are drawn once per occurrence, in list
 * order.
 */
@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    list: List<UiText>,
    bulletColor: Color = ibColorPrimaryRed500,
    textStyle: TextStyle = bodySmall,
    spacing: Dp = spacingTiny,
    bulletAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each row pads itself vertically by spacing, so neighbouring rows sit twice that value
        // apart, for example 2 × spacingTiny with the default.
        list.forEach { item ->
            Row(
                modifier = Modifier.accessibilityBlock()
                    .fillMaxWidth()
                    .padding(vertical = spacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = bulletAlignment
            ) {
                // The spacingMedium padding is applied on both sides of the bullet, so it
                // separates the bullet from the row's start edge and from the text.
                val bulletModifier = Modifier
                    .accessibilityHide()
                    .padding(horizontal = spacingMedium)
                CircleShape(
                    // Top-aligned bullets are nudged down to line up with the first text line
                    modifier = if (bulletAlignment == Alignment.Top) {
                        // Only the exact Alignment.Top value adds this offset, while
                        // CenterVertically or Bottom leave the bullet without extra top padding.
                        bulletModifier.padding(top = spacingTiny)
                    } else {
                        bulletModifier
                    },
                    size = dimenSemiMedium,
                    color = bulletColor
                )
                // Because the bullet is measured first, fillMaxWidth takes only the row width left
                // after it, so long items wrap beside the bullet rather than under it.
                Text(
                    text = item.asComposableString(),
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle
                )
            }
        }
    }
}

@Composable
@FontScalePreviews
private fun BulletListPrev() = IberiaTheme {
    // Top alignment with several multi-line strings exercises the bullet's extra top padding.
    BulletList(
        list = listOf(
            UiText.StringResource(resId = R.string.label_priority_modal_info_text1),
            UiText.StringResource(resId = R.string.label_priority_modal_info_text2),
            UiText.StringResource(resId = R.string.label_priority_modal_info_text3),
            UiText.StringResource(resId = R.string.label_priority_modal_info_text4),
            UiText.StringResource(resId = R.string.label_priority_modal_info_text5),
        ),
        bulletAlignment = Alignment.Top
    )
}
