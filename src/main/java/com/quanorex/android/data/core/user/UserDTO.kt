package com.quanorex.android.data.core.user

import com.quanorex.android.domain.common.entities.user.LoyaltyCard
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.removeLeadingZeros
import java.time.LocalDate

data class UserDTO(
    val generalInfo: GeneralInfo,
    val personalInfo: PersonalInfo,
    val points: Points?,
    val loyaltyCard: LoyaltyCard?,
    val partners: List<PartnerDomainModel>?
) : DomainMappeable<User> {

    /**
     * Category matching is exact and case-sensitive, so null, an unknown label or a different
     * spelling such as "oro" all fall to Clasica. When points is null, avios and elitePoints
     * become 0 and ibplusNumber becomes an empty string.
     */
    override fun toDomain(): User {
        // Inside with(personalInfo), unqualified names such as title, birthDate and contactPhone
        // come from PersonalInfo, while points, partners and generalInfo still come from the outer
        // DTO.
        with(personalInfo) {
            return User(
                title = title,
                name = name.orEmpty(),
                firstSurname = surname1.orEmpty(),
                secondSurname = surname2,
                ibplusNumber = points?.ibPlusNumber?.removeLeadingZeros().orEmpty(),
                category = when (generalInfo.category) {
                    "ORO" -> User.Category.Oro
                    "KIDS" -> User.Category.IsKid
                    "PLATA" -> User.Category.Plata
                    "PLATINO" -> User.Category.Platino
                    "INFINITA PRIME" -> User.Category.Infinitaprime
                    "INFINITA" -> User.Category.Infinita
                    "PLATINO PRIME" -> User.Category.PlatinoPrime
                    else -> User.Category.Clasica
                },
                avios = points?.totals?.balance ?: 0,
                elitePoints = points?.totals?.historicElite ?: 0,
                birthDate = birthDate,
                contactEmail = contactEmail.orEmpty(),
                phoneNum = contactPhone,
                phonePrefix = contactPrefix,
                documentType = documentType,
                documentId = documentId,
                partners = partners
            )
        }
    }

    data class GeneralInfo(
        val category: String?
    )

    data class PersonalInfo(
        val title: String?,
        val name: String?,
        val surname1: String?,
        val surname2: String?,
        val birthDate: LocalDate?,
        val contactPhone: String?,
        val contactPrefix: String?,
        val contactEmail: String?,
        val documentType: String?,
        val documentId: String?,
    )

    data class Points(
        val ibPlusNumber: String,
        val totals: Totals
    ) {
        data class Totals(
            val balance: Int,
            val totalElite: Int,
            val historicElite: Int
        )
    }
}
