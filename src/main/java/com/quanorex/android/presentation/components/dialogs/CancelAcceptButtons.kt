/*
 * Lays out a cancel button and an accept button side by side and passes their clicks to the
 * caller's callbacks. Each label falls back to a shared string resource when the caller passes no
 * text. A preview shows the row inside the app theme.
 */
package com.quanorex.android.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * An empty label, which is the default, selects the resource text, and any non-empty string is
 * shown as given.
 */
@Composable
fun CancelAcceptButtons(
    changeCancelButtonText: String = "",
    changeAcceptButtonText: String = "",
    onCancel: () -> Unit,
    onAccept: () -> Unit
) {
    // Because both buttons have weight 0.5f, they split the Row's available width evenly.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(
            onClick = onCancel,
            modifier = Modifier.weight(0.5f)
        ) {
            // For example, "" shows R.string.button_cancel, while "Close" shows "Close".
            Text(
                text = if (changeCancelButtonText.isEmpty())
                    stringResource(R.string.button_cancel)
                else
                    changeCancelButtonText
            )
        }
        TextButton(
            onClick = onAccept,
            modifier = Modifier.weight(0.5f)
        ) {
            Text(
                text = if (changeAcceptButtonText.isEmpty())
                    stringResource(R.string.button_accept)
                else
                    changeAcceptButtonText
            )
        }
    }
}

@Preview
@Composable
private fun CancelAcceptButtonsPrev() {
    IberiaTheme {
        // Both labels are non-empty, so the preview skips the resource fallback.
        CancelAcceptButtons(changeCancelButtonText = "Cancel", changeAcceptButtonText = "Accept", onCancel = {}, onAccept = {})
    }
}
