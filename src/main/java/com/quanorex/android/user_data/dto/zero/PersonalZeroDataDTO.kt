package com.quanorex.android.user_data.dto.zero

import com.quanorex.android.domain.common.entities.user.zero.ZeroPersonalData
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDate

data class PersonalZeroDataDTO(
    val name: String?,
    val lastName: String?,
    val birthdate: LocalDate?,
    val gender: String?,
    val childs: List<String>?
) : DomainMappeable<ZeroPersonalData> {
    /**
     * No defaults are applied here, so any null field stays null in the domain object.
     */
    override fun toDomain() = ZeroPersonalData(
        name = name,
        lastName = lastName,
        birthdate = birthdate,
        gender = gender,
        childs = childs
    )
}
