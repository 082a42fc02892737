/*
 * Holds a user's identity, contact, document and points data as an immutable Serializable value,
 * with optional fields nullable.
 */
package com.quanorex.android.domain.entities.user

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import java.io.Serializable
import java.time.LocalDate

data class User(
    val title: String?,
    val name: String,
    val firstSurname: String,
    val secondSurname: String?,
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
    val partners: List<PartnerDomainModel>?
) : Serializable {

    /**
     * Declaration order sets each constant's ordinal and compareTo result, while Java
     * serialization stores constant names, so renaming one breaks reading previously serialized
     * users.
     */
    enum class Category {
        Clasica,
        Plata,
        Oro,
        Platino,
        Infinita,
        Infinitaprime
    }

    /**
     * Pairs an identifier with its type string and is Serializable, like its enclosing class.
     */
    data class RegisterIdentifier(val type: String, val identifier: String) : Serializable
}
