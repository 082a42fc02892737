/*
 * Holds one travel document record as Moshi reads it from JSON. Every field is nullable, so a key
 * missing from the payload leaves that property null.
 */
package com.quanorex.android.user_data.dto.traveldocuments

import com.squareup.moshi.Json

data class MyTravelDocumentDTO(
    val id: String?,
    @Json(name = "associate_id") val associateId: String?,
    val name: String?,
    val surnames: String?,
    val birthdate: String?,
    val gender: String?,
    val nationality: String?,
    @Json(name = "document_type") val documentType: String?,
    @Json(name = "document_number") val documentNumber: String?,
    @Json(name = "expiry_date") val expiryDate: String?,
    @Json(name = "expiry_status") val expiryStatus: String?,
    val country: String?,
    @Json(name = "is_complete") val isComplete: Boolean?,
    @Json(name = "ocr_used") val ocrUsed: Boolean?
)
