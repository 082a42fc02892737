/*
 * Offers two full-width buttons that show a centered label and run a click callback: one built on
 * the Material3 TextButton, one on a Box made clickable through noRippleClickable. A preview
 * stacks both, vertically centered, inside IberiaTheme.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The onClick default is an empty lambda, so the button stays enabled but does nothing when
 * tapped.
 */
@Composable
fun PlainButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = labelLarge,
    onClick: () -> Unit = { },
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    ) {
        // The label fills the button width and centers its lines, so wrapped text stays centered.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}

@Composable
fun NoRipplePlainButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = labelLarge,
    onClick: () -> Unit = { },
) {
    // The caller's modifier is applied first, then the width and click handling are chained after
    // it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // Box alignment centers this label. Its lines keep the default alignment when the text
        // wraps.
        Text(
            text = text,
            style = style,
        )
    }
}

@FontScalePreviews
@Composable
fun PlainButtonPreview() {
    IberiaTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            PlainButton(
                text = "Login",
            )

            NoRipplePlainButton(
                text = "Login"
            )
        }
    }
}
