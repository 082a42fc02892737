/*
 * Renders a tappable form field that opens a picker dialog and reports the chosen value. A
 * PickerState, remembered by default or passed in, holds the dialog's visibility: a click on the
 * field calls showPicker, and a dismissal or a selection calls hidePicker. The dialog body comes
 * from optionsContent, which gets the entry, a select callback and a close callback; the default
 * one renders PickerDialogBody. The field is either caller-supplied content or a default
 * label-and-value row followed by a separator colored by validity.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.labels.FormLabel
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.formValueStyle
import com.quanorex.android.presentation.theme.ibColorPrimaryRed700
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiMedium

@Composable
fun <T> FormPicker(
    modifier: Modifier = Modifier,
    state: PickerState = rememberPickerState(),
    entry: FieldPickerEntry<T>,
    onValueChange: (T) -> Unit,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    optionsContent: @Composable (FieldPickerEntry<T>, (T) -> Unit, () -> Unit) -> Unit = { selectedEntry, onSelected, onClose ->
        PickerDialogBody(
            entry = selectedEntry,
            onValuePicked = onSelected,
            onDismiss = onClose
        )
    }
) {
    // The click handler is attached even when enabled is false; the check sits inside it, so a
    // disabled field takes the click but never opens the dialog.
    val pickerModifier = modifier
        .clickable {
            if (enabled) {
                state.showPicker()
            }
        }
    // The dialog is composed only while the state reports it visible, so hidePicker removes it on
    // the next recomposition.
    if (state.isPickerVisible) {
        PickerDialog(
            onDismiss = { state.hidePicker() },
        ) {
            // The select callback hides the dialog before passing the value to onValueChange; the
            // close callback only hides it.
            optionsContent(
                entry,
                { value ->
                    state.hidePicker()
                    onValueChange(value)
                },
                { state.hidePicker() }
            )
        }
    }
    // Custom content replaces the whole default layout, separator included, and gets the click
    // modifier without any padding.
    if (content != null) {
        Row(modifier = pickerModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            content()
        }
    } else {
        // Horizontal padding is always spacingRegular; vertical padding is spacingSemiMedium when
        // a value is shown and spacingRegular when it is blank.
        Row(
            modifier = pickerModifier
                .padding(
                    spacingRegular,
                    if (entry.value.isNotBlank()) spacingSemiMedium else spacingRegular
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FormLabel(entry = entry as FieldEntry)
                // A blank or whitespace-only value shows the label alone.
                if (entry.value.isNotBlank()) {
                    Text(text = entry.value,
                        style = formValueStyle
                    )
                }
            }
        }
        // The separator is emitted after the Row, outside it, and turns red when the entry is
        // invalid.
        if (!entry.isValid()) {
            LineSeparator(color = ibColorPrimaryRed700)
        } else {
            LineSeparator()
        }
    }
}

@Preview
@Composable
fun FormPickerPreview() {
    IberiaTheme(false) {
        FormPicker(
            entry = FieldPickerEntry(value = "", hint = "Country", options = listOf("Spain"), isValid = true),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
fun FormPickerDialogPreview() {
    IberiaTheme(false) {
        val state = rememberPickerState()

        // Keyed on Unit, this runs once on first composition and opens the dialog, so this preview
        // shows it open.
        LaunchedEffect(Unit) {
            state.showPicker()
        }
        FormPicker(
            entry = FieldPickerEntry(value = "", hint = "Country", options = listOf("Spain"), isValid = true),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            state = state,
        )
    }
}
