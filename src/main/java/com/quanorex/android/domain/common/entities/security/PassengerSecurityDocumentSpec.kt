/*
 * Models a passenger's identity document as a value that both kotlinx serialization and Java
 * serialization can handle. It holds a DocumentType plus seven PassengerSecurityField wrappers,
 * and the dates need a contextual LocalDate serializer. A shared all-empty instance serves as the
 * default.
 */
package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.Country
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PassengerSecurityDocumentSpec(
    val type: DocumentType,
    val issuedDate: PassengerSecurityField<@Contextual LocalDate?>,
    val expiryDate: PassengerSecurityField<@Contextual LocalDate?>,
    val number: PassengerSecurityField<String?>,
    val issuerCountry: PassengerSecurityField<Country?>,
    val issuerCity: PassengerSecurityField<String?>,
    val birthDate: PassengerSecurityField<@Contextual LocalDate?>,
    val residentNum: PassengerSecurityField<String?>
) : java.io.Serializable {

    companion object {
        /**
         * Arguments are positional, so each EMPTY_TYPE_* constant must match its field's type.
         */
        val EMPTY_DOCUMENT_SPEC = PassengerSecurityDocumentSpec(
            DocumentType.None,
            PassengerSecurityField.EMPTY_TYPE_DATE,
            PassengerSecurityField.EMPTY_TYPE_DATE,
            PassengerSecurityField.EMPTY_TYPE_STRING,
            PassengerSecurityField.EMPTY_TYPE_COUNTRY,
            PassengerSecurityField.EMPTY_TYPE_STRING,
            PassengerSecurityField.EMPTY_TYPE_DATE,
            PassengerSecurityField.EMPTY_TYPE_STRING
        )
    }

    @Serializable
    data class DocumentType(val code: String, val description: String) : java.io.Serializable {
        companion object {
            /**
             * The description is empty, so this value prints as an empty string.
             */
            val None = DocumentType("NONE", "")
            /**
             * These constants are plain Strings meant for comparing against code, not DocumentType
             * instances.
             */
            val DNI = "DN"
            val OCR_DNI = "DNI"
            val MINOR_NO_DNI = "MR"
            val NIE = "TR"
            val MEMBER_PARLAMENR = "GR"
            val PASSPORT = "PSPT"
            val PASAPORTE = "PP"
        }

        /**
         * Returns the description rather than the code.
         */
        override fun toString(): String {
            return description
        }
    }
}
