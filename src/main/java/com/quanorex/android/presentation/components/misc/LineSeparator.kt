/*
 * Thin divider lines for Compose layouts: the horizontal one is painted as a Spacer's background,
 * and the vertical ones are drawn with Material's Divider at a fixed dimenMinimum width. All of
 * them default to ibColorGrey200.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.ibColorGrey200

/**
 * Horizontal rule drawn by a Spacer's background; height is the stroke thickness and the width
 * fills the parent less lateralPadding on each side.
 */
@Composable
fun LineSeparator(
    modifier: Modifier = Modifier,
    color: Color = ibColorGrey200,
    height: Dp = dimenMinimum,
    lateralPadding: Dp = 0.dp,
) {
    // Padding comes before background, so only the inset area is painted. For example, a
    // 360dp-wide parent with lateralPadding 16dp gives a 328dp line. Swapping the order would
    // colour the padding too.
    Spacer(
        modifier = modifier
            .padding(horizontal = lateralPadding)
            .background(color)
            .fillMaxWidth()
            .height(height)
    )
}

@Composable
fun VerticalLine(
    modifier: Modifier = Modifier,
    color: Color = ibColorGrey200,
    height: Dp = 0.dp,
) {
    // A height of 0.dp means the line fills the available height
    Divider(
        modifier = if (height == 0.dp) {
            modifier
                .fillMaxHeight()
                .width(dimenMinimum)
        } else {
            // A nonzero height gives a fixed-length line whatever the parent size, such as 24.dp
            // giving 24dp. The thickness stays dimenMinimum either way.
            modifier
                .height(height)
                .width(dimenMinimum)
        },
        color = color
    )
}

/**
 * Takes no modifier or height, so it always fills the parent's height.
 */
@Composable
fun VerticalLineSeparator(
    color: Color = ibColorGrey200,
) {
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(dimenMinimum),
        color = color
    )
}
