/*
 * Builds a deprecated phone input that pairs a prefix picker with a free-text number field, with a
 * separator and an error line beneath them. PhoneField lays out the two private pieces and reads
 * both entries' validity to colour the separator. PhonePrefix holds a picker state and opens a
 * dialog whose selection is passed back through onValueChangePrefix. PhoneNumber forwards typing
 * and clearing through onValueChangeNumber. No piece stores the values itself, so the caller must
 * feed the updated entries back in for a change to appear.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.FormLabel
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.PickerDialog
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.PickerDialogBody
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.PickerState
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.rememberPickerState
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormClearIcon
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormPhoneFieldColor
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.disabledFormValueStyle
import com.quanorex.android.common.core_ui.theme.formErrorStyle
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Lays out the prefix and number on one white row, then a separator, then a row for the number's
 * error text. Both entries come from the caller, and neither callback changes what is shown unless
 * the caller rebuilds the entries.
 */
@Deprecated(message = "Use FormInputText instead")
@Composable
fun <T> PhoneField(
    modifier: Modifier = Modifier,
    entryPrefix: FieldPickerEntry<T>,
    entryNumber: FieldEntry,
    enabledPrefix: Boolean = true,
    enabledNumber: Boolean = true,
    transformationNumber: VisualTransformation = VisualTransformation.None,
    keyboardOptionsNumber: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    keyboardActionsNumber: KeyboardActions = KeyboardActions(),
    onValueChangePrefix: (T) -> Unit,
    onValueChangeNumber: (String) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // IntrinsicSize.Max gives the row the height of its tallest child, so the prefix column's
        // fillMaxHeight can stretch to match the number field.
        Row(
            modifier = Modifier
                .background(ibColorWhite)
                .height(IntrinsicSize.Max)
        ) {
            // Weights 0.6 and 0.9 split the width 0.6/1.5 = 40% for the prefix and 0.9/1.5 = 60%
            // for the number. The bottom row repeats these weights so the error text lines up
            // under the number.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
            ) {
                PhonePrefix(
                    modifier = Modifier
                        .setId(UiTag.FixedUiTag(EnumTag.PhonePrefix)),
                    entryPrefix = entryPrefix,
                    enabledPrefix = enabledPrefix,
                    onValueChangePrefix = onValueChangePrefix
                )
            }
            Column(
                modifier = Modifier
                    .weight(0.9f)
            ) {
                PhoneNumber(
                    modifier = Modifier
                        .setId(UiTag.FixedUiTag(EnumTag.PhoneNumber)),
                    entry = entryNumber,
                    enabled = enabledNumber,
                    transformationNumber = transformationNumber,
                    keyboardOptionsNumber = keyboardOptionsNumber,
                    keyboardActionsNumber = keyboardActionsNumber,
                    onValueChangeNumber = onValueChangeNumber
                )
            }
        }

        Row {
            // Grey only when both entries are valid. A valid prefix with an invalid number, or the
            // other way round, turns it red.
            LineSeparator(
                color = if (entryNumber.isValid() && entryPrefix.isValid())
                    ibColorGrey200
                else
                    ibColorPrimaryRed700
            )
        }

        Row {
            // Empty column that only takes the prefix's 40% share, so the next column starts under
            // the number field.
            Column(
                modifier = Modifier
                    .weight(0.6f)
            ) {}
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .padding(start = spacingRegular),
            ) {
                val invalidReason = entryNumber.invalidReason
                // Text appears only for an invalid number that also has a non-blank reason. An
                // invalid number with a null or blank reason, or an invalid prefix, falls back to
                // a plain separator here.
                if (!entryNumber.isValid() && !invalidReason.isNullOrBlank()) {
                    Text(
                        text = invalidReason,
                        style = formErrorStyle
                    )
                } else {
                    LineSeparator()
                }
            }
        }
    }
}


/**
 * Shows the prefix as read-only text and, when enabled, opens a picker dialog on tap. The picker
 * state defaults to rememberPickerState(), so visibility is kept across recompositions unless the
 * caller supplies its own state.
 */
