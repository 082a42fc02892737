/*
 * Renders a labeled, single-line text input whose text, label, length limit and validity all come
 * from a FieldEntry, and adds an error message under it when needed. The input is controlled: it
 * always shows entry.value, and edits only reach the caller through onValueChange, so the caller
 * must put the new value back into the entry for the text to change. Focus is tracked locally and
 * drives both the label's look and whether the optional clear icon shows. The preview stacks
 * several configurations to show these states.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.Field
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.errormsg.FormErrorMsg
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.FormLabel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.disabledFormValueStyle
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * [FormField] displays a labeled edit view. The text label is drawn according to whether the component
 * has focus.
 *
 * @param modifier [Modifier] modifier optionally applied to modify the [FormField]'s layout
 * @param entry [FieldEntry] state that contains information about the edit view, such as the text label and field input.
 * Underlying value can be observed to determine if the edit view has input or not
 * @param showDualTrailingIcon [Boolean] allows to display both default trailing clear icon and optional user-defined icon
 * @param trailingIcon composable that the text label holds at the end
 * @param onValueChange callback handling changes to the field entry upon selecting and editing the field
 */
@Deprecated("Created a new component called FormInputText")
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    entry: FieldEntry,
    showDualTrailingIcon: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    transformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
) {
    // Focus lives only inside this composable and starts as false. It is written by onFocusChanged
    // and read by the label and the clear icon, so the caller cannot observe it, and it resets
    // whenever the field leaves composition.
    var isFocused by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because value is entry.value, a rejected edit leaves the field showing the old text. For
        // example, with maxLength 5 and value "abcde", typing "f" gives "abcdef" (length 6), the
        // callback is skipped, and "abcde" stays. Pasted text that is too long is rejected whole,
        // not truncated.
        TextField(
            value = entry.value,
            onValueChange = { possibleNewValue ->
                // If maxLength is specified, validate before reporting new value
                if (entry.maxLength == null || possibleNewValue.length <= entry.maxLength) {
                    onValueChange(possibleNewValue)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            textStyle = if (enabled) formValueStyle else disabledFormValueStyle,
            trailingIcon = {
                Row(
                    modifier = Modifier.minimumInteractiveComponentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clear icon is composed only when there is text and showDualTrailingIcon
                    // is true. With the flag false, only the caller's trailingIcon can appear. Its
                    // isVisible input also requires the field to be enabled and focused.
                    if (entry.value.isNotEmpty() && showDualTrailingIcon) {
                        FormClearIcon(
                            modifier = Modifier.padding(spacingMedium),
                            isVisible = enabled && isFocused
                        ) {
                            // Clearing calls the same caller callback directly with an empty
                            // string. That skips the maxLength check, which a length of 0 always
                            // passes anyway.
                            onValueChange("")
                        }
                    }

                    // The caller's icon is placed after the clear icon in the Row, so the clear
                    // icon sits to its left when both show.
                    trailingIcon?.let {
                        Box(
                            modifier = Modifier.padding(spacingMedium),
                            contentAlignment = Alignment.Center,
                            content = {
                                it()
                            }
                        )
                    }
                }
            },
            label = { FormLabel(entry = entry, hasFocused = isFocused) },
            isError = !entry.isValid(),
            visualTransformation = transformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = FormFieldColors()
        )
        // The error message needs both an invalid entry and a non-blank invalidReason. An invalid
        // entry with a null or blank reason still gets the TextField's isError styling but no text
        // below it.
        if (!entry.isValid() && !entry.invalidReason.isNullOrBlank()) {
            FormErrorMsg(reason = entry.invalidReason)
        }
    }
}

/**
 * This preview uses no-op callbacks, so typing in it never changes any of the fields.
 */
@Preview(showBackground = true)
@Composable
fun FormFieldPreview() {
    // The whole preview is wrapped in IberiaTheme with the argument false.
    IberiaTheme(false) {
        // The background comes from the Material theme colors, so the fields are drawn on the
        // theme's background rather than on the preview's default white.
        Column(modifier = Modifier.background(MaterialTheme.colors.background)) {
            // The baseline case: a label, a placeholder, no trailing icons and the default
            // validity.
            FormField(
                entry = FieldEntry(
                    field = Field(
                        text = "Label",
                        placeholder = "Placeholder"
                    )
                ),
                showDualTrailingIcon = false,
                onValueChange = {
                    // ignore event
                }
            )
            Spacer(modifier = Modifier.padding(spacingMedium))
            // Sets isInvalidValue on the entry, so the invalid styling can be compared with the
            // baseline above.
            FormField(
                entry = FieldEntry(
                    field = Field(
                        text = "Label",
                        placeholder = "Placeholder"
                    ),
                    isInvalidValue = true
                ),
                showDualTrailingIcon = false,
                onValueChange = {
                    // ignore event
                }
            )
            Spacer(modifier = Modifier.padding(spacingMedium))
            // Adds a leadingIcon resource to the Field. FormField itself passes no leadingIcon to
            // TextField.
            FormField(
                entry = FieldEntry(
                    field = Field(
                        text = "Label",
                        placeholder = "Placeholder",
                        leadingIcon = R.drawable.personicon
                    ),
                    isInvalidValue = true
                ),
                showDualTrailingIcon = false,
                onValueChange = {
                    // ignore event
                }
            )
            Spacer(modifier = Modifier.padding(spacingMedium))
            // This case turns showDualTrailingIcon on, but the clear icon is still left out while
            // entry.value is empty.
            FormField(
                entry = FieldEntry(
                    field = Field(
                        text = "Label",
                        placeholder = "Placeholder",
                        leadingIcon = R.drawable.personicon
                    ),
                    isInvalidValue = true
                ),
                showDualTrailingIcon = true,
                onValueChange = {
                    // ignore event
                }
            )
            Spacer(modifier = Modifier.padding(spacingMedium))
            // With a non-empty value and showDualTrailingIcon true, the clear icon is composed.
            // Its isVisible stays false here because a static preview never gains focus.
            FormField(
                entry = FieldEntry(
                    field = Field(
                        text = "Label",
                        placeholder = "Placeholder",
                        value = "Some value"
                    ),
                    isInvalidValue = true
                ),
                showDualTrailingIcon = true,
                onValueChange = {
                    // ignore event
                }
            )
            Spacer(modifier = Modifier.padding(spacingMedium))
            // The weights split the width left over after the spacer in a 1:2 ratio. For example,
            // 300dp remaining gives the code field 100dp and the mobile field 200dp.
            Row {
                FormField(
                    modifier = Modifier.weight(1F),
                    entry = FieldEntry(
                        field = Field(
                            placeholder = "Code",
                        )
                    ),
                    showDualTrailingIcon = false,
                    onValueChange = {
                        // ignore event
                    }
                )
                // Horizontal padding on an empty Spacer gives it a width of twice spacingMedium.
                Spacer(modifier = Modifier.padding(horizontal = spacingMedium))
                FormField(
                    modifier = Modifier.weight(2F),
                    entry = FieldEntry(
                        field = Field(
                            placeholder = "Mobile",
                        )
                    ),
                    showDualTrailingIcon = false,
                    onValueChange = {
                        // ignore event
                    }
                )
            }
            Spacer(modifier = Modifier.padding(spacingMedium))
            // Here enabled is false on both the Field and the FormField call. Only the FormField
            // parameter is read by the code above: it picks disabledFormValueStyle and keeps the
            // clear icon's isVisible false.
            FormField(
                entry = FieldEntry(
                    Field(
                        text = "Disabled field label",
                        placeholder = "Disabled Field Placeholder",
                        value = "disabledField",
                        enabled = false
                    ),
                ),
                showDualTrailingIcon = false,
                onValueChange = {
                    // ignore event
                },
                enabled = false
            )
        }
    }
}
