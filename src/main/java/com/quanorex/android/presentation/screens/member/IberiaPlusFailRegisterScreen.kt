/*
 * Renders a screen on the diagonal Iberia background, with a design-time preview that shows it
 * wrapped in IberiaTheme.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.components.background.BackgroundDiagonalIberia
import com.quanorex.android.presentation.theme.IberiaTheme

@Composable
fun IberiaPlusFailRegisterScreen() {
    // The content lambda passed to the background is empty.
    BackgroundDiagonalIberia {

    }
}

@Preview
@Composable
fun IberiaPlusFailRegisterScreenPreview() {
    IberiaTheme {
        IberiaPlusFailRegisterScreen()
    }
}
