package com.quanorex.android.common.core_ui.components.expandable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * A radio button row with a text; while selected it shows expandableInfo below the text.
 * The whole row is clickable and calls onClick.
 */
@Composable
fun ExpandableRadioButton(
    modifier: Modifier = Modifier,
    text: UiText,
    enabled: Boolean = true,
    selected: Boolean = false,
    expandableInfo: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = spacingLarge, vertical = spacingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(0.9f), horizontalAlignment = Alignment.Start) {
            Text(
                text = text.asComposableString(),
                style = labelMedium
            )

            if (selected && expandableInfo != null) {
                Spacer(Modifier.padding(all = spacingMedium))
                expandableInfo()
            }
        }

        IberiaRadioButton(
            Modifier.weight(0.1f),
            enabled = enabled,
            selected = selected
        )
    }
}
