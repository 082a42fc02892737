package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.common.entities.order.OrderPassenger.ExternalPersonalInfoModel
import com.quanorex.android.domain.common.entities.order.OrderPassenger.PersonalInfoModel
import com.quanorex.android.domain.core.DomainMappeable
import com.squareup.moshi.Json

data class PassengerDTO(
    val passengerType: String,
    val personalInfo: PersonalInfoDTO,
    val externalPersonalInfo: ExternalPersonalInfoDTO?,
    @Json(name = "passengerId") val id: String,
    val residenceAccreditationStatus: String?,
    val ckiStatus: String?,
    val relatedPassengerId: String?
): DomainMappeable<OrderPassenger> {

    /**
     * The type string must match an enum name exactly, case included, and anything else becomes
     * ADULT. A missing residence status stays null, "VERIFIED" gives true, and any other string
     * gives false.
     */
    override fun toDomain() =
        OrderPassenger(
            id = id,
            passengerType = PassengerType.entries.firstOrNull { it.name == passengerType } ?: PassengerType.ADULT,
            personalInfoModel = personalInfo.toDomain(),
            externalPersonalInfoModel = externalPersonalInfo?.toDomain(),
            isResidentVerified = residenceAccreditationStatus?.let { it == "VERIFIED" },
            ckiStatus = ckiStatus,
            relatedPassengerId = relatedPassengerId
        )

    /**
     * All three fields are non-null and copied unchanged. The whole object is optional on the
     * passenger.
     */
    data class ExternalPersonalInfoDTO(
        val name: String,
        val firstSurname: String,
        val lastSurname: String
    ): DomainMappeable<ExternalPersonalInfoModel> {

        override fun toDomain(): ExternalPersonalInfoModel =
            ExternalPersonalInfoModel(
                name = name,
                firstSurname = firstSurname,
                lastSurname = lastSurname
            )
    }

    data class PersonalInfoDTO(
        val name: String?,
        val firstName: String?,
        val surname: String?,
        val firstSurname: String?,
        val lastSurname: String?,
        val gender: String?
    ): DomainMappeable<PersonalInfoModel> {

        /**
         * Each name falls back through two fields and then to an empty string. For example, a null
         * name with firstName "Ana" gives "Ana".
         */
        override fun toDomain(): PersonalInfoModel =
            PersonalInfoModel(
                name = name ?: firstName ?: "",
                surname = surname ?: firstSurname ?: "",
                lastSurname = lastSurname,
                gender = gender
            )
    }
}
