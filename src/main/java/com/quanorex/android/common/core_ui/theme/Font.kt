/*
 * Builds two font families from bundled font resources, one for headlines and one for body text.
 * Compose picks the file whose declared weight and style best match each text request, and it can
 * synthesize styles that have no file.
 */
package com.quanorex.android.common.core_ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.core_ui.R

val iberiaHeadlineFamily = FontFamily(
    Font(R.font.iberia_headline, FontWeight.Normal),
    Font(R.font.iberia_headline_bold, FontWeight.Bold),
)

val iberiaTextFamily = FontFamily(
    Font(R.font.iberia_text_regular, FontWeight.Normal),
    Font(R.font.iberia_text_bold, FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.iberia_text_bold, FontWeight.Bold),
)
