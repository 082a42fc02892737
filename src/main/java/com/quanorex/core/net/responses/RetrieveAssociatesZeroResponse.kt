/*
 * Holds a list of associates with a record count and converts it into a GetBeneficiariesResponse.
 * Each associate becomes one Beneficiary, in the same order. Name parts, birth date and title come
 * from the nested person, and relation and identifiers come from the associate itself.
 * totalRecords is not carried over, and neither are nationality, email, phone, expiry date or
 * place of issue.
 */
package com.quanorex.core.net.responses

import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.FrequentFlyer
import com.quanorex.core.net.requests.Document
import org.joda.time.LocalDate

data class RetrieveAssociatesZeroResponse(
    val totalRecords: Int,
    val associates: List<Associate>
) {

    fun mapToGetBeneficiariesResponse(): GetBeneficiariesResponse {
        return GetBeneficiariesResponse(
            beneficiaries = associates.map { associate ->
                val person = associate.person
                // documentIdentifier may be null; a Document is still built, with null type and
                // id, and its expiration date is always null even when expiryDate is present.
                val documentIdentifier = person.documentIdentifier
                // memberIdentifier and programmeIdentifier are nullable, so the FrequentFlyer may
                // hold a null airline or number.
                Beneficiary(
                    name = person.personName.firstName,
                    surname1 = person.personName.familyName,
                    surname2 = person.personName.secondFamilyName,
                    birthDate = person.dateOfBirth,
                    relationship = associate.relation,
                    title = person.personName.title,
                    document = Document(
                        type = documentIdentifier?.documentType,
                        expirationDate = null,
                        id = documentIdentifier?.documentNumber
                    ),
                    beneficiaryNumber = associate.associateIdentifier,
                    frequentFlyer = FrequentFlyer(
                        airline = associate.programmeIdentifier,
                        number = associate.memberIdentifier
                    )
                )
            }
        )
    }

    data class Associate(
        val associateIdentifier: String,
        val memberIdentifier: String?,
        val programmeIdentifier: String?,
        val relation: String,
        val person: Person
    ) {
        /**
         * dateOfBirth is a Joda LocalDate, passed to Beneficiary unchanged.
         */
        data class Person(
            val personName: PersonName,
            val dateOfBirth: LocalDate,
            val nationality: String?,
            val email: String?,
            val phone: String?,
            val documentIdentifier: DocumentIdentifier?
        ) {
            /**
             * secondFamilyName maps to surname2 and familyName to surname1.
             */
            data class PersonName(
                val title: String,
                val firstName: String,
                val familyName: String,
                val secondFamilyName: String
            )

            data class DocumentIdentifier(
                val documentType: String?,
                val documentNumber: String?,
                val expiryDate: String?,
                val placeOfIssue: String?
            )
        }
    }
}
