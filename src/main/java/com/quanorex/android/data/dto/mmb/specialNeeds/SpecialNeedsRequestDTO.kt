/*
 * Request body listing, per passenger id, its special-need code strings.
 */
package com.quanorex.android.data.dto.mmb.specialNeeds

data class SpecialNeedsRequestDTO(
    val specialNeeds: List<SpecialNeedsDTO>
) {
    data class SpecialNeedsDTO(
        val passengerId: String,
        val specialNeedsCodes: List<String>
    )
}
