/*
 * Provides three design-time Compose previews of UpsellingUpgradeCard. Each builds a CabinOffer
 * from a one-letter code through getFromString and wraps the cabin name with asUiText. The
 * onSelected callback is a no-op in all three, so taps do nothing in the preview.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.model.cabin.CabinOffer
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.utils.asUiText

@Preview
@Composable
private fun PreviewUpsellingUpgradeCardBusinessClass() {
    UpsellingUpgradeCard(
        cabinType = CabinOffer.getFromString("B"),
        cabinName = "Business Class".asUiText(),
        onSelected = {}
    )
}

@Preview
@Composable
private fun PreviewUpsellingUpgradeCardTuristaPremium() {
    // Passes an ibColorGrey700 background through modifier, unlike the business-class preview,
    // which keeps the default modifier.
    UpsellingUpgradeCard(
        modifier = Modifier.background(ibColorGrey700),
        cabinType = CabinOffer.getFromString("N"),
        cabinName = "Turista Premium".asUiText(),
        onSelected = {}
    )
}

@Preview
@Composable
private fun PreviewUpsellingUpgradeCardEmpty() {
    // Passes an empty cabin name to preview the card when that text is blank.
    UpsellingUpgradeCard(
        modifier = Modifier.background(ibColorGrey700),
        cabinType = CabinOffer.getFromString("E"),
        cabinName = "".asUiText(),
        onSelected = {}
    )
}
