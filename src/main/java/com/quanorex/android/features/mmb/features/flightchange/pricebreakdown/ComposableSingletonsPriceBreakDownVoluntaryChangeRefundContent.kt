/*
 * Provides one composable lambda that renders PriceBreakDownVoluntaryChangeRefundContent straight
 * from a RefundUiModel, using the same amount and Avios values as the payment samples and an empty
 * section list.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Sample content of [PriceBreakDownVoluntaryChangeRefundContent].
 */
internal object ComposableSingletonsPriceBreakDownVoluntaryChangeRefundContent {
    /**
     * Actions sent from the refund content go to a remembered handler that discards them.
     */
    val priceBreakDownVoluntaryChangeRefundPreview: @Composable () -> Unit = {
        PriceBreakDownVoluntaryChangeRefundContent(
            screenModel = VoluntaryChangePriceBreakDown.RefundUiModel(
                "35,00 €".asUiText(),
                emptyList<PriceBreakdownSection>(),
                AviosSectionInfoUiModel("120", "120", emptyList()),
                "refund@mail.example".asUiText(),
            ),
            onAction = remember { { _: PriceBreakDownActions -> } },
        )
    }
}
