/*
 * Renders one row of a filter list: the value's text on the left, a green tick on the right when
 * selected, and a separator line underneath. Tapping the row passes the row's value to onSelected,
 * and the caller keeps the selection and sends it back as isSelected. A themed preview shows an
 * unselected and a selected row stacked.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

@Composable
fun SelectableItem(
    modifier: Modifier = Modifier,
    value: String,
    isSelected: Boolean,
    onSelected: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on value and onSelected, so the same click lambda is reused across recompositions
        // and rebuilt only when either input changes.
        val onClick = remember(value, onSelected) { { onSelected(value) } }

        // SpaceBetween on a full-width row keeps the text at the start and pushes the tick to the
        // far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingMedium, vertical = spacingSemiLarge)
                .noRippleClickable(onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                style = bodySmall.copy(
                    color = ibColorGrey700
                )
            )

            // An unselected row shows only the text.
            if (isSelected) {
                ImageRightOfRow(R.drawable.ic_tick_green)
            }
        }
        // The separator is outside the clickable row, so tapping it does not select the value.
        LineSeparator(color = graySemiLight)
    }
}

@Preview
@Composable
fun PrevSelectableItem() {
    IberiaTheme {
        Column {
            SelectableItem(value = "Vara, Italy", isSelected = false, onSelected = {})
            SelectableItem(value = "Vara, Italy", isSelected = true, onSelected = {})
        }
    }
}
