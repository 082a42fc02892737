/*
 * Draws a single-line text form field on top of the shared FormTextField and keeps its own focus
 * state, which decides when the clear button and character counter appear. Text edits go through
 * onValueChange, which drops input longer than maxLength and strips ignored characters before the
 * caller sees it. The caller owns the value: the composable reads model.value and reports changes,
 * so the caller must write the result back into the model. The remaining functions are font-scale
 * previews that render the field in different model states.
 */
package com.quanorex.android.common.core_ui.components.forms.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.hasErrorMsg
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.FormTextField
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString

/**
 * Text form field with an optional character counter, a clear button, and a caller-supplied
 * trailing icon. Disabling it through model.enabled also makes it non-editable.
 */
@Composable
fun FormInputText(
    modifier: Modifier = Modifier,
    model: InputTextModel,
    showDualTrailingIcon: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // Set only by the onFocusChanged callback below, and read by both the supporting-text
    // condition and the clear-button condition.
    var focused by remember {
        mutableStateOf(false)
    }
    val focusRequester = remember { FocusRequester() }
    val id = model.showInitialFocusId
    // Keyed on showInitialFocusId, so focus is requested again each time that id changes to a new
    // non-null value. The effect runs after composition, when the focusRequester modifier below is
    // already attached.
    LaunchedEffect(key1 = id, block = {
        if (model.showInitialFocusId != null) {
            focusRequester.requestFocus()
        }
    })
    FormTextField(
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                focused = it.isFocused
            },
        uiModel = model,
        enabled = model.enabled,
        enabledTextStyle = model.enabled,
        transformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        supportingText = if (model.validation.hasErrorMsg() || (focused && model.showSupportingTextLength)) {
            {
                // The error message gets weight(1F), so it fills the free width and pushes the
                // counter to the end. With Arrangement.End, a counter shown alone also stays
                // right-aligned.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    model.validation.getErrorComposableString()?.let { message ->
                        if (message.isNotEmpty()) {
                            Text(
                                modifier = Modifier.weight(1F),
                                text = message
                            )
                        }
                    }
                    // Shown only when maxLength is set and the value is not empty. For example,
                    // "Hola mundo" with maxLength 10 shows " 10/10".
                    model.maxLength?.let { maxLength ->
                        if (model.value.isNotEmpty()) {
                            Text(
                                modifier = Modifier.padding(start = spacingTiny),
                                text = " ${model.value.length}/${model.maxLength}"
                            )
                        }
                    }
                }
            }
        } else {
            // A null slot leaves no supporting row at all. This happens when there is no error
            // message and the field is unfocused or showSupportingTextLength is off.
            null
        },
        trailingIcon = {
            Row(
                modifier = Modifier.minimumInteractiveComponentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The clear button needs all four conditions at once, so an unfocused or disabled
                // field never shows it. Its click sends "" straight to the caller and skips the
                // length and ignored-character filter below.
                if (model.enabled && model.value.isNotEmpty() && focused && showDualTrailingIcon) {
                    IconButton(
                        onClick = {
                            onValueChange("")
                        },
                        content = {
                            Icon(imageVector = Icons.Filled.Cancel, contentDescription = null)
                        }
                    )
                }
                // The caller's icon is drawn whenever it is supplied, regardless of focus or
                // enabled state. It comes after the clear button, so it sits to the right of it.
                trailingIcon?.let {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.padding(spacingMedium),
                    ){
                        it.invoke()
                    }
                }
            }
        },
        // Input longer than maxLength is dropped; ignored characters are stripped before forwarding.
        onValueChange = { value ->
            model.maxLength?.let { maxLength ->
                if (maxLength >= value.length) {
                    // The length is checked on the raw text before filtering. With maxLength 10,
                    // an eleventh typed character makes the length 11, so this call is skipped and
                    // the caller keeps the previous value.
                    onValueChange(
                        value.filterNot {  ignored ->
                            model.ignoredChars.contains(ignored)
                        })
                }
            } ?: kotlin.run {
                // Without maxLength, every edit is forwarded. If ignoredChars holds '-', typing
                // "12-34" sends "1234".
                onValueChange(
                    value.filterNot {  ignored ->
                        model.ignoredChars.contains(ignored)
                    })
            }

        })
}

/**
 * Baseline preview with no maxLength and no trailing icon.
 */
@FontScalePreviews
@Composable
fun FormFieldPreviewNormal() {
    IberiaTheme(false) {
        FormInputText(
            model = InputTextModel(
                validation = Validation.SuccessFullValidation,
                value = "Hola mundo",
            ), onValueChange = {}
        )
    }
}

/**
 * "Hola mundo" is exactly 10 characters, so this preview sits at the limit. The counter only
 * renders when the supporting slot is shown.
 */
@FontScalePreviews
@Composable
fun FormFieldPreviewMaxLenght() {
    IberiaTheme(false) {
        FormInputText(
            model = InputTextModel(
                maxLength = 10,
                validation = Validation.SuccessFullValidation,
                value = "Hola mundo",
            ), onValueChange = {}
        )
    }
}

/**
 * An error validation forces the supporting row to show, so the error message and " 10/10" appear
 * side by side.
 */
@FontScalePreviews
@Composable
fun FormFieldPreviewMaxLenghtPlusError() {
    IberiaTheme(false) {
        FormInputText(
            model = InputTextModel(
                maxLength = 10,
                validation = Validation.EmptyValueWithMessage,
                value = "Hola mundo",
            ), onValueChange = {}
        )
    }
}

/**
 * Uses the same arguments as FormFieldPreviewNormal. The clear button also needs focus, and no
 * trailingIcon is passed.
 */
@FontScalePreviews
@Composable
fun FormFieldPreviewDualIcon() {
    IberiaTheme(false) {
        FormInputText(
            model = InputTextModel(
                validation = Validation.SuccessFullValidation,
                value = "Hola mundo",
            ), onValueChange = {}
        )
    }
}

/**
 * Error state with no maxLength, so the supporting row holds only the message.
 */
@FontScalePreviews
@Composable
fun FormFieldPreviewError() {
    IberiaTheme(false) {
        FormInputText(
            model = InputTextModel(
                validation = Validation.EmptyValueWithMessage,
                value = "Hola mundo",
            ), onValueChange = {}
        )
    }
}

/**
 * With enabled false, the field is non-editable and the clear button condition can never hold.
 */
@FontScalePreviews
@Composable
fun FormFieldPreviewDisable() {
    IberiaTheme(false) {
        FormInputText(
            model = InputTextModel(
                validation = Validation.SuccessFullValidation,
                value = "Hola mundo",
                enabled = false,
            ), onValueChange = {}
        )
    }
}
