/*
 * A deprecated form field that opens a picker dialog when tapped and reports the chosen value.
 * Whether the dialog shows is held in pickerState, so a caller can keep that state and pass it in.
 * The options content gets two callbacks, one that picks a value and one that dismisses, and both
 * hide the dialog. With no custom content, the field draws a label, the value if it is not blank,
 * and a separator line that turns red when the entry is invalid.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.FormLabel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium

@Deprecated("Use FormCustomPickerInput instead")
@Composable
fun <T> FormPicker(
    modifier: Modifier = Modifier,
    pickerState: PickerState = rememberPickerState(),
    entry: FieldPickerEntry<T>,
    onValueChange: (T) -> Unit,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    optionsContent: @Composable (entry: FieldPickerEntry<T>, onValueChange: (T) -> Unit, onDismiss: () -> Unit) -> Unit = { options: FieldPickerEntry<T>, onPicked: (T) -> Unit, onClose: () -> Unit ->
        PickerDialogBody(options, onPicked, onClose)
    }
) {
    // Enabled is checked when the tap happens, not when the modifier is built. The lambda is
    // remembered with enabled and pickerState as keys, so a change to either makes a new lambda. A
    // disabled field is still clickable, but a tap does nothing.
    val onClick = remember(enabled, pickerState) { { if (enabled) pickerState.showPicker() } }

    // The caller's modifier gets the click handler, and both layout branches below use it.
    val clickableModifier = modifier.clickable(onClick = onClick)

    // The dialog is composed only while pickerState reports it visible, and it sits next to the
    // row rather than replacing it.
    if (pickerState.isPickerVisible) {

        // This is passed to PickerDialog as its dismiss callback and only hides the picker,
        // without sending a value.
        val onDismiss = remember(pickerState) { { pickerState.hidePicker() } }
        PickerDialog(onDismiss) {

            // Selecting a value closes the dialog before forwarding it
            val onSelect = remember(pickerState, onValueChange) {
                { value: T ->
                    pickerState.hidePicker()
                    onValueChange(value)
                }
            }
            val onHide = remember(pickerState) { { pickerState.hidePicker() } }

            // The default optionsContent lists the entry's options (PickerDialogBody). onHide closes
            // it without picking a value.
            optionsContent(
                entry,
                onSelect,
                onHide,
            )

        }
    }

    // Custom content replaces the whole default layout, including the padding, label and
    // separator. Only the click behaviour stays.
    if (content != null) {
        Row(
            modifier = clickableModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            content()
        }
    } else {
        // A blank value gets the larger spacingRegular vertical padding, so a row with only a
        // label keeps its height. A filled value uses spacingSemiMedium.
        Row(
            modifier = clickableModifier.padding(
                horizontal = spacingRegular,
                vertical = if (entry.value.isBlank()) spacingRegular else spacingSemiMedium
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Giving the column weight(1f) lets the label and value take the row's remaining
            // width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                FormLabel(entry = entry)

                // A value that is empty or only whitespace counts as blank, so only the label
                // shows.
                if (entry.value.isNotBlank()) {
                    Text(
                        text = entry.value,
                        style = formValueStyle,
                    )
                }
            }
        }

        // The separator is drawn only in the default layout. Custom content never gets the red
        // line for an invalid entry.
        if (!entry.isValid()) {
            LineSeparator(color = ibColorPrimaryRed700)
        } else {
            LineSeparator()
        }
    }
}

// ---------------------------------------------------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------------------------------------------------

@Preview
@Composable
fun FormPickerPreview() {
    // Both previews show an empty theme body, so they render nothing from FormPicker.
    IberiaTheme(false) {

    }
}

@Preview
@Composable
fun FormPickerDialogPreview() {
    IberiaTheme(false) {

    }
}
