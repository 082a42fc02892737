/*
 * Draws a drawable resource as a small fixed-size image, inset by theme spacing on its start and
 * top sides.
 */
package com.quanorex.android.presentation.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.theme.spacingSmall

@Composable
fun ImageRightOfRow(drawableId: Int) {
    // The padding is applied after the 16.dp size, so it falls inside that box and shrinks the
    // painted area by spacingSmall on the start and top sides.
    Image(
        painter = painterResource(drawableId),
        contentDescription = "",
        modifier = Modifier
            .size(16.dp)
            .padding(start = spacingSmall, top = spacingSmall)
    )
}
