/*
 * Holds a nested, read-only shape for a count plus a list of associates, each optionally carrying
 * a person with name, contact, document and registered-identifier details; every field is
 * nullable, so any level may be absent.
 */
package com.quanorex.android.user_data.dto.frequentcompanions

import java.time.LocalDate

/**
 * totalRecords is a separate value; nothing here ties it to the size of associates, and either may
 * be null.
 */
data class FrequentCompanionsDTO(
    val totalRecords: Int?,
    val associates: List<AssociateDTO>?
) {
    data class AssociateDTO(
        val associateType: String?,
        val relation: String?,
        val memberIdentifier: String?,
        val programmeIdentifier: String?,
        val person: PersonDTO?,
        val associateIdentifier: String?
    ) {
        /**
         * Dates use LocalDate, so they carry no time of day or zone.
         */
        data class PersonDTO(
            val personName: PersonNameDTO?,
            val dateOfBirth: LocalDate?,
            val nationality: String?,
            val email: String?,
            val phone: String?,
            val documentIdentifier: DocumentIdentifierDTO?,
            val registeredIdentifier: RegisteredIdentifierDTO?
        ) {
            data class PersonNameDTO(
                val title: String?,
                val firstName: String?,
                val familyName: String?,
                val secondFamilyName: String?
            )

            data class DocumentIdentifierDTO(
                val documentType: String?,
                val documentNumber: String?,
                val expiryDate: LocalDate?,
                val placeOfIssue: String?
            )

            data class RegisteredIdentifierDTO(
                val type: String?,
                val token: String?
            )
        }
    }
}
