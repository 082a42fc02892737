/*
 * Stores a received list of location states as the options of the address holder's state value.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.presentation.screens.shared.apis.stateHolders.ApisFormAddressStateHolder

class ApisFormStatesUpdate3(private val holder: ApisFormAddressStateHolder) :
  (List<State>) -> Unit {
  override fun invoke(states: List<State>) {
    // The positional null in copy also sets the first property to null.
    holder.state.value = holder.state.value.copy(null, options = states)
  }
}
