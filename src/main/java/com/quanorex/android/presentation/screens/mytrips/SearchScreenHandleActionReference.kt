/*
 * Adapts SearchViewModel.handleAction into a plain TripAction-to-Unit function, so each action
 * passed to it is forwarded unchanged to the view model.
 */
package com.quanorex.android.presentation.screens.mytrips

import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction

internal class SearchScreenHandleActionReference(
    private val viewModel: SearchViewModel,
) : Function1<TripAction, Unit> {
    override fun invoke(action: TripAction) {
        viewModel.handleAction(action)
    }
}
