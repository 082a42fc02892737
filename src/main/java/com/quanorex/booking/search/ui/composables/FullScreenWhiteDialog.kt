/*
 * Shows content in a full-width dialog that closes on back press, and restyles that dialog's own
 * window so its status bar suits a white sheet.
 */
package com.quanorex.booking.search.ui.composables

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

@Composable
fun FullScreenWhiteDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        val view = LocalView.current
        // Preview tooling has no real dialog window, so the window styling is skipped there.
        if (!view.isInEditMode) {
            // Paint the dialog window's status bar white with dark icons
            SideEffect {
                (view.parent as? DialogWindowProvider)?.window?.let { window ->
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    // A status bar colour is only drawn when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                    // set, which is why that flag is added first.
                    window.statusBarColor = Color.White.toArgb()
                    WindowCompat.getInsetsController(window, view)
                        .isAppearanceLightStatusBars = true
                }
            }
        }
        content()
    }
}
