/*
 * Lists the actions the voluntary change summary screen can emit, as one sealed class, so a
 * handler can match each case exhaustively. The objects carry no data, while the two data classes
 * carry the screen model that belongs with their action.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.VoluntaryChangePriceBreakDown

sealed class VoluntaryChangeSummaryActions {

    data object OnBackPressed : VoluntaryChangeSummaryActions()

    data object OnContinueClicked : VoluntaryChangeSummaryActions()

    data object OnTermsAndConditionsClicked : VoluntaryChangeSummaryActions()

    /**
     * The slice info model travels with the action, so the handler needs no lookup to get it.
     */
    data class GoToFlightCompleteInfo(val screenModel: UiSliceCompleteInfo) : VoluntaryChangeSummaryActions()

    data class GoToPriceBreakDown(val screenModel: VoluntaryChangePriceBreakDown) : VoluntaryChangeSummaryActions()

    data object OpenGuidelineBottomSheet : VoluntaryChangeSummaryActions()

}
