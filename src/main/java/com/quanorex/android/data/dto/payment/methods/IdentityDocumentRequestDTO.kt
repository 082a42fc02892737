/*
 * Request payload pairing an identity document's type with its number.
 */
package com.quanorex.android.data.dto.payment.methods

data class IdentityDocumentRequestDTO(
    val type: String,
    val number: String
)
