/*
 * Holds a serializable user profile and derives display and login values from it. birthDate is
 * serialized through LocalDateSerializer. fullName and loginIdentification are computed from the
 * stored fields each time they are called.
 */
package com.quanorex.android.domain.common.entities.user

import com.quanorex.android.domain.core.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val title: String?,
    val name: String,
    val firstSurname: String,
    val secondSurname: String?,
    @Serializable(with = LocalDateSerializer::class)
    val birthDate: LocalDate?,
    val ibplusNumber: String,
    val category: Category,
    val avios: Int,
    val elitePoints: Int,
    val contactEmail: String?,
    val phoneNum: String?,
    val phonePrefix: String?,
    val documentType: String?,
    val documentId: String?,
    val partners: List<PartnerDomainModel>?,
) {

    /**
     * Returns true only when both name and firstSurname are non-empty; title and secondSurname are
     * not checked.
     */
    fun hasRequiredNames(): Boolean {

        return name.isNotEmpty() && firstSurname.isNotEmpty()
    }

    fun fullName(): String {
        val fullName: String = "$name $firstSurname"
        secondSurname?.let {
            // A non-null but empty secondSurname still adds a trailing space, e.g. "Ana Ruiz ".
            return "$fullName $secondSurname"
        }
        return fullName
    }

    enum class Category {
        Clasica,
        Plata,
        Oro,
        Platino,
        PlatinoPrime,
        Infinita,
        Infinitaprime,
        IsKid
    }

    fun isKid() = category == Category.IsKid

    // Frequent-flyer number left-padded with zeros to 14 digits
    val memberId: String
        get() = ibplusNumber.padStart(14, '0')

    /**
     * Uses memberId whenever ibplusNumber is non-empty, e.g. "123" gives "00000000000123".
     * Otherwise it falls back to contactEmail, or "" when that is null.
     */
    val loginIdentification: String
        get() {
            return if (ibplusNumber.isNotEmpty()) {
                memberId
            } else {
                contactEmail ?: ""
            }
        }


}
