/*
 * Renders one form row with a label and a switch, driven entirely by the string value in the
 * model. Toggling sends "true" or "false" through onValueChange, so the switch only moves once the
 * caller passes back a model with the new value. The same value controls whether the optional
 * hidden content is shown below the separator. The validation state decides the border colour of
 * the unchecked switch.
 */
package com.quanorex.android.common.core_ui.components.forms.formswitch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.formHintStyle
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * The default label shows the model hint and draws nothing when the hint is null.
 */
@Composable
fun FormInputSwitch(
    modifier: Modifier = Modifier,
    uiModel: FormInputModel.InputSwitchModel,
    onValueChange: (String) -> Unit,
    innerPadding: Dp = spacingLarge,
    label: @Composable RowScope.(modifier: Modifier) -> Unit = { contentModifier ->
        uiModel.hint?.let {
            Text(
                text = it.asAnnotatedString(),
                modifier = contentModifier,
                style = formHintStyle
            )
        }
    },
    hidingContent: @Composable (() -> Unit)? = null
) {
    // The tag joins grouping and id with an underscore, so grouping "profile" and id "notify" give
    // "profile_notify".
    Column(
        modifier = modifier.setId(UiTag.DynamicUiTag("${uiModel.grouping}_${uiModel.id}")),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular, vertical = spacingSemiRegular),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // With weight(1f) the label takes all the width left over, which pushes the switch to
            // the end of the row. innerPadding applies only to the label's vertical padding.
            label(Modifier.weight(1f).padding(vertical = innerPadding))
            // The switch is controlled: "true" in any letter case counts as checked, and any other
            // text counts as unchecked. The remembered callback stays the same lambda until
            // onValueChange changes. Scaling to 0.8 shrinks only the drawing, not the space the
            // switch takes in layout.
            Switch(
                checked = uiModel.value.toBoolean(),
                onCheckedChange = remember(onValueChange) { { checked ->
                    onValueChange(checked.toString())
                } },
                modifier = Modifier.scale(0.8f),
                // Non-null thumb content keeps the thumb at full size in both states
                thumbContent = {},
                enabled = uiModel.enabled,
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = ibColorWhite,
                    checkedTrackColor = ibColorPrimaryRed500,
                    checkedBorderColor = ibColorPrimaryRed500,
                    checkedIconColor = ibColorPrimaryRed500,
                    uncheckedThumbColor = ibColorGrey500,
                    uncheckedTrackColor = ibColorGrey100,
                    uncheckedBorderColor = when {
                        // An invalid field shows a red border only while the switch is off; when
                        // it is on, the border is red anyway.
                        uiModel.validation.isValid -> ibColorGrey500
                        else -> ibColorPrimaryRed500
                    },
                    uncheckedIconColor = Color.Transparent
                )
            )
        }
        // The separator always sits under the row, above any hidden content.
        LineSeparator()
        if (hidingContent != null) {
            // The content animates in when the value becomes "true" and animates out for any other
            // value.
            AnimatedVisibility(visible = uiModel.value.toBoolean()) {
                hidingContent.invoke()
            }
        }
    }
}
