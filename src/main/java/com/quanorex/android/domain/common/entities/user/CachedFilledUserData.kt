/*
 * Caches filled-in passenger data, frequent-flyer entries keyed by string, and contact info,
 * serializable through both kotlinx and Java serialization.
 */
package com.quanorex.android.domain.common.entities.user

import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import kotlinx.serialization.Serializable

@Serializable
data class CachedFilledUserData(
    val passengerDataList: List<PassengerSecurityData>,
    val frequentFlyerInfo: Map<String, PassengerFrequentFlyerModel>,
    val contactInfo: InfoContact
) : java.io.Serializable {
    /**
     * The first entry whose passenger info id matches wins, so later duplicates are ignored;
     * returns null when none matches.
     */
    fun getUserData(passengerId: String): PassengerSecurityData? =
        passengerDataList.firstOrNull { it.passengerInfo.id == passengerId }
}
