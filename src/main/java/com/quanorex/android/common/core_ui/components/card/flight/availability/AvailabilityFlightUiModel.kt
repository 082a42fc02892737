/*
 * Holds what one availability flight card needs: an id, its info section, the price, a class type,
 * and defaulted flags that choose how the price and labels appear.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability

import com.quanorex.android.common.core_ui.utils.UiPrice

data class AvailabilityFlightUiModel(
    val id: String,
    val infoSectionUiModel: AvailabilityFlightInfoSectionUiModel,
    val amount: UiPrice,
    val classType: String,
    val showLabelSelection: Boolean = false,
    val showAsAviosPrice: Boolean = false,
    val showOnlyPrice: Boolean = true,
    val longCurrencyString: String? = null,
    val showAviosDiscount: Boolean = false,
    val cheapestFlight: Boolean = false
)
