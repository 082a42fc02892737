/*
 * Draws one selectable row of a picker list. A tap anywhere in the outer column passes the given
 * item to onValuePicked. The row shows the description, optional supporting text, optional
 * trailing text and a tick when item.selected is true, followed by a separator line. No selection
 * state is kept here, so the caller must pass an updated item to move the tick.
 */
package com.quanorex.android.common.core_ui.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.formHintLabelStyle
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun FormPickerItem(item: OptionItem, onValuePicked: (OptionItem) -> Unit) {
    // The click target covers both the padded row and the separator below it, and the callback
    // receives the item exactly as it was passed in.
    Column(modifier = Modifier.clickable { onValuePicked(item) }) {
        Row(
            modifier = Modifier.padding(spacingRegular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all leftover width, which pushes the trailing text
            // and the tick box to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    item.description.asComposableString(),
                )
                // When supportingText is null only the description line is drawn, so the row gets
                // shorter.
                item.supportingText?.let {
                    Text(
                        modifier = Modifier.padding(top = spacingTiny),
                        text = it.asComposableString(),
                        style = formHintLabelStyle
                    )
                }
            }
            item.trailingText?.let {
                Text(it.asComposableString(), style = headlineBig)
            }
            // The box keeps its fixed size even when the item is not selected, so rows line up
            // whether or not they show the tick.
            Box(modifier = Modifier.size(dimenLarge)) {
                if (item.selected) {
                    Icon(
                        painter = painterResource(R.drawable.ic_tick_green_padded),
                        modifier = Modifier.size(spacingLarge),
                        contentDescription = null,
                        tint = Color.Unspecified //dont tint image
                    )
                }
            }
        }
        LineSeparator()
    }
}


@FontScalePreviews
@Composable
private fun FormPickerItemPrev() {
    IberiaTheme {
    }
}
