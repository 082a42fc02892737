/*
 * Wraps one calendar day's content in a box that paints an optional background colour behind it
 * and pins the content to the top-start corner.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun DayContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Preview()
@Composable
private fun PrevDayContainer() {
    IberiaTheme {
        DayContainer {
            Text(text = "01")
        }
    }
}
