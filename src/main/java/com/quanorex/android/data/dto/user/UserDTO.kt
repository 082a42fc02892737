package com.quanorex.android.data.dto.user

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.entities.user.User
import java.time.LocalDate

data class UserDTO(
    val generalInfo: GeneralInfo,
    val personalInfo: PersonalInfo,
    val points: Points?,
    val partners: List<PartnerDomainModel>?
) : DomainMappeable<User> {

    /**
     * The category match is exact and case-sensitive, so "oro" maps to Clasica. elitePoints is
     * read from historicElite, not totalElite.
     */
    override fun toDomain(): User = User(
        title = personalInfo.title,
        name = personalInfo.name ?: "",
        firstSurname = personalInfo.surname1 ?: "",
        secondSurname = personalInfo.surname2,
        birthDate = personalInfo.birthDate,
        ibplusNumber = points?.ibPlusNumber ?: "",
        // Missing or unknown categories fall back to Clasica
        category = when (generalInfo.category) {
            "ORO" -> User.Category.Oro
            "PLATA" -> User.Category.Plata
            "PLATINO" -> User.Category.Platino
            "INFINITA PRIME" -> User.Category.Infinitaprime
            "INFINITA" -> User.Category.Infinita
            else -> User.Category.Clasica
        },
        avios = points?.totals?.balance ?: 0,
        elitePoints = points?.totals?.historicElite ?: 0,
        contactEmail = personalInfo.contactEmail ?: "",
        phoneNum = personalInfo.contactPhone,
        phonePrefix = personalInfo.contactPrefix,
        documentType = personalInfo.documentType,
        documentId = personalInfo.documentId,
        partners = partners
    )

    /**
     * title, second surname, birth date, phone, prefix and document fields reach User as null when
     * absent.
     */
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

    data class GeneralInfo(val category: String?)

    /**
     * Fields here are non-null, so the "" and 0 defaults apply only when points itself is null.
     */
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
