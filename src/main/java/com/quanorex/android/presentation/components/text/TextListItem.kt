/*
 * Draws a bulleted list entry: a small primary-colored dot, a fixed gap, then caller-supplied
 * content in the same row. The caller's `verticalAlignment` is applied to the whole row, so it
 * places both the dot and the content.
 */
package com.quanorex.android.presentation.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * verticalAlignment aligns both the dot and the content. For multi-line content, Alignment.Top keeps
 * the dot beside the first line instead of the middle.
 */
@Composable
fun TextListItem(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    style: TextStyle = LocalTextStyle.current,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier goes on the row itself, so sizing and padding apply to the whole item,
    // dot included.
    Row(
        modifier = modifier,
        verticalAlignment = verticalAlignment
    ) {
        // Bullet dot
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(6.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
        )
        // This fixed gap keeps the content the same distance from the dot whatever its size.
        Spacer(modifier = Modifier.width(spacingMedium))
        // Content runs in RowScope, so it can use row modifiers such as weight to take the
        // remaining width.
        content()
    } 
}

@Preview
@Composable
fun TextListItemPreview() {
    IberiaTheme() {
        // The default CenterVertically is kept here, so the dot sits beside the middle of the
        // multi-line text rather than its first line.
        TextListItem() {
            AutofitTextBodyMedium(text = "Not only can be book in advance of \n" +
                    "departure, you can also check in before you arrive at the airport, " +
                    "get boarding passes, check bags and meet with ease. With corportate you can also manage the entirety of your traveler's staff.")
        }
    }
}
