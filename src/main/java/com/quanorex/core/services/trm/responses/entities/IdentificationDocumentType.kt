/*
 * Names a document type by its code, and every check, equality test and hash uses only that code.
 */
package com.quanorex.core.services.trm.responses.entities

import com.quanorex.core.models.PickerSelectable

class IdentificationDocumentType(val code: String, val description: String) {

    fun isVisa(): Boolean = code == VISA_CODE
    val isGreenCard: Boolean get() = code == GREENCARD_CODE
    /**
     * Two different codes, DNI_CODE and DNI_CODE2, both count as DNI.
     */
    val isDNI: Boolean get() = code == DNI_CODE || code == DNI_CODE2
    val isNIE: Boolean get() = code == NIE_CODE
    val isMinor: Boolean get() = code == MINOR
    val isNone: Boolean get() = code == NONE_CODE

    /**
     * Returns the description, so string output shows it rather than the code.
     */
    override fun toString(): String = description

    /**
     * Types with equal codes but different descriptions are equal, which matches hashCode, so
     * lookups and IdentificationDocument.is ignore descriptions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as IdentificationDocumentType
        return code == other.code
    }

    override fun hashCode(): Int = code.hashCode()

    fun toPickerSelectable(): PickerSelectable = PickerSelectable(code, this, description, false)

    companion object {
        val DNI_CODE = "DNI"

        val DNI_CODE2 = "DN"
        val MINOR = "MR"

        val PASSPORT_CODE = "PSPT"
        val GREENCARD_CODE = "GREENCARD"
        val VISA_CODE = "VISA"
        val NONE_CODE = "NONE"
        val NIE_CODE = "TR"
        // These shared instances also use their code as their description.
        val DNI = IdentificationDocumentType(DNI_CODE, DNI_CODE)
        val PASSPORT = IdentificationDocumentType(PASSPORT_CODE, PASSPORT_CODE)
        val GREENCARD = IdentificationDocumentType(GREENCARD_CODE, GREENCARD_CODE)
        val VISA = IdentificationDocumentType(VISA_CODE, VISA_CODE)
    }
}
