/*
 * An additional field offering a list of documents, each given by its document type and id.
 */
package com.quanorex.android.data.dto.payment.methods

class DocumentComplexDTO(type: String, val options: List<DocumentInfoDTO>) : AdditionalFieldDTO(type) {
    data class DocumentInfoDTO(
            val documentType: String,
            val id: String
    )
}
