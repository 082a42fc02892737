package com.quanorex.android.data.dto.order.tortafen

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.order.OrderPassenger
import com.squareup.moshi.Json

data class PassengerDTO(
    val passengerType: String,
    val personalInfo: PersonalInfoDTO,
    @Json(name = "passengerId") val id: String,
    val residenceAccreditationStatus: String?,
    val ckiStatus: String?,
) : DomainMappeable<OrderPassenger> {
    override fun toDomain(): OrderPassenger = OrderPassenger(
        id = id,
        passengerType = PassengerType.values().firstOrNull { it.name == passengerType }
            ?: PassengerType.ADULT,
        personalInfoModel = personalInfo.toDomain(),
        completeName = getFullName(),
        isResidentVerified = residenceAccreditationStatus?.let { it == "VERIFIED" },
        ckiStatus = ckiStatus,
    )

    /**
     * Example: "Ana", "Gil", "Ruiz" gives "Ana Gil Ruiz"; a null lastSurname gives "Ana Gil" with
     * no trailing space.
     */
    private fun getFullName() =
        "${personalInfo.name ?: ""} ${personalInfo.surname ?: ""}${personalInfo.lastSurname?.let { " $it" } ?: ""}"

    data class PersonalInfoDTO(
        val name: String?,
        val surname: String?,
        val lastSurname: String?,
        val gender: String?,
    ) : DomainMappeable<OrderPassenger.PersonalInfoModel> {
        override fun toDomain(): OrderPassenger.PersonalInfoModel =
            OrderPassenger.PersonalInfoModel(
                name = name ?: "",
                surname = surname ?: "",
                lastSurname = lastSurname,
                gender = gender,
            )
    }
}
