/*
 * Removes a saved trip by its locator, adds the locator to a blacklist, hides the loading
 * indicator and asks the screen to reload its trips.
 */
package com.quanorex.android.presentation.screens.mytrips

import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchUiEvent

internal suspend fun SearchViewModel.removeSavedTripFlow(locator: String) {
    val input = DeleteSavedOrderUseCase.Input(
        locator = locator
    )
    deleteSavedOrderUseCase(input)
    addLocatorToBlackListUseCase.execute(locator)
    hideLoading()
    // The reload is emitted only after the delete and blacklist calls return, so the refreshed
    // list no longer shows this locator.
    emitEvent(SearchUiEvent.ReloadTrips)
}
