/*
 * Draws one tappable row of a picker list, with the item's text, a tick when the item matches the
 * current entry value, and a separator line underneath. Tapping anywhere in the row, including the
 * separator, passes the item to onValuePicked.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular

@Composable
fun <T> PickerDialogItem(
    onValuePicked: (item: T) -> Unit,
    item: T,
    entry: FieldPickerEntry<T>
) {
    Column(
        modifier = Modifier.clickable { onValuePicked(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(spacingRegular),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text all the width left in the row, which pushes the tick to
            // the far end.
            Text(
                text = item.toString(),
                modifier = Modifier.weight(1f)
            )
            // The match compares strings, so entry.value is checked against item.toString(), and
            // two items with the same text would both show the tick.
            if (entry.value == item.toString()) {
                // tint Color.Unspecified keeps the drawable's own colors, and the null description
                // leaves the tick out of accessibility announcements.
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
