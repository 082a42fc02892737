/*
 * Describes a requested security document as its type, the fields it needs, optional per-field
 * constraints and how OCR applies, and supports both kotlinx and Java serialization.
 */
package com.quanorex.android.domain.common.entities.security.form

import kotlinx.serialization.Serializable

@Serializable
data class SecDocumentInputModel(
    val grouping: SecurityFieldsGrouping? = null,
    val type: SecDocumentType,
    val requiredFields: List<SecurityFields>,
    val requiredFieldsOptions: List<DocumentFieldOption>?,
    val ocrObligatory: OcrObligatory
) : java.io.Serializable {

    /**
     * Constraints for one field as allowed values and string bounds, any of which may be null.
     */
    @Serializable
    data class DocumentFieldOption(
        val field: SecurityFields,
        val values: List<String>?,
        val minValue: String?,
        val maxValue: String?
    ) : java.io.Serializable

    enum class OcrObligatory {
        DISABLED,
        OPTIONAL,
        MANDATORY
    }
}
