/*
 * Renders a centered two-line header for an upgrade card: a grey uppercase title above a large
 * headline naming a fare, in a color the caller chooses. A preview shows it inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.card.upgrade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleSmall

@Composable
fun SelectableUpgradeCardHeader(
    modifier: Modifier = Modifier,
    fareToShow: String,
    color: Color
) {
    // The caller's modifier comes first, so this fixed padding is applied after anything the
    // caller chained.
    Column(
        modifier = modifier.padding(horizontal = spacingRegular, vertical = spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // uppercase() uses the invariant locale, so the title's casing does not depend on the
        // device language.
        Text(
            text = stringResource(R.string.label_upsell_title).uppercase(),
            color = ibColorGrey600,
            style = titleSmall.copy(fontWeight = FontWeight.Medium)
        )
        // Each literal {{fare}} token becomes fareToShow, e.g. "Upgrade to {{fare}}" with
        // "Turista" gives "Upgrade to Turista"; a string without the token shows unchanged.
        Text(
            text = stringResource(R.string.label_upsell_select_suggestion).replace("{{fare}}", fareToShow),
            color = color,
            textAlign = TextAlign.Center,
            style = headlineBig
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SelectableUpgradeCardPrev() {
    IberiaTheme {
        // No modifier is passed, so the default Modifier applies.
        SelectableUpgradeCardHeader(fareToShow = "Turista", color = ibColorPrimaryRed500)
    }
}
