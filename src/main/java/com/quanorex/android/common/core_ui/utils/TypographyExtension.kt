/*
 * Copies color, font size, weight, family and letter spacing from a TextStyle into a SpanStyle.
 * Its other attributes are dropped.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

fun ToSpanStyle(iberiaStyle: TextStyle) = SpanStyle(
    color = iberiaStyle.color,
    fontSize = iberiaStyle.fontSize,
    fontWeight = iberiaStyle.fontWeight,
    fontFamily = iberiaStyle.fontFamily,
    letterSpacing = iberiaStyle.letterSpacing,
)
