/*
 * Draws one full-width row with a take-off icon and a check-in label on the left and a check box
 * on the right. The row keeps no state of its own: the checked value comes from the caller, and
 * each change goes back through the callback.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.checkbox.IberiaCheckBox
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * enableCheckIn reaches only the check box, so the icon and label look the same whether it is true
 * or false.
 */
@Composable
fun CheckInSelectableItem(
    modifier: Modifier = Modifier,
    enableCheckIn: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // SpaceBetween puts the icon-and-label group at the start and the check box at the end, with
    // any spare width between them.
    Row(
        modifier = modifier
            .padding(vertical = dimenSemiRegular)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment keeps the icon level with the first line of the label when the text wraps.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription lets accessibility services skip the icon, so the label
            // carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_plane_take_off),
                contentDescription = null,
                modifier = Modifier.size(dimenLarge)
            )
            Text(
                text = stringResource(id = R.string.label_checkin_available),
                modifier = Modifier.padding(start = spacingMedium),
                style = headlineMedium,
            )
        }
        IberiaCheckBox(
            checked = checked,
            enable = enableCheckIn,
            // The check box may report a null state; only forward real values
            onCheckedChange = { isChecked -> if (isChecked != null) onCheckedChange(isChecked) },
        )
    }
}


/**
 * Renders the item in three states so they can be compared side by side in the editor.
 */
@Composable
@Preview(showSystemUi = true)
fun PreviewSelectableItem() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled and unchecked.
        CheckInSelectableItem(
            enableCheckIn = true,
            checked = false,
            onCheckedChange = {}
        )
        // Enabled and checked.
        CheckInSelectableItem(
            enableCheckIn = true,
            checked = true,
            onCheckedChange = {}
        )
        // Disabled, so the check box should not take input in this case.
        CheckInSelectableItem(
            enableCheckIn = false,
            checked = false,
            onCheckedChange = {}
        )
    }
}
