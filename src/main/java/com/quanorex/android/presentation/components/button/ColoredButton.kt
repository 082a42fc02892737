/*
 * Shows a full-width text button filled with the theme's primary color, its label in labelLarge
 * style tinted onPrimary, and two tablet previews inside IberiaTheme, one with the default
 * modifier and one with 16dp padding.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.labelLarge

@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = { if (enabled) onClick() },
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary),
        enabled = enabled,
    ) {
        Text(
            text = text,
            style = labelLarge.copy(color = MaterialTheme.colors.onPrimary),
        )
    }
}

@Preview(
    device = Devices.TABLET,
    showBackground = true,
)
@Composable
fun ColoredButtonPreview() {
    IberiaTheme {
        ColoredButton(
            text = "Button",
        )
    }
}

@Preview(
    device = Devices.TABLET,
    showBackground = true,
)
@Composable
fun ColoredButtonPreview2() {
    IberiaTheme {
        // Padding comes first in the chain, so the primary fill is inset 16dp from each edge.
        ColoredButton(
            modifier = Modifier.padding(16.dp),
            text = "Button",
        )
    }
}
