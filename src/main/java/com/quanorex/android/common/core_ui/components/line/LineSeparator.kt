/*
 * Provides thin separator lines in Compose: a horizontal rule drawn as the background of a padded
 * Spacer, vertical lines built on Material3 Divider with a fixed width of dimenMinimum, and a
 * deprecated full-height vertical variant. A preview shows the horizontal rule with and without
 * side padding.
 */
package com.quanorex.android.common.core_ui.components.line

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.ibColorGrey200

/**
 * Horizontal rule that fills the available width less lateralPadding on each side; height sets
 * its thickness.
 */
@Composable
fun LineSeparator(
    modifier: Modifier = Modifier,
    color: Color = ibColorGrey200,
    height: Dp = dimenMinimum,
    lateralPadding: Dp = 0.dp,
) {
    // Padding comes before background, so the painted area is inset by lateralPadding on each
    // side: in a 360.dp parent with 16.dp padding the visible line is 328.dp wide. Swapping the
    // two would paint the padding too.
    Spacer(
        modifier = modifier
            .padding(horizontal = lateralPadding)
            .background(color)
            .fillMaxWidth()
            .height(height)
    )
}

/**
 * Here height sets the line's length, not its thickness, which stays dimenMinimum; in
 * LineSeparator height is the thickness instead.
 */
@Composable
fun VerticalLine(
    modifier: Modifier = Modifier,
    color: Color = ibColorGrey200,
    height: Dp = 0.dp,
) {
    Divider(
        // A zero height means the line fills the available height
        modifier = if (height == 0.dp) {
            modifier
                .fillMaxHeight()
                .width(dimenMinimum)
        } else {
            modifier
                .height(height)
                .width(dimenMinimum)
        },
        color = color
    )
}

/**
 * Behaves like VerticalLine with its default zero height but takes no modifier.
 */
@Deprecated("Use VerticalLine", ReplaceWith("VerticalLine"))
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

@Composable
@Preview
private fun VerticalsLineSeparatorPreview() {
    IberiaTheme {
        Column {
            LineSeparator()
            LineSeparator(lateralPadding = dimenMedium)
        }
    }
}
