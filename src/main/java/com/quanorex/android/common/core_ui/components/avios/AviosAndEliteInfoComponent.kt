/*
 * Draws a centred, full-width column with an Avios icon, an uppercased caption and a headline that
 * fills the Avios and elite point totals into a string template. A font-scale preview renders it
 * with sample totals.
 */
package com.quanorex.android.common.core_ui.components.avios

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.accessibilityBlock

@Composable
fun AviosAndEliteInfoComponent(
    modifier: Modifier = Modifier,
    aviosTotal: String,
    eliteTotal: String
) {

    // Giving fillMaxWidth to the column and to each text lets TextAlign.Center centre the text
    // across the full width rather than inside the text's own bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .accessibilityBlock(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription leaves the icon without a spoken label, so it reads as
        // decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_avios),
            contentDescription = null,
            modifier = Modifier.size(size = dimenRegular)
        )

        // Uppercasing runs in code after the resource lookup, using Kotlin's locale-independent
        // uppercase().
        Text(
            text = stringResource(id = R.string.label_calculate_points)
                .uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = labelSmallBoldMid.copy(color = ibColorGrey500)
        )

        // The placeholders are swapped in as plain text; for example, a template such as
        // "{{avios}} Avios and {{points}} points" with "4750" and "275" becomes "4750 Avios and
        // 275 points". If a placeholder is absent from the string, its value is not shown.
        Text(
            text = stringResource(id = R.string.label_avios_points_summary_screen)
                .replace("{{avios}}", aviosTotal)
                .replace("{{points}}", eliteTotal),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineMedium
        )
    }
}

/**
 * Renders the component under each FontScalePreviews configuration.
 */
@FontScalePreviews
@Composable
fun PreviewAviosAndEliteInfoComponent() {
    IberiaTheme {
        AviosAndEliteInfoComponent(
            aviosTotal = "4750",
            eliteTotal = "275"
        )
    }
}
