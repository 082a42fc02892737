/*
 * Describes the input a document type expects: the required field names, optional constraints for
 * each field, and MRZ and OCR data captured for it.
 */
package com.quanorex.android.data.dto.security

data class SecDocumentInputDTO(
    val type: SecDocumentTypeDTO,
    val requiredFields: List<String>,
    val requiredFieldsOptions: List<DocumentFieldOptionDTO>?,
    val mrz: String?,
    val ocrVerified: Boolean?,
    val ocr: String?
) {
    /**
     * The allowed values and the min and max bounds are each nullable, so a field may carry any,
     * all or none of them; bounds are kept as strings.
     */
    data class DocumentFieldOptionDTO(
        val field: String,
        val values: List<String>?,
        val minValue: String?,
        val maxValue: String?
    )
}
