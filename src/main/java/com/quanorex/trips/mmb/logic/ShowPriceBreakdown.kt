/*
 * Shows the breakdown on the view, then sends an analytics view event even when no view is
 * attached.
 */
package com.quanorex.trips.mmb.logic

import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel

internal suspend fun MMBPresenter.showPriceBreakdown(priceBreakDownUiModel: PriceBreakDownUiModel) {
    view?.showPriceBreakdown(priceBreakDownUiModel)
    ibAnalyticsManager.sendViewEvent("desglose pago")
}
