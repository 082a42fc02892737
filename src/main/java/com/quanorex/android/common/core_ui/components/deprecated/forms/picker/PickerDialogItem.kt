/*
 * Renders one tappable row of a picker list: the item's text, a tick when it matches the entry's
 * current value, and a separator below. Tapping anywhere in the Column, separator included, passes
 * the item to onValuePicked.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
fun <T> PickerDialogItem(
    onValuePicked: (T) -> Unit,
    item: T,
    entry: FieldPickerEntry<T>
) {
    Column(
        modifier = Modifier.clickable {
            onValuePicked(item)
        }
    ) {
        Row(
            modifier = Modifier.padding(spacingRegular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text fill the leftover width, which pushes the tick to the row's
            // end.
            Text(
                text = item.toString(),
                modifier = Modifier.weight(1f)
            )
            // Tick marks the item matching the currently selected value
            if (entry.value == item.toString()) {
                // The match compares string forms, so distinct items that print the same all get a
                // tick; for example, a value of "Red" ticks every item whose toString is "Red".
                // Color.Unspecified keeps the drawable's own colors.
                Icon(
                    painter = painterResource(R.drawable.ic_tick_green_padded),
                    contentDescription = null,
                    modifier = Modifier.size(spacingLarge),
                    tint = Color.Unspecified
                )
            }
        }
        LineSeparator()
    }
}
