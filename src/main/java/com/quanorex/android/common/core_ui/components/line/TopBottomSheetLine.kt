/*
 * Draws a 48 × 4 dp grey pill-shaped bar centred horizontally in its parent Column, with a themed
 * preview.
 */
package com.quanorex.android.common.core_ui.components.line

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey300

/**
 * Declared on ColumnScope so that align(CenterHorizontally) is available, which means it can be
 * called only with a ColumnScope receiver, such as inside a Column's content.
 */
@Composable
fun ColumnScope.TopBottomSheetLine(modifier: Modifier = Modifier) {
    // The clip comes before the background so the colour is cut to CircleShape, which rounds the
    // ends of a 48 × 4 dp box with a 2 dp radius.
    Box(
        modifier = modifier
            .align(Alignment.CenterHorizontally)
            .clip(CircleShape)
            .width(48.dp)
            .height(4.dp)
            .background(ibColorGrey300)
    )
}

@Preview
@Composable
private fun SeparateDashedLinePreview() {
    IberiaTheme {
        Column { TopBottomSheetLine() }
    }
}
