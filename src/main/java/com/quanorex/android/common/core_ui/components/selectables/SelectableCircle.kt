/*
 * Draws a fixed-size circular tap target whose ring colour shows the selection state, with the
 * caller's content centred inside. The preview shows the selected state holding a solid red disc.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The caller owns isSelected and must change it in onSelected; otherwise the ring colour never
 * changes.
 */
@Composable
fun SelectableCircle(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onSelected: () -> Unit,
    content: @Composable () -> Unit
) {
    // Modifier order matters: size fixes the circle to iconMinSize and border is drawn at that
    // full size. Padding comes last, so content sits spacingSmall inside the ring instead of
    // overlapping it.
    Box(
        modifier = modifier
            .size(iconMinSize)
            .clip(CircleShape)
            .noRippleClickable(onSelected)
            .border(
                width = spacingMinimum,
                color = if (isSelected) ibColorPrimaryRed500 else ibColorWhite,
                shape = CircleShape
            )
            .padding(spacingSmall),
        contentAlignment = Alignment.Center
    ) {
        content()
    }

}

@FontScalePreviews
@Composable
private fun SelectableCirclePrev() = IberiaTheme {
    SelectableCircle(isSelected = true, onSelected = {}) {
        // fillMaxSize fills only the padded area, so the red disc sits spacingSmall inside the red
        // ring.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ibColorPrimaryRed500, CircleShape)
        )
    }
}
