/*
 * Draws a single-line Material text field for a FieldEntry, with its label, a clear button and an
 * error message underneath. The text is not stored here: the field shows entry.value and sends
 * every edit, including a clear, to onValueChange, so typed input only appears once the caller
 * updates the entry. A local focus flag, set by the field's focus callback, drives the label's
 * state and the clear button's visibility. Validity comes from entry.isValid(), which sets the
 * error styling and decides whether the message is shown.
 */
package com.quanorex.android.presentation.components.forms.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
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
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.errormsg.FormErrorMsg
import com.quanorex.android.presentation.components.forms.labels.FormLabel
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.formValueStyle

/**
 * The modifier applies to the outer column, and the TextField always fills that column's width.
 */
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    entry: FieldEntry,
    trailingIcon: (@Composable () -> Unit)? = null,
    transformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
) {

    // Starts false and survives recomposition; it is not hoisted, so the caller cannot read or set
    // focus through it.
    var focused by remember { mutableStateOf(false) }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    focused = it.isFocused
                },
            value = entry.value,
            onValueChange = onValueChange,
            label = { FormLabel(entry = entry, hasFocused = focused) },
            enabled = enabled,
            trailingIcon = {
                if (entry.value.isNotEmpty()) {
                    // While the value has text, this slot holds the clear icon even when it is
                    // hidden because the field is disabled or unfocused, so the caller's
                    // trailingIcon shows only while the value is empty.
                    FormClearIcon(
                        isVisible = enabled && focused,
                        onClick = { onValueChange("") }
                    )
                } else
                    trailingIcon?.invoke()
            },
            visualTransformation = transformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            isError = !entry.isValid(),
            colors = FormFieldColors(),
            textStyle = formValueStyle,
        )

        // An invalid entry whose reason is null or blank gets only the isError styling, and a
        // valid entry never shows its reason.
        if (!entry.isValid() && !entry.invalidReason.isNullOrBlank()) {
            FormErrorMsg(reason = entry.invalidReason)
        }
    }
}


@Preview
@Composable
fun FormFieldPreview() {
    IberiaTheme(false) {
        Column {
            // This entry is invalid with a non-blank reason, so it shows the error styling and the
            // message below.
            FormField(
                modifier = Modifier.fillMaxWidth(),
                entry = FormFieldEntry(
                    hint = "First name",
                    value = "asdf",
                    invalidReason = "Field is invalid with some text",
                    isValid = false
                ),
                trailingIcon = null,
                onValueChange = {},
                transformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                enabled = true
            )

            // This entry has a reason but is valid, so no message is drawn and the field is not in
            // its error state.
            FormField(
                modifier = Modifier.fillMaxWidth(),
                entry = FormFieldEntry(
                    hint = "First name",
                    value = "Marta",
                    invalidReason = "Field is invalid",
                    isValid = true
                ),
                trailingIcon = null,
                onValueChange = {},
                transformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                enabled = true,
            )

        }


    }
}
