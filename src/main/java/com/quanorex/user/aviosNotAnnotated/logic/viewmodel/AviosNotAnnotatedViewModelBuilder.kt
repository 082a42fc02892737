/*
 * Copies the two counters from the presenter state into the view model unchanged.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.AviosNotAnnotatedPresenterState

import javax.inject.Inject

class AviosNotAnnotatedViewModelBuilder @Inject constructor() {

        /**
         * Counts pass through as they are, including zero or negative values; nothing is checked.
         */
        fun build(presenterState: AviosNotAnnotatedPresenterState): AviosNotAnnotatedViewModel{
                return AviosNotAnnotatedViewModel(presenterState.sentAviosNotAnnotated, presenterState.acceptedAviosNotAnnotated)
        }
}
