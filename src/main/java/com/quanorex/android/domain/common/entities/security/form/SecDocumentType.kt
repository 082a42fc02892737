/*
 * Models a security document type as a code with an optional description; the companion holds
 * known code strings.
 */
package com.quanorex.android.domain.common.entities.security.form

import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocumentSpec
import kotlinx.serialization.Serializable

@Serializable
data class SecDocumentType(
    val code: String,
    val description: String?
) : java.io.Serializable {
    companion object {
        /**
         * This is a PassengerSecurityDocumentSpec.DocumentType, not a SecDocumentType.
         */
        val None = PassengerSecurityDocumentSpec.DocumentType("NONE", "")
        val DNI = "DNI"
        /**
         * Shares DNI's code, so the two always compare equal.
         */
        val OCR_DNI = DNI
        val MINOR_NO_DNI = "MR"
        val NIE = "TR"
        val MEMBER_PARLAMENR = "GR"
        val PASSPORT = "PSPT"
        val PASAPORTE = "PP"
    }
}
