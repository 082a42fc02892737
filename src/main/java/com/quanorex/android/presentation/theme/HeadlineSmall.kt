package com.quanorex.android.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// The small step of the headline styles in Typography.kt: same family, weight and colour as
// headlineMedium, at fontSizeS with the line height equal to the font size.
val headlineSmall = TextStyle(
    fontFamily = iberiaHeadlineFamily,
    fontSize = fontSizeS,
    fontWeight = FontWeight.Normal,
    color = ibColorGrey800,
    lineHeight = fontSizeS
)
