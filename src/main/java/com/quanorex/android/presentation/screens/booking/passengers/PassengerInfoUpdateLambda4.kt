/*
 * Adapts a three-argument passenger-info update function into a two-argument one by forwarding the
 * id and spec unchanged.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

private class PassengerInfoUpdateLambda4(
    private val updatePassengerInfo: (String, PassengerSecurityInfoSpec, Boolean?) -> Unit
) : (String, PassengerSecurityInfoSpec) -> Unit {
    override fun invoke(id: String, infoSpec: PassengerSecurityInfoSpec) {
        // The Boolean? slot always receives null.
        updatePassengerInfo(id, infoSpec, null)
    }
}
