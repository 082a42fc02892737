/*
 * Reaches documents through a nullable data object, so both levels need null checks.
 */
package com.quanorex.android.user_data.dto.traveldocuments

data class TravelDocResponseDTO(
    val data: DataDTO?
) {
    data class DataDTO(
        val documents: List<MyTravelDocumentDTO>?
    )
}
