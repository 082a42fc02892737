/*
 * Builds the two app font families from bundled font resources. Compose picks the file whose
 * weight and style best match what a text style asks for.
 */
package com.quanorex.android.presentation.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.quanorex.android.presentation.R

val iberiaHeadlineFamily = FontFamily(
    Font(R.font.iberia_headline, FontWeight.Normal),
    Font(R.font.iberia_headline_bold, FontWeight.Bold)
)

/**
 * Normal-weight italic maps to the bold file, so italic text renders with bold glyphs.
 */
val iberiaTextFamily = FontFamily(
    Font(R.font.iberia_text_regular, FontWeight.Normal),
    Font(R.font.iberia_text_bold, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.iberia_text_bold, FontWeight.Bold)
)
