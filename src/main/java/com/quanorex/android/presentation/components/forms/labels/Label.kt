/*
 * Compose composables that draw form text with the app's theme colours, sizes and spacing, each
 * wrapping a single Text. FormLabel and FormHeader stack their text above a LineSeparator inside a
 * Column. In both, the caller's modifier reaches only the Text, never the Column or the separator.
 * FormHeader also shades the whole block, separator included, with a grey background.
 */
package com.quanorex.android.presentation.components.forms.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.fontSizeS
import com.quanorex.android.presentation.theme.fontSizeXS
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.letterSpacingM
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.textColorHint

@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, and full width plus regular padding are
    // appended after it, so these two always apply.
    Text(text = text, modifier = modifier
        .fillMaxWidth()
        .padding(spacingRegular))
}

@Composable
fun LabelCaps(text: String, modifier: Modifier = Modifier) {
    // Kotlin's uppercase() is locale-invariant, so the caps rendering does not change with the
    // device language.
    Text(text = text.uppercase(), modifier = modifier, color = textColorHint, fontSize = fontSizeXS, letterSpacing = letterSpacingM)
}

@Composable
fun LabelBlack(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = MaterialTheme.colors.onSurface, fontSize = fontSizeXS, fontWeight = FontWeight.SemiBold)
}

@Composable
fun FormLabel(text: String, modifier: Modifier = Modifier, isError: Boolean = false) {
    // The Column takes no modifier, so sizing passed by the caller affects the text row only and
    // not the separator below it.
    Column {
        Text(
            text = text, modifier = modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            style = bodySmall.copy(
                color = if (isError) MaterialTheme.colors.error else textColorHint,
                fontSize = fontSizeXS
            )
        )
        LineSeparator()
    }
}

@Composable
fun FormHeader(text: String, modifier: Modifier = Modifier) {
    // Putting the background on the Column shades both the header text and the separator.
    Column(
        modifier = Modifier.background(ibColorGrey100)
    ) {
        Text(
            text = text.uppercase(),
            modifier = modifier
                .fillMaxWidth()
                .padding(start = spacingRegular,
                    top = dimenLarge,
                    end = spacingRegular,
                    bottom = spacingSmall),
            color = grayDarker,
            fontSize = fontSizeS,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.65f.sp
        )
        LineSeparator()
    }
}

@Preview
@Composable
fun FormLabelsPreview() {
    IberiaTheme {

    }
}
