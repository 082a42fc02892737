/*
 * Holds one passenger's security form data and derives a display name, a passenger type read from
 * the info id, and the documents the passenger may scan. getDocumentsToAllowScan picks documents
 * by OCR obligation, and the description method joins their type descriptions for display.
 */
package com.quanorex.android.domain.common.entities.security.form

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel.OcrObligatory
import kotlinx.serialization.Serializable

@Serializable
data class PassengerSecurityData(
    val requiredFields: List<SecurityFieldModel>,
    val passengerInfo: SecPassengerInfo,
    val requiredFieldOption: List<SecRequiredFieldOption>,
    val mandatoryDocuments: List<SecDocumentInputModel>,
    val optionalDocuments: List<SecDocumentInputModel>,
) : java.io.Serializable {

    /**
     * Computed once at construction from passengerInfo, not on each read.
     */
    val passengerFullName: String = passengerInfo.fullName()

    val passengerType
        get() = when {
            // Checks run in order, so an id containing both "ADULT" and "CHILD" gives ADULT; a
            // null or unmatched id also defaults to ADULT.
            passengerInfo.id?.contains("ADULT") == true -> PassengerType.ADULT
            passengerInfo.id?.contains("CHILD") == true -> PassengerType.CHILD
            passengerInfo.id?.contains("INFANT") == true -> PassengerType.INFANT
            else -> PassengerType.ADULT
        }

    val isNotInfant get() = passengerType != PassengerType.INFANT

    val isInfant get() = passengerType == PassengerType.INFANT

    fun getDocumentsToAllowScan(isTravelDoc: Boolean): List<SecDocumentInputModel> =
        if (isTravelDoc) {
            // For travel documents, a mandatory-OCR passport is returned alone, otherwise all
            // mandatory-OCR documents; if none is mandatory, the OCR-optional ones are used.
            if (mandatoryDocuments.any { it.ocrObligatory == OcrObligatory.MANDATORY }) {
                val passport = mandatoryDocuments.firstOrNull {
                    it.ocrObligatory == OcrObligatory.MANDATORY && it.type.code == SecDocumentType.PASSPORT
                }
                passport?.let(::listOf) ?: mandatoryDocuments.filter { it.ocrObligatory == OcrObligatory.MANDATORY }
            } else {
                mandatoryDocuments.filter { it.ocrObligatory == OcrObligatory.OPTIONAL }
            }
        } else {
            // Non-travel scans use optional documents whose OCR setting is anything but DISABLED.
            optionalDocuments.filter { it.ocrObligatory != OcrObligatory.DISABLED }
        }

    /**
     * Null descriptions are dropped, so descriptions "A", null, "B" give "A, B".
     */
    fun getDocumentsToAllowScanDescription(isTravelDoc: Boolean): String =
        getDocumentsToAllowScan(isTravelDoc).mapNotNull { it.type.description }.joinToString(", ")

    companion object {
        private fun SecPassengerInfo.fullName(): String {
            var fullName = ""

            if (name != null || surname != null) {
                val _name = name ?: ""
                val _surname = surname ?: ""
                // Trimming removes the gap left by a missing part, so a null name with surname
                // "Doe" gives "Doe"; both null leave "".
                fullName = "$_name $_surname".trimStart().trimEnd()
            }

            return fullName
        }
    }
}
