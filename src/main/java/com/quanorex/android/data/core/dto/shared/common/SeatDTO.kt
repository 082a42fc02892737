/*
 * Maps a seat's row, column and feature list to Seat, using "" and an empty list for nulls; the
 * DTO also implements java.io.Serializable.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.core.DomainMappeable
import java.io.Serializable

data class SeatDTO(
    val row: String? = null,
    val column: String? = null,
    val features: List<String>? = null
) : DomainMappeable<Seat>, Serializable {

    override fun toDomain() = Seat(
        row = row ?: "",
        column = column ?: "",
        features = features ?: emptyList(),
    )
}
