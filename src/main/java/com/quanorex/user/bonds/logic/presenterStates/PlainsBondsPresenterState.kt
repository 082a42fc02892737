/*
 * Mutable presenter state that keeps a plains list of PartnerDomainModel and a bonds list side by
 * side; both start empty and can be reassigned.
 */
package com.quanorex.user.bonds.logic.presenterStates

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse

data class PlainsBondsPresenterState(
    var plains: List<PartnerDomainModel> = listOf(),
    var bonds: List<GetBondsInfoResponse.Bond> = listOf()
)
