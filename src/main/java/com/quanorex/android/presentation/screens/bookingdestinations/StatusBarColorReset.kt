/*
 * Disposable effect result that sets the status bar back to grey on the activity's window when its
 * effect leaves composition.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.quanorex.android.common.core_ui.theme.ibColorGrey100

/**
 * Resets the status bar color when the effect is disposed.
 */
class StatusBarColorReset(
    private val activity: Activity,
) : DisposableEffectResult {
    override fun dispose() {
        // The color is a fixed theme grey, not the one in place before the effect ran, so an
        // earlier custom color is not brought back.
        activity.window.statusBarColor = ibColorGrey100.toArgb()
        WindowCompat.getInsetsController(
            activity.window,
            activity.window.decorView
        )
    }
}
