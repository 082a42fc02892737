/*
 * Draws a full-width white strip with an icon and one line of text reporting earned avios and
 * elite points. The composable takes both values as preformatted strings and substitutes them into
 * a localized template. It lays the icon and text out in a single row. The preview wraps it in the
 * app theme with sample numbers.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular

@Composable
fun PriceBreakDownEarnedPoints(avios: String, elitePoints: String) {
    // Padding comes before background, so the bottom spacingMedium gap lies outside the white fill
    // and shows whatever is beneath it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacingMedium)
            .background(ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacingSemiLarge)
                .padding(start = spacingRegular, end = spacingSemiLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and only the text is read aloud.
            Image(
                painter = painterResource(R.drawable.ic_avios),
                modifier = Modifier.size(dimenRegular),
                contentDescription = null
            )
            // The text fills the row width left after the icon. Placeholders are swapped
            // literally: with the preview inputs, {{avios}} becomes 12345 and {{points}} becomes
            // 98765. If the template lacks a token, replace leaves the string unchanged.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingMedium),
                text = stringResource(R.string.label_avios_points_summary_screen).replace("{{avios}}", avios)
                    .replace("{{points}}", elitePoints),
                style = headlineMedium,
                textAlign = TextAlign.Start
            )
        }

    }
}

@PreviewLightDark
@Composable
fun PriceBreakDownEarnedPointsPrev() {
    IberiaTheme {
        PriceBreakDownEarnedPoints("12345","98765")
    }

}
