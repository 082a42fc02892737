/*
 * An additional field offering document options, each naming the fields it requires.
 */
package com.quanorex.android.data.dto.payment.methods

class DocumentDTO(
    type: String,
    val options: List<DocumentInfoDTO>
) : AdditionalFieldDTO(type) {

    data class DocumentInfoDTO(
        val type: String,
        val description: String,
        val requiredFields: List<String>
    )
}
