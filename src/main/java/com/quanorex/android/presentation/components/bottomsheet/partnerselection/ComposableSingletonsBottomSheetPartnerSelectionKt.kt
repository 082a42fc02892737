package com.quanorex.android.presentation.components.bottomsheet.partnerselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.domain.entities.user.PartnerDomainModel
import com.quanorex.android.domain.entities.user.PartnerProductDomainModel

/**
 * Preview content for [BottomSheetPartnerSelection] with sample partners.
 */
object `ComposableSingletons$BottomSheetPartnerSelectionKt` {
    /**
     * Fills the available space and aligns to the bottom centre, so the sheet sits on the lower
     * edge as it would on screen.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Three sample partners, two with the same point value of 10; the click handler
                // does nothing, so choosing a partner has no effect here.
                BottomSheetPartnerSelection(
                    partners = listOf(
                        PartnerDomainModel(
                            partnerId = "SAN",
                            productOfferCode = PartnerProductDomainModel(
                                numberPoints = 5,
                                offerDescription = "Plan Santander Iberia Plus",
                            ),
                        ),
                        PartnerDomainModel(
                            partnerId = "IBC",
                            productOfferCode = PartnerProductDomainModel(
                                numberPoints = 10,
                                offerDescription = "Descuento Exclusivo Iberia Cards",
                            ),
                        ),
                        PartnerDomainModel(
                            partnerId = "SUN",
                            productOfferCode = PartnerProductDomainModel(
                                numberPoints = 10,
                                offerDescription = "Descuento Exclusivo Universia",
                            ),
                        ),
                    ),
                    onPartnerClick = {},
                )
            }
        }
}
