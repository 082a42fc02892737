/*
 * Wraps a single nullable id and nothing else.
 */
package com.quanorex.android.user_data.dto.traveldocuments

data class MyTravelDocumentIdSavedDTO(
    val id: String?
)
