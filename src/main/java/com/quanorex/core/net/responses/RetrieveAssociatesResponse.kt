/*
 * Holds a list of associates from a network response and converts it into a beneficiaries
 * response. Each associate nests a person record with a name, a birth date and an optional
 * identity document. mapToGetBeneficiariesResponse walks the list once and builds one Beneficiary
 * per associate, in the same order.
 */
package com.quanorex.core.net.responses

import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.FrequentFlyer
import com.quanorex.core.net.requests.Document
import org.joda.time.LocalDate

data class RetrieveAssociatesResponse(
        val totalRecords: Int,
        val associates: List<Associate>
) {
    /**
     * Only the associates list is read, so totalRecords is dropped and an empty list gives an
     * empty beneficiaries list.
     */
    fun mapToGetBeneficiariesResponse(): GetBeneficiariesResponse {
        return GetBeneficiariesResponse(
                beneficiaries = this.associates.map {
                    Beneficiary(
                            name = it.person.personName.firstName,
                            birthDate = it.person.dateOfBirth,
                            relationship = it.relation,
                            title = it.person.personName.title,
                            document = Document(
                                    it.person.documentIdentifier?.documentType,
                                    null,
                                    it.person.documentIdentifier?.documentNumber
                            ),
                            frequentFlyer = FrequentFlyer(
                                    airline = it.programmeIdentifier,
                                    number = it.memberIdentifier
                            ),
                            surname1 = it.person.personName.familyName,
                            surname2 = it.person.personName.secondFamilyName,
                            beneficiaryNumber = it.associateIdentifier
                    )
                }
        )
    }

    /**
     * associateType is not copied into Beneficiary, and relation is passed through unchanged as
     * the relationship.
     */
    data class Associate(
            val associateType: String,
            val relation: String,
            val memberIdentifier: String,
            val programmeIdentifier: String,
            val person: Person,
            val associateIdentifier: String
    ) {
        /**
         * nationality, email and phone are carried here, but the mapping never reads them.
         */
        data class Person(
                val personName: PersonName,
                val dateOfBirth: LocalDate,
                val nationality: String,
                val email: String,
                val phone: String,
                val documentIdentifier: DocumentIdentifier?
        ) {
            data class PersonName(
                    val title: String,
                    val firstName: String,
                    val familyName: String,
                    val secondFamilyName: String
            )

            /**
             * Only documentType and documentNumber reach the Document. expiryDate and placeOfIssue
             * are dropped.
             */
            data class DocumentIdentifier(
                    val documentType: String,
                    val documentNumber: String,
                    val expiryDate: String,
                    val placeOfIssue: String
            )
        }
    }
}
