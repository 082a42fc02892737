/*
 * Puts the fail-register layout on the diagonal Iberia background and provides a themed preview of
 * it.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.background.BackgroundDiagonalIberia
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * Takes no parameters; all texts, icons and actions come from the stored content lambda.
 */
@Composable
fun IberiaPlusFailRegisterScreen() {
    BackgroundDiagonalIberia(
        content = ComposableSingletonsIberiaPlusFailRegisterScreen.failRegisterContent
    )
}

/**
 * Wraps the screen in IberiaTheme so the preview picks up the app theme, and showBackground draws
 * a backdrop behind it.
 */
@Preview(showBackground = true)
@Composable
fun IberiaPlusFailRegisterScreenPreview() {
    IberiaTheme(
        content = ComposableSingletonsIberiaPlusFailRegisterScreen.failRegisterPreviewContent
    )
}
