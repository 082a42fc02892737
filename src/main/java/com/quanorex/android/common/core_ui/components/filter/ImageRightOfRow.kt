/*
 * Draws a fixed decorative 16dp icon from a drawable resource id, inset from its start and top
 * edges.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun ImageRightOfRow(drawableId: Int) {
    // Padding is applied after size, so the inset sits inside the 16dp box and shrinks the drawn
    // image instead of enlarging the footprint.
    Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .padding(start = spacingSmall, top = spacingSmall)
    )
}
