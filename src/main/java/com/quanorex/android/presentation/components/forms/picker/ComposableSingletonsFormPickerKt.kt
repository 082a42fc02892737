/*
 * Holds fixed composable lambdas for picker content. One forwards an entry and two callbacks to
 * PickerDialogBody. The other two build sample FormPicker and PickerDialogBody screens from
 * hard-coded FieldPickerEntry values with no-op callbacks. The lambdas share no state and can run
 * in any order.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.presentation.components.forms.BasicRequiredFields
import com.quanorex.android.presentation.components.forms.FieldPickerEntry

object `ComposableSingletons$FormPickerKt` {

    /**
     * Maps arguments by position: the first becomes entry, the second onValuePicked and the third
     * onDismiss, so callers must pass them in that order.
     */
    internal val lambda_1: @Composable (FieldPickerEntry<Any?>, (Any?) -> Unit, () -> Unit) -> Unit =
        { selectedEntry, onSelected, onClose -> PickerDialogBody(entry = selectedEntry, onValuePicked = onSelected, onDismiss = onClose) }

    internal val lambda_2: @Composable () -> Unit = {
        Column(Modifier.background(MaterialTheme.colors.background).fillMaxSize(), verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start) {
            // The four pickers cover each pairing of a second argument of "Value" or empty with a
            // final flag of true or false, all with the options A, B and C.
            FormPicker(entry = FieldPickerEntry(BasicRequiredFields.MANDATORY_DOCUMENT, "Value", "Text","Title", listOf("A", "B", "C"), true), onValueChange = {})
            FormPicker(entry = FieldPickerEntry(BasicRequiredFields.MANDATORY_DOCUMENT, "", "Text","Title", listOf("A", "B", "C"), true), onValueChange = {})
            FormPicker(entry = FieldPickerEntry(BasicRequiredFields.MANDATORY_DOCUMENT, "Value", "Text","Title", listOf("A", "B", "C"), false), onValueChange = {})
            FormPicker(entry = FieldPickerEntry(BasicRequiredFields.MANDATORY_DOCUMENT, "", "Text","Title", listOf("A", "B", "C"), false), onValueChange = {})
        }
    }

    /**
     * The second argument "B" is one of the three listed options.
     */
    internal val lambda_3: @Composable () -> Unit = {
        PickerDialogBody(entry = FieldPickerEntry(BasicRequiredFields.MANDATORY_DOCUMENT, "B", "Text","Title", listOf("A", "B", "C"), true), onValuePicked = {}, onDismiss = {})
    }
}
