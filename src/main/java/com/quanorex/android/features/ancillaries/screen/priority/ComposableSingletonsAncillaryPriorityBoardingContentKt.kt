/*
 * Holds one composable preview lambda that renders AncillaryPriorityBoardingContent with fixed
 * sample data and no-op callbacks, so the screen can be drawn without a view model. The sample has
 * two passengers, only the first flagged true, and two slices that mirror the mapper's output.
 * Slice "ID1" is checked and shows the ADD header state, which the mapper gives to PURCHASED
 * slices. Slice "ID2" is unchecked and shows NO_ADD, the state the mapper gives to AVAILABLE ones.
 * The footer price is "0" and the footer is disabled, so the preview shows the state before
 * anything is added to the total.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import com.quanorex.android.features.ancillaries.screen.priority.model.AncillaryPriorityBoardingScreenInfo

/**
 * Kotlin initializes the val inside this object once, so every caller that reads the preview
 * lambda gets the same instance rather than a new one. Changing the sample data means editing only
 * the arguments below. The callback signatures must keep matching
 * AncillaryPriorityBoardingContent, or this stops compiling.
 */
internal object `ComposableSingletons$AncillaryPriorityBoardingContentKt` {

    // Preview content with sample passengers and slices
    internal val `lambda$-1924395358`: @Composable () -> Unit = {
        AncillaryPriorityBoardingContent(
            priorityBoardingInfo = AncillaryPriorityBoardingScreenInfo(
                listOf(
                    AncillaryPassengerUi(
                        "",
                        "Ana Ruiz Vega",
                        R.drawable.ic_pax_adult,
                        AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_boarding_priority, 1),
                        true
                    ),
                    AncillaryPassengerUi(
                        "",
                        "Luis Ortega",
                        R.drawable.ic_pax_adult,
                        AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_boarding_priority, 0),
                        false
                    )
                ),
                listOf(
                    AncillaryPriorityBoardingScreenInfo.AncillaryPriorityBoardingSliceUi(
                        "ID1",
                        HeaderSliceModel(
                            "MAD",
                            "BIO",
                            HeaderSliceModel.Included.PriorityBoarding(HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.ADD)
                        ),
                        UiText.DynamicString("A\u00f1adelo por solo 7 \u20ac"),
                        checked = true,
                        checkedForAllPassengers = true,
                        showCheckedForAllPassengers = true
                    ),
                    AncillaryPriorityBoardingScreenInfo.AncillaryPriorityBoardingSliceUi(
                        "ID2",
                        HeaderSliceModel(
                            "BIO",
                            "MAD",
                            HeaderSliceModel.Included.PriorityBoarding(HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.NO_ADD)
                        ),
                        UiText.DynamicString("A\u00f1adelo por solo 7 \u20ac"),
                        checked = false,
                        checkedForAllPassengers = false,
                        showCheckedForAllPassengers = true
                    )
                ),
                PriceFooterModel(
                    price = UiText.DynamicString("0"),
                    text = UiText.DynamicString("Aceptar"),
                    enabled = false
                )
            ),
            onSelectedPassenger = { _ -> },
            onCheckedClick = { _, _ -> },
            onAllPassengerCheckedClick = { _, _, _ -> },
            onKnowMoreClick = {}
        )
    }
}
