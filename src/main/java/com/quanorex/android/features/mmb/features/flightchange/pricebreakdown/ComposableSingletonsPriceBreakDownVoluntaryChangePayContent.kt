/*
 * Provides one composable lambda that renders PriceBreakDownVoluntaryChangePayContent directly
 * from a VoluntaryChangePaymentUiModel, skipping the screen-level State that the wider sample
 * wraps around it. The model repeats the payment sample's values. The explicit type arguments on
 * the empty lists name the section, fare condition and tax types that the model's list parameters
 * expect.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.FareConditions
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.TaxItemModel
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Sample content of [PriceBreakDownVoluntaryChangePayContent].
 */
internal object ComposableSingletonsPriceBreakDownVoluntaryChangePayContent {
    /**
     * remember keeps one no-op handler across recompositions, so the content receives the same
     * onAction instance each time and discards every action it sends.
     */
    val priceBreakDownVoluntaryChangePayPreview: @Composable () -> Unit = {
        PriceBreakDownVoluntaryChangePayContent(
            screenModel = VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
                "35,00 €".asUiText(),
                emptyList<PriceBreakdownSection>(),
                AviosSectionInfoUiModel("120", "120", emptyList()),
                emptyList<FareConditions>(),
                emptyList<TaxItemModel>(),
                "Precio Final, incluye diferencia nueva tarifa, tasas, gastos de gestión, cargos del operador y penalización por cambio.".asUiText(),
            ),
            onAction = remember { { _: PriceBreakDownActions -> } },
        )
    }
}
