/*
 * Draws one tappable entry of a name list: an optional initials circle, the name text, a green
 * tick when selected, and a separator line below. Tapping anywhere in the padded row calls
 * onSelected with value, with no ripple. The component keeps no selection state of its own, so the
 * caller passes isSelected and must update it from the callback for the tick to move. A preview
 * renders one selected entry inside the app theme.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.filter.ImageRightOfRow
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.misc.CircleNameInitials
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

@Composable
fun SelectableName(
    modifier: Modifier = Modifier,
    value: String,
    showNoneItem: Boolean = false,
    isSelected: Boolean,
    onSelected: (name: String) -> Unit
) {
    // Keyed on value and onSelected, so the click lambda is rebuilt only when one of them changes
    // and keeps the same instance across other recompositions.
    val onClick = remember(value, onSelected) { { onSelected(value) } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the name group to the start and the tick to the end, and the whole
        // padded row is the tap target.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = spacingMedium, vertical = spacingRegular).noRippleClickable(onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // With showNoneItem true, the initials circle is skipped and the text start
                // padding drops to dimenNone.
                if (!showNoneItem) {
                    CircleNameInitials(completeName = value)
                }

                Text(
                    modifier = Modifier.padding(start = if (showNoneItem) dimenNone else spacingSemiLarge),
                    text = value,
                    style = bodySmall.copy(color = ibColorGrey700)
                )
            }


            // The tick appears only while isSelected is true; an unselected row leaves the end
            // empty.
            if (isSelected) {
                ImageRightOfRow(R.drawable.ic_tick_green)
            }
        }

        // The separator indent follows the same flag, dimen3XLarge beside an initials circle and
        // dimenNone without one.
        LineSeparator(
            modifier = Modifier.padding(start = if (showNoneItem) dimenNone else dimen3XLarge),
            color = graySemiLight
        )
    }
}

@StandardPreviews
@Composable
fun SelectableNamesPrev() {
    IberiaTheme {
        // showNoneItem keeps its default of false here, so the preview draws the initials circle
        // for the value.
        SelectableName(modifier = Modifier.background(MaterialTheme.colors.background),
            value = "ALL PASSENGERS",
            isSelected = true,
            onSelected = {})
    }

}
