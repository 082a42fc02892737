/*
 * Two full-width text buttons that show the given text in a style, labelLarge by default, and call
 * onClick when tapped. PlainButton relies on Material's TextButton for click handling, while
 * NoRipplePlainButton builds the same look from a centred Box with the noRippleClickable
 * extension.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun PlainButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = labelLarge,
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = text,
            style = style
        )
    }
}


@Composable
fun NoRipplePlainButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = labelLarge,
    onClick: () -> Unit = {},
) {
    // A Box stands in for TextButton here, so contentAlignment has to centre the text explicitly.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable {
                onClick()
            }, contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = style
        )
    }
}

@Preview
@Composable
fun PlainButtonPreview() {
    IberiaTheme {

    }
}
