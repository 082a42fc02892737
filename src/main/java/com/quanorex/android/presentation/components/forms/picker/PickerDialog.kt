/*
 * Shows caller-supplied content in a Compose dialog and reports back presses and outside taps
 * through onDismiss.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun PickerDialog(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the content set its own width, and the caller must
    // hide the dialog itself.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        content()
    }
}
