/*
 * Lays out two equal-width text buttons in a row, cancel then accept. Each button calls its own
 * callback and shows the caller's text, or a shared default string when that text is empty.
 */
package com.quanorex.android.features.mmb.common

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun CancelAcceptButtons(
    changeCancelButtonText: String = "",
    changeAcceptButtonText: String = "",
    onCancel: () -> Unit,
    onAccept: () -> Unit,
) {
    Row {
        // Both buttons use weight 0.5, so each takes half the row whatever its label length.
        TextButton(
            onClick = onCancel,
            modifier = Modifier.weight(0.5f)
        ) {
            // Only an empty string, the default, falls back to the cancel resource, so text
            // containing just a space still replaces it.
            Text(text = changeCancelButtonText.ifEmpty { stringResource(id = R.string.button_cancel) })
        }

        TextButton(
            onClick = onAccept,
            modifier = Modifier.weight(0.5f)
        ) {
            Text(text = changeAcceptButtonText.ifEmpty { stringResource(id = R.string.button_accept) })
        }
    }
}

@Preview
@Composable
private fun CancelAcceptButtonsPrev() {
    IberiaTheme {
        CancelAcceptButtons(
            onCancel = {},
            onAccept = {},
        )
    }
}
