/*
 * Models a list of associates plus a totalRecords count; each associate has identifiers, a
 * relation and a person whose birth date and name may be null. Every nested class is Serializable,
 * so the whole tree serializes together.
 */
package com.quanorex.android.domain.common.entities.associate

import java.io.Serializable
import java.time.LocalDate

@Deprecated("new model FrequentCompanion")
data class AssociatesModel(
    val associates: List<AssociateModel>,
    val totalRecords: Int
) : Serializable {

    data class AssociateModel(
        val associateIdentifier: String,
        val associateType: String,
        val programmeIdentifier: String,
        val memberIdentifier: String,
        val person: PersonModel,
        val relation: String
    ) : Serializable

    data class PersonModel(
        val dateOfBirth: LocalDate?,
        val personName: PersonNameModel?
    ) : Serializable

    data class PersonNameModel(
        val familyName: String,
        val secondFamilyName: String,
        val firstName: String,
        val title: String
    ) : Serializable {

        val fullSurname
            get() = when {
                // For example, familyName "A" with secondFamilyName "B" gives "A B"; an empty
                // second name gives just "A".
                secondFamilyName.isNotEmpty() -> "$familyName $secondFamilyName"
                else -> familyName
            }
    }
}
