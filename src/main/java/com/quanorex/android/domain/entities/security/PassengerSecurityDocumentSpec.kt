/*
 * Describes which document fields a passenger form needs and how each is constrained.
 * PassengerSecurityDocumentSpec pairs a DocumentType with one PassengerSecurityField per document
 * value, and EMPTY_DOCUMENT_SPEC gives a spec whose fields all have no value and are optional.
 */
package com.quanorex.android.domain.entities.security

import com.quanorex.android.domain.entities.common.Country
import java.io.Serializable
import java.time.LocalDate

data class PassengerSecurityDocumentSpec(
    val type: DocumentType,
    val issuedDate: PassengerSecurityField<LocalDate>,
    val expiryDate: PassengerSecurityField<LocalDate>,
    val number: PassengerSecurityField<String>,
    val issuerCountry: PassengerSecurityField<Country>,
    val issuerCity: PassengerSecurityField<String>,
    val birthDate: PassengerSecurityField<LocalDate>,
    val residentNum: PassengerSecurityField<String>
) : Serializable {

    /**
     * Equality as a data class compares both code and description.
     */
    data class DocumentType(val code: String, val description: String) : Serializable {
        companion object {
            /**
             * Placeholder type used by EMPTY_DOCUMENT_SPEC.
             */
            val None = DocumentType(
                "NONE",
                ""
            )
            /**
             * These constants are bare String codes, not DocumentType instances.
             */
            val DNI="DN"
            val MINOR_NO_DNI ="MR"
            val NIE ="TR"
            val MEMBER_PARLAMENR ="GR"
            val PASSPORT="PSPT"
            val PASAPORTE ="PP"
        }
        /**
         * String conversion shows only the description, so types that differ only in code print
         * alike.
         */
        override fun toString(): String {
            return description
        }
    }

    companion object {
        /**
         * Every field uses the shared optional, valueless PassengerSecurityField defaults.
         */
        val EMPTY_DOCUMENT_SPEC = PassengerSecurityDocumentSpec(
            type = DocumentType.None,
            issuedDate = PassengerSecurityField.EMPTY_TYPE_DATE,
            expiryDate = PassengerSecurityField.EMPTY_TYPE_DATE,
            number = PassengerSecurityField.EMPTY_TYPE_STRING,
            issuerCountry = PassengerSecurityField.EMPTY_TYPE_COUNTRY,
            issuerCity = PassengerSecurityField.EMPTY_TYPE_STRING,
            birthDate = PassengerSecurityField.EMPTY_TYPE_DATE,
            residentNum = PassengerSecurityField.EMPTY_TYPE_STRING
        )
    }
}
