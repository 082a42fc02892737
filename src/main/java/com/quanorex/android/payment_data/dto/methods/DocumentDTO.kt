/*
 * Additional field offering a list of document options to choose from.
 */
package com.quanorex.android.payment_data.dto.methods

class DocumentDTO(
    type: String,
    val options: List<DocumentInfoDTO>
) : AdditionalFieldDTO(type) {

    /**
     * One document option: its type, a description and the names of the fields it requires.
     */
    data class DocumentInfoDTO(
        val type: String,
        val description: String,
        val requiredFields: List<String>,
    )
}
