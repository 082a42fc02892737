package com.quanorex.android.domain.entities.order

import com.quanorex.android.domain.entities.common.PassengerType
import java.io.Serializable

/**
 * Domain model that represents a simplified version of a passenger.
 */
data class OrderPassenger(
    val id: String,
    val passengerType: PassengerType,
    val personalInfoModel: PersonalInfoModel,
    val completeName: String,
    val isResidentVerified: Boolean?,
    val ckiStatus: String?
) : Serializable {

    /**
     * Personal info for a passenger.
     */
    data class PersonalInfoModel(
        val name: String,
        val surname: String,
        val lastSurname: String?,
        val gender: String?
    ) : Serializable
}
