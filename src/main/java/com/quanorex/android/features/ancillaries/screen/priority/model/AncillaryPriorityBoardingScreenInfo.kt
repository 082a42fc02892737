/*
 * Holds the data for the priority boarding screen: the passengers, one entry per slice with its
 * price and check state, and the footer price.
 */
package com.quanorex.android.features.ancillaries.screen.priority.model

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi

data class AncillaryPriorityBoardingScreenInfo(
    val passengers: List<AncillaryPassengerUi>,
    val slices: List<AncillaryPriorityBoardingSliceUi>,
    val price: PriceFooterModel
) {
    /**
     * Returns the id of the first passenger marked selected, or an empty string when none is
     * selected or the list is empty.
     */
    fun getIdPassengerSelected() = passengers.find { it.selected }?.id ?: ""

    /**
     * One selectable slice; enabled defaults to true, and the all-passengers flag is stored apart
     * from whether it is shown.
     */
    data class AncillaryPriorityBoardingSliceUi(
        val id: String,
        val header: HeaderSliceModel,
        val price: UiText,
        val checked: Boolean,
        val enabled: Boolean = true,
        val checkedForAllPassengers: Boolean,
        val showCheckedForAllPassengers: Boolean
    )
}
