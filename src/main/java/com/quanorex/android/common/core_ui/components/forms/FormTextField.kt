/*
 * Draws one Material 3 text field from a FormInputModel. The model supplies the value, hint,
 * placeholder, grouping, id, single-line flag and validation. The caller supplies the enabled
 * state, colors, keyboard setup and optional slots. The field keeps no text of its own: each edit
 * goes to onValueChange, and the shown text only changes when the caller updates the model.
 */
package com.quanorex.android.common.core_ui.components.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.buttonNegative
import com.quanorex.android.common.core_ui.theme.disabledFormValueStyle
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * enabled and enabledTextStyle are independent: the first controls interaction, the second picks
 * formValueStyle or disabledFormValueStyle, so style and interactivity can disagree.
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    uiModel: FormInputModel,
    enabled: Boolean,
    enabledTextStyle: Boolean,
    colors: TextFieldColors = formInputColors(),
    transformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
    supportingText: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChange: ((String) -> Unit)? = null,
) {
    TextField(
        value = uiModel.value,
        onValueChange = { onValueChange?.invoke(it) },
        modifier = modifier
            .setId(UiTag.DynamicUiTag("${uiModel.grouping}_${uiModel.id}")) // Grouping + id
            .fillMaxWidth(),
        enabled = enabled,
        readOnly = false,
        textStyle = if (enabledTextStyle) formValueStyle else disabledFormValueStyle,
        label = { uiModel.hint?.let { Text(text = it.asComposableString()) } },
        placeholder = { uiModel.placeholder?.let { Text(text = it.asComposableString(), style = buttonNegative) } },
        leadingIcon = null,
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        // Error state
        isError = !uiModel.validation.isValid(),
        // Input type
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = uiModel.singleLine,
        colors = colors,
    )
}
