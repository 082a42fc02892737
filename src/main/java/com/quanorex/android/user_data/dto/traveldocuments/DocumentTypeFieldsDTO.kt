/*
 * Wraps the possibly null list of per-document-type field rules.
 */
package com.quanorex.android.user_data.dto.traveldocuments

data class DocumentTypeFieldsDTO(
    val documentTypeFields: List<DocumentTypeFieldDTO>?
)
