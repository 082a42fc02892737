/*
 * Defines shared text styling: two font families from bundled font resources, a centered headline
 * style on the headline family, and a 16sp label style used by SectionInfoView and LabelCapsText.
 */
package com.quanorex.core.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quanorex.android.R

val iberiaHeadlineFont = FontFamily(Font(R.font.iberia_headline))
val iberiaTextRegular = FontFamily(Font(R.font.iberia_text_regular))
val iberiaBigTextStyle = TextStyle(color = Color(0xFFD7192D), fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = iberiaHeadlineFont, textAlign = TextAlign.Center)
val labelStyle = TextStyle(color = Color(0xFF888888), fontSize = 16.sp)

@Composable
fun LabelCapsText(text: String) {
    // uppercase() uses Kotlin's locale-independent rules, so the result is the same whatever the
    // device language.
    Text(text = text.uppercase(), style = labelStyle)
}
