package com.quanorex.android.features.mmb.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.quanorex.android.common.core_ui.theme.bodyMedium

/**
 * Preview of a composable laid out at an expanded (tablet-like) width.
 */
@Preview(widthDp = 840)
annotation class ExpandedPreview

/**
 * Text styles StyledText can draw with.
 */
enum class TextStyleType(val style: TextStyle) {
    BodyEmphasis(bodyMedium)
}

/**
 * Text drawn with the style of its type; color and letter spacing override the style's own.
 */
@Composable
fun StyledText(
    text: String,
    type: TextStyleType,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text,
        style = type.style,
        color = color,
        letterSpacing = letterSpacing
    )
}
