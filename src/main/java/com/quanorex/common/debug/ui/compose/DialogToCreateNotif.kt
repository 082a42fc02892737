/*
 * Shows a modal dialog where a title and message for a debug notification are typed into one
 * DebugDialogNotif state, which is then handed to onConfirmation. Each keystroke replaces that
 * state with a copy carrying the changed field, and Compose redraws the text fields from it.
 * Cancelling and dismissing from outside both go to onDismissRequest.
 */
package com.quanorex.common.debug.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
fun DialogToCreateNotif(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onConfirmation: (DebugDialogNotif) -> Unit,
) {
    // remember keeps the draft across recompositions only while the dialog stays composed; shown
    // again later, it starts from the empty defaults with progress null.
    val data = remember { mutableStateOf(DebugDialogNotif()) }

    // Back press or a tap outside calls onDismissRequest, the same callback as Cancelar.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // The caller's modifier goes on the Card, not the Dialog, with regular padding added after
        // it.
        Card(
            modifier
                .padding(spacingRegular),
            RoundedCornerShape(spacingRegular),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            spacingMedium,
                        ),
                    text = "Dialogo para crear notificaciones"
                )
                // The fields are val, so each edit stores a new copy in data.value, which is what
                // makes Compose redraw; message and progress carry over unchanged.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            spacingMedium,
                        ),
                    value = data.value.title,
                    onValueChange = {
                        data.value = data.value.copy(title = it)
                    },
                    label = { Text("Titulo") }
                )
                // Same pattern as the title field; only message changes in the copy.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            spacingMedium,
                        ),
                    value = data.value.message,
                    onValueChange = {
                        data.value = data.value.copy(message = it)
                    },
                    label = { Text("Mensaje") }
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = onDismissRequest,
                        modifier = Modifier
                            .padding(
                                spacingMedium,
                            ),
                    ) {
                        Text("Cancelar")
                    }
                    // Example: title "A" with an empty message fails isReady, so the tap does
                    // nothing and shows no feedback.
                    TextButton(
                        onClick = {
                            // Only confirm once both title and message are filled in
                            if (data.value.isReady()) {
                                // The dialog is not closed here, so dismissing after a confirm is
                                // left to whoever handles onConfirmation.
                                onConfirmation(data.value)
                            }
                        },
                        modifier = Modifier
                            .padding(
                                spacingMedium,
                            ),
                    ) {
                        Text("Confirmar")
                    }
                }
            }
        }
    }
}
