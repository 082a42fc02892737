/*
 * Holds a single fixed composable lambda that draws SegmentInfo from a sample departure and
 * arrival, each built as a SegmentAirportDetailModel. The two sides differ in plusDays so that
 * both branches of the hour text in SegmentAirportDetail are exercised.
 */
package com.quanorex.android.common.core_ui.components.card.segment.components

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.utils.UiText

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSegmentInfo {
    /**
     * Departure has null plusDays and so shows just "18:00". Arrival's "+1" makes it "11:00 +1".
     * The third SegmentInfoModel argument is passed positionally as null.
     */
    @Suppress("ktlint:standard:property-naming")
    val lambda: @Composable () -> Unit = {
        SegmentInfo(
            uiModel =
            SegmentInfoModel(
                departure = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("18:00"),
                    airportCode = UiText.DynamicString("PMI"),
                    airportCityName = UiText.DynamicString("MALLORCA"),
                    plusDays = null
                ),
                arrival = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("11:00"),
                    airportCode = UiText.DynamicString("MAD"),
                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                    plusDays = UiText.DynamicString("+1"),
                ),
                null
            ),
        )
    }
}
