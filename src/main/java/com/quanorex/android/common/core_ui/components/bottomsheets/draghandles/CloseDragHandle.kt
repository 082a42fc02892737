/*
 * Draws a full-width row with a round white close button centred in it and tinted with the theme
 * red. Tapping the button calls the caller's onClick. A private preview shows it inside
 * IberiaTheme.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.draghandles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * fillMaxWidth is added after the caller's modifier, so the Box spans the available width and
 * contentAlignment centres the button horizontally.
 */
@Composable
fun CloseDragHandle(modifier: Modifier = Modifier, onClick: () -> Unit) = Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center,
) {
    // Order matters here: padding comes before clip, so the top gap stays transparent. The corner
    // radius equals the side length dimenLarge and gets clamped to half of it, so clip and
    // background give a white circle.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(top = spacingRegular)
            .clip(RoundedCornerShape(dimenLarge))
            .size(dimenLarge)
            .background(ibColorWhite),
    ) {
        // With contentDescription null, accessibility services get no label for this button.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.width(dimenLarge),
            tint = ibColorPrimaryRed500,
        )
    }
}

@FontScalePreviews
@Composable
private fun CloseDragHandlePrev() {
    IberiaTheme {
        // The empty lambda means taps do nothing in the preview.
        CloseDragHandle { }
    }
}
