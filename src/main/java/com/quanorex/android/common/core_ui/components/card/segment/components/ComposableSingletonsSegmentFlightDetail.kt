/*
 * Holds a single fixed composable lambda that draws SegmentFlightDetail from a hard-coded sample
 * model, with a flight number, a date text, a carrier name and a drawable resource.
 */
package com.quanorex.android.common.core_ui.components.card.segment.components

import androidx.compose.runtime.Composable

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.utils.UiText

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSegmentFlightDetail {
    /**
     * The model arguments are positional. The two UiText values share a type, so reordering those
     * constructor parameters would still compile but swap them.
     */
    @Suppress("ktlint:standard:property-naming")
    val lambda: @Composable () -> Unit = {
        SegmentFlightDetail(
            uiModel =
            SegmentFlightDetailModel(
                "IB3333",
                UiText.DynamicString("sab, 31 ago"),
                UiText.DynamicString("IBERIA AEROLINEAS"),
                R.drawable.ic_iberia_logo,
            ),
        )
    }
}
