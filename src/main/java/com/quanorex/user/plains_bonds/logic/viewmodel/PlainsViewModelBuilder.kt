/*
 * Copies the plains list from a PlainsPresenterState straight into a PlainsViewModel, with no
 * filtering or change.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

import com.quanorex.user.bonds.logic.presenterStates.PlainsPresenterState
import javax.inject.Inject

class PlainsViewModelBuilder @Inject constructor() {

    fun build(presenterState: PlainsPresenterState) =
        PlainsViewModel(plains = presenterState.plains)
}
