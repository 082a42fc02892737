/*
 * Holds a travel document save request under snake_case property names, with dates and enums
 * already converted to strings.
 */
package com.quanorex.android.user_data.dto.traveldocuments

data class TravelDocumentRequestDTO(
    val belongs_to_user: Boolean,
    val name: String,
    val surnames: String,
    val birthdate: String,
    val gender: String,
    val nationality: String,
    val document_type: String,
    val document_number: String,
    val expiry_date: String,
    val country: String,
    val ocr_used: Boolean
)
