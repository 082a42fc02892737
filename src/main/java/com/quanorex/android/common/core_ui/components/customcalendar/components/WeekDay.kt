/*
 * Draws one weekday label as grey, centered small text inside DayContainer, with a themed preview.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700

@Composable
fun WeekDay(modifier: Modifier = Modifier, name: String) {
    // The caller's modifier goes to DayContainer, not to the Text, so any size the caller sets
    // applies to the container.
    DayContainer(modifier = modifier) {
        // Filling the width is what lets TextAlign.Center center a short name such as "D" in the
        // container.
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmallMedium.copy(color = ibColorGrey700),
        )
    }
}

@Preview
@Composable
private fun PrevWeekDay() {
    IberiaTheme {
        WeekDay(name = "D")
    }
}
