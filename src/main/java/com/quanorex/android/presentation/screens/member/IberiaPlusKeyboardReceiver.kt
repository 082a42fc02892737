/*
 * Provides one stateless keyboard action that ignores its scope, so pressing the action key starts
 * no handling.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.text.KeyboardActionScope

private object IberiaPlusKeyboardReceiver : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Keyboard action intentionally does nothing
    }
}
