/*
 * Composables that lay out one form row, with caller content on the left taking the spare width, a
 * Material 3 switch on the right and an optional separator line below. FormSwitch takes the
 * content as a slot, and FormSwitchText fills that slot with styled text. Neither holds state: the
 * switch shows isChecked and reports taps through onValueChange, so the caller must feed the new
 * value back or the switch will not move.
 */
package com.quanorex.android.common.core_ui.components.forms.formswitch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.formHintStyle
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The content lambda receives a prepared Modifier and must apply it to its root. isValid only
 * changes the switch's border while unchecked.
 */
@Composable
fun FormSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    onValueChange: (Boolean) -> Unit,
    innerPadding: Dp = spacingLarge,
    isValid: Boolean = true,
    showLineSeparator: Boolean = true,
    content: @Composable RowScope.(Modifier) -> Unit,
) {
    Column(
        modifier =
            modifier
                .then(other = Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Horizontal padding and spacedBy keep the content and switch spacingMedium apart inside
        // the row edges.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular, vertical = spacingSemiRegular),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the content fill whatever width the switch leaves. innerPadding is
            // added above and below the content, so it mostly sets the row height. If the slot
            // ignores this modifier, long text is not held to the leftover width and the padding
            // is lost.
            content(Modifier.weight(1f).padding(vertical = innerPadding))

            // scale(0.8f) shrinks only the drawing, not the measured size, so the row still
            // reserves the switch's full footprint.
            Switch(
                checked = isChecked,
                onCheckedChange = onValueChange,
                modifier =
                    Modifier
                        .scale(0.8f),
                thumbContent = {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize),
                    )
                },
                enabled = isEnabled,
                colors =
                    SwitchDefaults.colors().copy(
                        checkedThumbColor = ibColorWhite,
                        checkedTrackColor = ibColorPrimaryRed500,
                        checkedBorderColor = ibColorPrimaryRed500,
                        checkedIconColor = ibColorPrimaryRed500,
                        uncheckedThumbColor = ibColorGrey500,
                        uncheckedTrackColor = ibColorGrey100,
                        uncheckedBorderColor = if (isValid.not()) ibColorPrimaryRed500 else ibColorGrey500,
                        uncheckedIconColor = Color.Transparent,
                    ),
            )
        }

        // The separator sits in the column under the whole row, not inside it.
        if (showLineSeparator) {
            LineSeparator()
        }
    }
}

/**
 * This wrapper does not expose showLineSeparator, so its rows always show the separator.
 */
@Composable
fun FormSwitchText(
    modifier: Modifier = Modifier,
    text: UiText,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    innerPadding: Dp = spacingLarge,
    onValueChange: (Boolean) -> Unit,
    isValid: Boolean = true,
) {
    FormSwitch(
        modifier = modifier,
        isChecked = isChecked,
        isEnabled = isEnabled,
        onValueChange = onValueChange,
        innerPadding = innerPadding,
        isValid = isValid,
        content = {
            Text(
                text = text.asComposableString(),
                modifier = it,
                style = formHintStyle,
            )
        },
    )
}

@FontScalePreviews
@Composable
fun FormSwitchPreview() {
    IberiaTheme {
        // onValueChange does nothing here, so the preview switch stays off.
        FormSwitchText(
            text = UiText.DynamicString("Raw String"),
            isChecked = false,
            onValueChange = {},
        )
    }
}

@FontScalePreviews
@Composable
fun FormSwitchPreviewClickableText() {
    IberiaTheme {
        // clickable is chained after the weight and padding, so only the text area inside
        // innerPadding reacts to taps, not the padding above and below it.
        FormSwitch(
            isChecked = false,
            onValueChange = {},
            content = { modifier ->
                Text(
                    text = "Press me",
                    modifier = modifier.clickable { },
                    style = formHintStyle,
                )
            },
        )
    }
}
