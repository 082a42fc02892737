/*
 * Holds one composable lambda that draws CancelAcceptButtons with fixed English labels and
 * handlers that do nothing.
 */
package com.quanorex.android.features.mmb.common

import androidx.compose.runtime.Composable

object CancelAcceptButtonsSingletons {
    val cancelAcceptButtons = @Composable {
        CancelAcceptButtons(
            changeCancelButtonText = "Cancel",
            changeAcceptButtonText = "Accept",
            onCancel = {},
            onAccept = {}
        )
    }

}
