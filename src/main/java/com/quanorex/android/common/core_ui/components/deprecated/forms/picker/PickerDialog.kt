/*
 * Wraps caller-supplied picker content in a Compose dialog that reports dismissal, including back
 * presses, through onDismiss.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun PickerDialog(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        content()
    }
}
