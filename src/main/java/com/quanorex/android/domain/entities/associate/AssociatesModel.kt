/*
 * Holds a list of associates plus a total record count kept apart from the list's size; each
 * associate nests a person whose birth date and name are nullable.
 */
package com.quanorex.android.domain.entities.associate

import java.time.LocalDate

data class AssociatesModel(
    val associates: List<AssociateModel>,
    val totalRecords: Int
) {
    data class AssociateModel(
        val associateIdentifier: String,
        val associateType: String,
        val programmeIdentifier: String,
        val memberIdentifier: String,
        val person: PersonModel,
        val relation: String
    )

    data class PersonModel(
        val dateOfBirth: LocalDate?,
        val personName: PersonNameModel?
    )

    data class PersonNameModel(
        val familyName: String,
        val secondFamilyName: String,
        val firstName: String,
        val title: String
    ) {
        /**
         * Joins both surnames with one space, so "A" and "B" give "A B"; an empty second surname
         * returns familyName alone.
         */
        fun getFullSurname(): String {
            return if (secondFamilyName.isNotEmpty()) "$familyName $secondFamilyName" else familyName
        }
    }
}
