/*
 * Renders AncillaryBaggageContent with a fixed, hand-built baggage screen state, so the screen can
 * be drawn without real booking data. Every callback passed in is a no-op, so taps and updates
 * change nothing.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageScreenInfo
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi

/**
 * The state holds one passenger, already marked selected, whose one-way baggage type carries one
 * item. The slices come from baggageSlices. The footer price and the breakdown total use the same
 * literal amount, and the breakdown has no sections. onUpdate takes one argument and ignores it.
 */
internal val ancillaryBaggageContentLambda: @Composable () -> Unit = {
AncillaryBaggageContent(
    ancillaryBaggageInfo = AncillaryBaggageScreenInfo(
        passengers = listOf(
            AncillaryPassengerUi(
                id = "id",
                name = "Pepe",
                passengerIcon = R.drawable.ic_pax_adult,
                type = AncillaryPassengerUi.TravelType.BaggageOneWay(
                    icon = R.drawable.ic_baggage_15,
                    itemAmount = 1
                ),
                selected = true
            )
        ),
        slices = baggageSlices,
        price = PriceFooterModel(
            price = UiText.DynamicString("121 €"),
            text = UiText.StringResource(R.string.button_accept)
        ),
        baggageBreakdown = PriceBreakDownUiModel(
            total = UiText.DynamicString("121 €"),
            sections = emptyList()
        )
    ),
        onSelectedPassenger = {},
        onShowMoreClick = {},
        onUpdate = { _ -> }
    )
}
