/*
 * Holds what is shown about one route: the carrier's name and icon resource, departure and arrival
 * codes with their cities, and whether it is a round trip. Text fields use UiText, so plain
 * strings enter through asUiText.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.share

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

data class ShareUiModel(
    val carrierName: UiText,
    val carrierIcon: Int,
    val departureCode: UiText,
    val departureCity: UiText,
    val arrivalCode: UiText,
    val arrivalCity: UiText,
    val isRoundTrip: Boolean
) {
    /**
     * The sample is always one-way, since isRoundTrip is false.
     */
    companion object {
        // Fixed sample route for previews.
        fun previewSample() = ShareUiModel(
            carrierName = "Iberia".asUiText(),
            carrierIcon = R.drawable.ic_carrier_ib,
            departureCode = "VLC".asUiText(),
            departureCity = "Valencia".asUiText(),
            arrivalCode = "MAD".asUiText(),
            arrivalCity = "Madrid".asUiText(),
            isRoundTrip = false
        )
    }
}
