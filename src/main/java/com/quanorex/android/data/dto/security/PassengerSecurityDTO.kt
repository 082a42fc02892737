/*
 * Defines the transfer shapes for passenger security data in both directions. Request is built
 * from a domain PassengerSecurityInfo, and Response is turned into a list of
 * PassengerSecurityInfoSpec. Most mapping is handed off to PassengerSecurityRequestMapper and
 * PassengerSecurityResponseMapper. Request documents and response document types are converted
 * inline. Each side can hold a nested infant record of its own type. Request carries document
 * types and countries as bare code strings, while Response carries them as objects with a code and
 * a description.
 */
package com.quanorex.android.data.dto.security

import com.quanorex.android.data.core.dto.shared.common.AddressDTO
import com.quanorex.android.data.core.dto.shared.common.AddressRequestDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.EmergencyContactDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneRequestDTO
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocument
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.DomainSerializable
import java.io.Serializable
import java.time.LocalDate

/**
 * Sealed so that Request and Response are the only two direct subtypes, keeping the outgoing and
 * incoming shapes apart under one type.
 */
sealed class PassengerSecurityDTO {

    /**
     * infantPassengerSecurityInformation is another Request, so an infant's data is nested inside
     * the adult's payload rather than sent as a separate entry.
     */
    data class Request(
        val id: String,
        val title: String?,
        val name: String?,
        val surname: String?,
        val gender: String?,
        val birthDate: LocalDate?,
        val inTransit: Boolean,
        val destinationAddress: AddressRequestDTO?,
        val homeAddress: AddressRequestDTO?,
        val emergencyContact: EmergencyContact?,
        val nationality: String?,
        val cityOfBirth: String?,
        val documents: List<Document>,
        val infantPassengerSecurityInformation: Request?
    ) {
        companion object : DomainSerializable<PassengerSecurityInfo, Request> {
            /**
             * Builds the whole request, nested infant and documents included, by delegating to the
             * mapper.
             */
            override fun fromDomain(entity: PassengerSecurityInfo): Request = PassengerSecurityRequestMapper.fromDomain(entity)
        }

        data class EmergencyContact(
            val refused: Boolean?,
            val name: String?,
            val phone: PhoneRequestDTO?
        )

        data class Document(
            val type: String?,
            val number: String?,
            val issuedDate: LocalDate?,
            val expiryDate: LocalDate?,
            val issuerCountry: String?,
            val mrzText: String?,
            val ocrVerified: Boolean?,
        ) {
            companion object : DomainSerializable<PassengerSecurityDocument, Document> {
                /**
                 * Keeps only the codes of the domain document type and issuer country, so the
                 * descriptions are not sent. A null issuer country gives a null issuerCountry, and
                 * the domain field mrz is written out as mrzText.
                 */
                override fun fromDomain(entity: PassengerSecurityDocument): Document = Document(
                    type = entity.type.code,
                    number = entity.number,
                    issuedDate = entity.issuedDate,
                    expiryDate = entity.expiryDate,
                    issuerCountry = entity.issuerCountry?.code,
                    mrzText = entity.mrz,
                    ocrVerified = entity.ocrVerified
                )
            }
        }
    }


    data class Response(
        val requiredFieldsOptions: List<RequiredFieldOption>,
        val passengersSecurityInformation: List<PassengerInfo>,
        val legalDocumentsRequired: List<String>?
    ) : DomainMappeable<List<PassengerSecurityInfoSpec>> {
        /**
         * Delegates to the mapper, so one Response can yield a spec for each passenger it lists.
         */
        override fun toDomain(): List<PassengerSecurityInfoSpec> = PassengerSecurityResponseMapper.mapToDomain(this)

        /**
         * Unlike Request, birthDate arrives as a String, and every field but the lists may be
         * null. The infant record nests as another PassengerInfo.
         */
        data class PassengerInfo(
            val id: String?,
            val title: String?,
            val name: String?,
            val surname: String?,
            val gender: String?,
            val birthDate: String?,
            val inTransit: Boolean?,
            val destinationAddress: AddressDTO?,
            val homeAddress: AddressDTO?,
            val emergencyContact: EmergencyContactDTO?,
            val nationality: CountryDTO?,
            val cityOfBirth: String?,
            val largeFamilyNumber: String?,
            val municipalityCode: String?,
            val communityCode: String?,
            val requiredFields: List<String>,
            val mandatoryDocuments: List<DocumentSpecGroup>,
            val optionalDocuments: List<DocumentSpec>,
            val documents: List<Document>,
            val infantPassengerSecurityInformation: PassengerInfo?,
            val mrz: String?,
            val ocrVerified: Boolean?
        )

        /**
         * Wraps a list of specs, so mandatoryDocuments is a list of groups rather than a flat
         * list.
         */
        data class DocumentSpecGroup(
            val documents: List<DocumentSpec>
        )

        data class DocumentSpec(
            val type: DocumentType,
            val requiredFields: List<String>,
            val requiredFieldsOptions: List<DocumentFieldOption>?
        ) {
            // minValue and maxValue are kept as strings, so any numeric or date comparison has to
            // parse them first.
            data class DocumentFieldOption(
                val field: String,
                val values: List<String>?,
                val minValue: String?,
                val maxValue: String?
            )
        }

        /**
         * Pairs a field name with its allowed code and description values. The same shape is used
         * for the top-level requiredFieldsOptions.
         */
        data class RequiredFieldOption(
            val field: String?,
            val values: List<Value>
        ) {
            data class Value(
                val code: String?,
                val description: String?
            )
        }

        /**
         * Returned documents hold full DocumentType and CountryDTO objects, where Request.Document
         * holds only code strings.
         */
        data class Document(
            val type: DocumentType,
            val number: String?,
            val issuedDate: LocalDate?,
            val expiryDate: LocalDate?,
            val issuerCountry: CountryDTO?
        )

        data class DocumentType(
            val code: String?,
            val description: String?
        ): DomainMappeable<PassengerSecurityDocumentSpec.DocumentType>, Serializable {
            /**
             * Null parts become empty strings, so a type with code "X" and a null description maps
             * to DocumentType("X", "").
             */
            override fun toDomain(): PassengerSecurityDocumentSpec.DocumentType = PassengerSecurityDocumentSpec.DocumentType(
                code?: "",
                description ?: ""
            )

        }


    }
}
