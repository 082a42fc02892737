/*
 * Writes each incoming list of location states into the address holder's state as its options.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.presentation.screens.shared.apis.stateHolders.ApisFormAddressStateHolder

class ApisFormStatesUpdate4(private val holder: ApisFormAddressStateHolder) :
  (List<State>) -> Unit {
  override fun invoke(states: List<State>) {
    // copy keeps other properties but nulls the first constructor parameter too.
    holder.state.value = holder.state.value.copy(null, options = states)
  }
}