@Composable
private fun <T> PhonePrefix(
    modifier: Modifier = Modifier,
    pickerStatePrefix: PickerState = rememberPickerState(),
    entryPrefix: FieldPickerEntry<T>,
    enabledPrefix: Boolean = true,
    onValueChangePrefix: (T) -> Unit,
    // Se admite que la función que devuelve el contenido reciba los parámetros necesarios para seleccionar
    // el valor del picker y para cerrarlo.
    optionsContentPrefix: @Composable (
        infoEntry: FieldPickerEntry<T>,
        onValueSelected: (T) -> Unit,
        onCancelPicker: () -> Unit,
    ) -> Unit = { entry, onPicked, onClose -> PickerDialogBody(entry, onPicked, onClose) }
) {
    // The dialog is composed only while the state says it is visible. Dismissing it from outside
    // hides it without picking a value.
    if (pickerStatePrefix.isPickerVisible) {
        PickerDialog(
            onDismiss = {
                pickerStatePrefix.hidePicker()
            }
        ) {
            // Passes the entry, a select callback and a cancel callback to the content. Both
            // callbacks hide the picker, so custom content does not have to close it.
            optionsContentPrefix(
                entryPrefix,
                // Propiedad con implementación por defecto que cierra automáticamente el picker
                // al seleccionar el valor
                { newSelectedValue: T ->
                    pickerStatePrefix.hidePicker()
                    // The picker is hidden first, then the choice is forwarded. The displayed
                    // prefix only changes if the caller updates entryPrefix in response.
                    onValueChangePrefix(newSelectedValue)
                },
                // Propiedad con implementación por defecto que cierra el picker
                {
                    pickerStatePrefix.hidePicker()
                }
            )
        }
    }

    // Taps are handled by the row, not the text field. When enabledPrefix is false, tapping does
    // nothing.
    Row(
        modifier = modifier
            .clickable(
                onClick = {
                    if (enabledPrefix) {
                        pickerStatePrefix.showPicker()
                    }
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            // Disabled with an empty onValueChange, so the keyboard cannot edit the prefix. Its
            // text always mirrors entryPrefix.value.
            TextField(
                value = entryPrefix.value,
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                readOnly = false,
                textStyle = formValueStyle,
                label = {
                    FormLabel(entry = entryPrefix)
                },
                singleLine = true,
                colors = FormPhoneFieldColor(),
            )
        }
    }
}

/**
 * Editable number field that forwards each edit to the caller, marks itself as an error when the
 * entry is invalid, and offers a clear icon.
 */
@Composable
private fun PhoneNumber(
    modifier: Modifier = Modifier,
    entry: FieldEntry,
    enabled: Boolean = true,
    transformationNumber: VisualTransformation = VisualTransformation.None,
    keyboardOptionsNumber: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActionsNumber: KeyboardActions = KeyboardActions(),
    onValueChangeNumber: (String) -> Unit,
) {
    // Remembered across recompositions and updated by onFocusChanged. It only controls whether the
    // clear icon is visible.
    val isFocused = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            // The keyboard defaults to Phone when reached through PhoneField, because that default
            // overrides this function's own Text default.
            TextField(
                value = entry.value,
                onValueChange = onValueChangeNumber,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        isFocused.value = it.isFocused
                    },
                enabled = enabled,
                readOnly = false,
                textStyle = if (enabled) formValueStyle else disabledFormValueStyle,
                label = {
                    FormLabel(entry = entry)
                },
                trailingIcon = {
                    if (entry.value.isNotEmpty()) {
                        // The icon is composed only when there is text, and is visible only while
                        // the field is enabled and focused. An unfocused field with "123" shows no
                        // icon.
                        FormClearIcon(
                            modifier = Modifier
                                .offset(x = -spacingMedium),
                            isVisible = enabled && isFocused.value
                        ) {
                            // Clearing goes through the same callback as typing, with an empty
                            // string, so the caller's entry is updated the same way.
                            onValueChangeNumber("")
                        }
                    }
                },
                isError = entry.isValid().not(),
                visualTransformation = transformationNumber,
                keyboardOptions = keyboardOptionsNumber,
                keyboardActions = keyboardActionsNumber,
                singleLine = true,
                colors = FormPhoneFieldColor(),
            )
        }
    }
}

/**
 * Renders PhoneField in the theme with a valid sample prefix and a nine-digit number capped at
 * nine characters. The no-op callbacks keep the shown values fixed.
 */
@Composable
private fun PhoneFieldPreview() {
    IberiaTheme {
        PhoneField(
            modifier = Modifier.padding(spacingMedium),
            entryPrefix = FieldPickerEntry(
                hint = "Prefijo",
                value = "+34",
                isValid = true,
                options = listOf(
                    "+34 (España, Islas Canarias y Baleares)" to "ES",
                    "+1 (USA)" to "US"
                )
            ),
            entryNumber = FormFieldEntry(
                hint = "Número",
                value = "112223444",
                maxLength = 9
            ),
            onValueChangePrefix = {},
            onValueChangeNumber = {}
        )

    }
}
