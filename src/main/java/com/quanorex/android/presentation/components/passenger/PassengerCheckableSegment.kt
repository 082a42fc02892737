/*
 * Renders one passenger row: an icon and the passenger's name on the left, a checkbox on the
 * right, and an optional edit-info link below. The composable keeps no state of its own. The
 * checked flag comes from the caller, and every tap goes back out through callbacks, so the parent
 * must update checked for the box to change. Checkbox events are split in two: a concrete Boolean
 * goes to onCheckedChange, while a null goes to onDisableMsg. A preview with a long name and a
 * disabled checkbox comes last.
 */
package com.quanorex.android.presentation.components.passenger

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
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

@Composable
fun PassengerCheckableSegment(
    modifier: Modifier = Modifier,
    passengerName: String,
    enableCheck: Boolean,
    editDataEnable: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean?) -> Unit,
    onEditPassengerDataClick: () -> Unit,
    onDisableMsg: () -> Unit
) {

    // The outer column always uses its own padding; the caller's modifier is applied to the header
    // row below instead.
    Column(
        modifier = Modifier
            .padding(
                horizontal = spacingLarge,
                vertical = spacingSemiLarge,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = spacingSemiRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 1 and 0.1 split the header width about 91% to 9%, so a long name wraps
            // inside its share rather than pushing the checkbox off the edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painterResource(id = R.drawable.ic_passanger_full_body),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenRegular)
                )
                Text(
                    text = passengerName,
                    modifier = Modifier.padding(start = spacingRegular),
                    style = headlineMedium,
                )
            }
            Row(
                modifier = Modifier.weight(0.1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Null results go to onDisableMsg and never reach onCheckedChange, so the caller's
                // checked state only changes on a real Boolean value.
                IberiaCheckBox(
                    checked = checked,
                    enable = enableCheck,
                    onCheckedChange = {
                        // A null value means the checkbox is disabled
                        if (it == null) {
                            onDisableMsg()
                        } else {
                            onCheckedChange.invoke(it)
                        }
                    }
                )
            }
        }

        // When editing is not allowed, the edit link is left out of the layout entirely rather
        // than shown disabled; taps on it call onEditPassengerDataClick without a ripple.
        if (editDataEnable) {
            Text(
                modifier = Modifier
                    .padding(start = dimenXLarge)
                    .noRippleClickable { onEditPassengerDataClick.invoke() },
                text = stringResource(R.string.label_mmb_edit_info),
                style = labelLarge,
            )
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
fun PreviewPassengerSegmentContent() {
    // The very long name with enableCheck false shows how name wrapping and the disabled checkbox
    // look together.
    PassengerCheckableSegment(
        passengerName = "Sara García sasssssssSanchezsasssssssSanchezsasssssssSanchez",
        enableCheck = false,
        editDataEnable = true,
        checked = false,
        onCheckedChange = {},
        onEditPassengerDataClick = {},
        onDisableMsg = {}
    )
}
