package com.quanorex.android.presentation.screens.member

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel

/**
 * Renders the dialog once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun PartnerSelectionDialogPreview() {
    // One selected and one unselected partner, so both item states appear.
    val partners = listOf(
        PartnerUiModel(
            logoRes = R.drawable.ic_partner_santander_vertical,
            identifier = "SAN",
            description = "Santander One Iberia Plus",
            percentDiscount = 12.0,
            isSelected = true
        ),
        PartnerUiModel(
            logoRes = R.drawable.ic_partner_iberia_cards_vertical,
            identifier = "ECE",
            description = "Iberia Cards",
            percentDiscount = 15.0,
            isSelected = false
        )
    )

    // A remembered no-op keeps the same lambda across recompositions; clicks do nothing in the
    // preview.
    val onPartnerClick = remember<(PartnerUiModel) -> Unit> { {} }

    PartnerSelectionDialog(
        partners = partners,
        onPartnerClick = onPartnerClick
    )
}
