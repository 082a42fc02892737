/*
 * Holds a single fixed composable lambda that draws SegmentAirportDetail end-aligned with
 * hard-coded sample data, including a plus-days value. Any caller that needs a no-argument
 * composable can invoke it.
 */
package com.quanorex.android.common.core_ui.components.card.segment.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.utils.UiText

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSegmentAirportDetail {
    /**
     * The lambda is created once, on first access to the object. Every call renders the same
     * model, because it takes no input.
     */
    @Suppress("ktlint:standard:property-naming")
    val lambda: @Composable () -> Unit = {
        SegmentAirportDetail(
            infoAlignment = Alignment.End,
            textAlign = TextAlign.End,
            uiModel =
            SegmentAirportDetailModel(
                hour = UiText.DynamicString("18:00"),
                airportCode = UiText.DynamicString("PMI"),
                airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                plusDays = UiText.DynamicString("+1"),
            ),
        )
    }
}
