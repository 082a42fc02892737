/*
 * Renders PartnerSelectionDialog in light and dark themes from two hard-coded partners and a click
 * handler that does nothing.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel

@PreviewLightDark
@Composable
private fun PartnerSelectionDialogLightDarkPreview() {
    // One selected and one unselected partner, so both row states appear.
    val partners = listOf(
        PartnerUiModel(
            icon = R.drawable.ic_partner_santander_vertical,
            identifier = "SAN",
            name = "Santander One Iberia Plus",
            discount = 12.0,
            selected = true
        ),
        PartnerUiModel(
            icon = R.drawable.ic_partner_iberia_cards_vertical,
            identifier = "ECE",
            name = "Iberia Cards",
            discount = 15.0,
            selected = false
        )
    )

    // The explicit type gives the empty lambda the nullable partner parameter the dialog expects,
    // and remember keeps one instance across recompositions.
    val onPartnerClick = remember<(PartnerUiModel?) -> Unit> { {} }

    PartnerSelectionDialog(
        partners = partners,
        onPartnerSelected = onPartnerClick
    )
}
