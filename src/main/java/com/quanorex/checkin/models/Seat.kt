/*
 * Seat located by row and column and printed as their concatenation, so row "12" and column "C"
 * print as "12C".
 */
package com.quanorex.checkin.models

class Seat(
    val row: String,
    val column: String,
    val features: List<String> = emptyList()
) {

    /**
     * Features are ignored, so seats at the same row and column are equal even when their features
     * differ, and hashCode agrees.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Seat
        if (row != other.row) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        var result = row.hashCode()
        result = 31 * result + column.hashCode()
        return result
    }

    override fun toString() = "$row$column"
}
