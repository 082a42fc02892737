/*
 * Holds one composable lambda that shows BottomSheetPartnerSelection pinned to the bottom of a
 * full-size box. The sheet gets three hard-coded partners, and each partner's product fills in
 * only the discount percentage and the description. The partner list goes straight into the sheet.
 * The selection callback is empty, so picking a partner here has no effect.
 */
package com.quanorex.android.presentation.components.bottomsheet.partnerselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductDomainModel

/**
 * Preview content for [BottomSheetPartnerSelection] with sample partners.
 */
object `ComposableSingletons$BottomSheetPartnerSelectionKt` {
    /**
     * Because this is a val on an object, the lambda is built once when the object is first
     * initialized. Nothing else in this object reads it or changes it.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // All three partners leave name, type, tier, priority and start date null. The
                // sheet is therefore drawn from identifiers, descriptions and discounts alone. Two
                // of the partners share the same discount of 10, so equal discounts appear side by
                // side.
                BottomSheetPartnerSelection(
                    partners = listOf(
                        PartnerDomainModel(
                            identifier = "SAN",
                            name = null,
                            type = null,
                            product = PartnerProductDomainModel(
                                identifier = null,
                                name = null,
                                percentDiscount = 5,
                                description = "Plan Santander Iberia Plus",
                                tier = null,
                                priority = null,
                                startDate = null,
                            ),
                        ),
                        PartnerDomainModel(
                            identifier = "IBC",
                            name = null,
                            type = null,
                            product = PartnerProductDomainModel(
                                identifier = null,
                                name = null,
                                percentDiscount = 10,
                                description = "Descuento Exclusivo Iberia Cards",
                                tier = null,
                                priority = null,
                                startDate = null,
                            ),
                        ),
                        PartnerDomainModel(
                            identifier = "SUN",
                            name = null,
                            type = null,
                            product = PartnerProductDomainModel(
                                identifier = null,
                                name = null,
                                percentDiscount = 10,
                                description = "Descuento Exclusivo Universia",
                                tier = null,
                                priority = null,
                                startDate = null,
                            ),
                        ),
                    ),
                    onSelected = {},
                )
            }
        }
}
