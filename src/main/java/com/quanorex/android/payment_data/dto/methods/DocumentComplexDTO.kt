/*
 * An additional field offering document options, each pairing a document type with an id.
 */
package com.quanorex.android.payment_data.dto.methods

class DocumentComplexDTO(type: String, val options: List<DocumentInfoDTO>) : AdditionalFieldDTO(type) {
    data class DocumentInfoDTO(val documentType: String, val id: String)
}
