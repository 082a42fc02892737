/*
 * Draws a full-width text button on the theme's primary colour, with a centred label in onPrimary,
 * plus a preview wrapped in IberiaTheme.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The deprecation message points callers to CustomPrimaryButton. Only text is required: enabled
 * defaults to true and onClick defaults to a no-op.
 */
@Deprecated("Usar CustomPrimaryButton")
@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The caller's modifier is applied before fillMaxWidth and background, so any padding the
    // caller passes lies outside the coloured area.
    TextButton(
        onClick = {
            if (enabled) {
                // onClick runs only while enabled is true, and the same flag is also passed to
                // TextButton.
                onClick()
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.primary),
        enabled = enabled
    ) {
        // labelLarge is copied with onPrimary so the label contrasts with the primary background.
        Text(
            text = text,
            style = labelLarge.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
            )
        )
    }
}

@Composable
@FontScalePreviews
fun ColoredButtonPreview() {
    IberiaTheme {
        ColoredButton(text = "esto es un botón TextButton", enabled = true)
    }
}
