/*
 * Mutable presenter state that holds a list of bonds, empty until assigned.
 */
package com.quanorex.user.bonds.logic.presenterStates

import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse

data class BondsPresenterState(
        var bonds: List<GetBondsInfoResponse.Bond> = listOf()
)
