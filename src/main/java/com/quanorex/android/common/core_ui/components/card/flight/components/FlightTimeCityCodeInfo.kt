/*
 * Renders a time, an optional day offset and a city code as one single-line styled text inside a
 * vertically centred row. The parts are joined in one annotated string, each with its own span
 * style built from theme text styles, so they wrap and truncate together. Two font-scale previews
 * follow.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightTimeCityCodeInfo(
    modifier: Modifier = Modifier,
    time: String,
    plusDays: String = "",
    cityCode: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With maxLines 1 and an ellipsis, an overlong string is cut at its end, so the city code
        // is lost first.
        Text(
            text = buildAnnotatedString{
                withStyle(style = labelLarge.copy(
                    fontSize = fontSizeL
                ).toSpanStyle()
                ) {append(time)}
                // An empty plusDays adds nothing; otherwise parts are appended without separators,
                // so time "10:30", plusDays "1" and cityCode "ABC" render as "10:30+1ABC".
                if (plusDays.isNotEmpty()) withStyle(
                    style = labelMedium.copy(
                        color = ibColorGrey500,
                        fontSize = fontSizeL
                    ).toSpanStyle()
                ) { append("+$plusDays") }

                withStyle(style = headlineBig.copy(
                    fontSize = fontSize2XL,
                    letterSpacing = letterSpacingS,
                    lineHeight = fontSize2XL
                ).toSpanStyle()
                ) {append(cityCode)}

            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

}



@FontScalePreviews
@Composable
fun PreviewPanelTimeCityCodeInfo() {
    // The theme block is empty, so this preview shows no content.
    IberiaTheme {
    }
}

@FontScalePreviews
@Composable
fun PreviewPanelTimeCityCodeInfo2() {
    IberiaTheme {
    }
}
