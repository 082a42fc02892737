/*
 * Request body pairing an identity document's type with its number.
 */
package com.quanorex.android.payment_data.dto.methods

data class IdentityDocumentRequestDTO(
    val type: String,
    val number: String
)
