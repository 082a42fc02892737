/*
 * Builds a tappable row that shows caller-supplied content to the left of an IberiaRadioButton,
 * and the whole row acts as a single radio-button control. The caller owns the selection state: a
 * tap only invokes onSelected, and the row shows a new state only when the caller passes a new
 * selected value.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun CustomRadioButtonItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean,
    onSelected: () -> Unit,
    content: @Composable RowScope.(Modifier) -> Unit
) {
    // Merging descendants makes accessibility services read the text and the radio button as one
    // radio-button node. The click lambda checks enabled itself, so a disabled row still receives
    // taps but ignores them.
    Row(
        modifier = modifier
            .semantics(
                mergeDescendants = true
            ) { role = Role.RadioButton }
            .noRippleClickable({ if (enabled) onSelected() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content gets a modifier with weight 1f, so it fills the width left over after the
        // fixed-size radio button and pushes the button to the row's end. The caller must apply
        // this modifier for that layout to happen.
        content(
            Modifier
                .weight(1f)
                .padding(horizontal = 0.dp, vertical = spacingRegular)
        )
        IberiaRadioButton(
            enabled = enabled,
            selected = selected
        )
    }
}

@FontScalePreviews
@Composable
private fun CustomRadioButtonItemPrev() {
    IberiaTheme {
        CustomRadioButtonItem(selected = true, onSelected = {}) {
            Text(modifier = it, text = "Accepted")
        }
    }
}
