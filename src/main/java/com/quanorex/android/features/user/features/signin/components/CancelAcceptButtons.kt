/*
 * Draws a row of two equal-width text buttons, cancel then accept, each passing its click to the
 * caller's callback and showing the caller's label or a default string resource.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
 * Labels default to empty, which selects the shared cancel and accept strings; both callbacks must
 * be supplied.
 */
@Composable
fun CancelAcceptButtons(
    changeCancelButtonText: String = "",
    changeAcceptButtonText: String = "",
    onCancel: () -> Unit,
    onAccept: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons take weight 0.5f, so they split the row's width evenly.
        TextButton(
            modifier = Modifier.weight(0.5f),
            onClick = onCancel,
        ) {
            // ifEmpty replaces only an empty label; a label of spaces is shown as given.
            Text(text = changeCancelButtonText.ifEmpty { stringResource(R.string.button_cancel) })
        }
        TextButton(
            modifier = Modifier.weight(0.5f),
            onClick = onAccept
        ) {
            Text(text = changeAcceptButtonText.ifEmpty { stringResource(R.string.button_accept) })
        }
    }
}

@Preview
@Composable
private fun CancelAcceptButtonsPrev() {
    // Wrapping in IberiaTheme makes the preview render with that theme's styling.
    IberiaTheme {
        CancelAcceptButtons(
            changeCancelButtonText = "Cancel",
            changeAcceptButtonText = "Aceptar",
            onCancel = {},
            onAccept = {}
        )
    }
}
