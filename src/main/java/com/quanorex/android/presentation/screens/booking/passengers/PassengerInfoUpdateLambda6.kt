/*
 * Wraps a three-argument update function so callers supplying only an id and security spec can use
 * it.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

private class PassengerInfoUpdateLambda6(
    private val updatePassengerInfo: (String, PassengerSecurityInfoSpec, Boolean?) -> Unit
) : (String, PassengerSecurityInfoSpec) -> Unit {
    override fun invoke(id: String, infoSpec: PassengerSecurityInfoSpec) {
        // The nullable Boolean is always passed as null.
        updatePassengerInfo(id, infoSpec, null)
    }
}
