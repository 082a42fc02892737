/*
 * Holds two composable lambdas that render PriceBreakDownContent with a fixed screen State, one
 * wrapping a payment model and one wrapping a refund model, so the screen can be shown without
 * PriceBreakDownViewModel producing data. Each lambda builds its State inline and passes a
 * remembered handler that ignores every action, so a back press does nothing here.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Sample contents of [PriceBreakDownContent] for a payment and for a refund.
 */
internal object ComposableSingletonsPriceBreakDownContent {
    /**
     * Payment sample with a fixed amount, Avios values and closing text, and with every section,
     * fare condition and tax list left empty.
     */
    val priceBreakDownPaymentPreview: @Composable () -> Unit = {
        PriceBreakDownContent(
            uiState = PriceBreakDownViewModel.State(
                false,
                VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
                    "35,00 €".asUiText(),
                    emptyList(),
                    AviosSectionInfoUiModel("120", "120", emptyList<AviosForPassengerUiModel>()),
                    emptyList(),
                    emptyList(),
                    "Precio Final, incluye diferencia nueva tarifa, tasas, gastos de gestión, cargos del operador y penalización por cambio.".asUiText(),
                ),
            ),
            onAction = remember { { _: PriceBreakDownActions -> } },
        )
    }
    /**
     * Refund sample that reuses the payment sample's amount and Avios values. The refund model
     * takes four values, so it has a fixed text as its last value and no fare condition, tax or
     * closing-text values.
     */
    val priceBreakDownRefundPreview: @Composable () -> Unit = {
        PriceBreakDownContent(
            uiState = PriceBreakDownViewModel.State(
                false,
                VoluntaryChangePriceBreakDown.RefundUiModel(
                    "35,00 €".asUiText(),
                    emptyList(),
                    AviosSectionInfoUiModel("120", "120", emptyList<AviosForPassengerUiModel>()),
                    "refund@mail.example".asUiText(),
                ),
            ),
            onAction = remember { { _: PriceBreakDownActions -> } },
        )
    }
}
