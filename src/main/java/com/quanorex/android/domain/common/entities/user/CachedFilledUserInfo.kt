/*
 * Deprecated cache pairing passenger security specs with contact info, serializable through
 * kotlinx and Java, with lookup of one passenger's spec by id.
 */
package com.quanorex.android.domain.common.entities.user

import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Es necesario eliminar cuando ya se oblige a los usuarios a actualizar - Agosto 2025")
data class CachedFilledUserInfo(
    val passengerList: List<PassengerSecurityInfoSpec>,
    val contactInfo: InfoContact
) : java.io.Serializable {

    /**
     * Returns the first spec whose passengerId matches, or null when none does.
     */
    fun getUserInfo(passengerId: String): PassengerSecurityInfoSpec? =
        passengerList.firstOrNull { it.passengerId == passengerId }
}
