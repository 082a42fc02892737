/*
 * Models one cabin as a grid of rows holding map items, with lookup by row and column.
 */
package com.quanorex.checkin.models.seatMap

import com.quanorex.checkin.models.CabinClass

class Cabin(
    val enabled: Boolean = false,
    val cabinClass: CabinClass,
    val map: List<Row>,
    val columns: List<Column>
) {
    /**
     * Width comes from the first row alone; an empty map gives 0.
     */
    val size: Int get() {
        val row = map.firstOrNull()
        return row?.size ?: 0
    }

    val verticalSize: Int get() {
        return map.size
    }

    fun getMapItemWithRowAndColumn(row: String, column: String): MapItem? {
        val row = map.firstOrNull { it.number == row }
        return row?.firstOrNull {
            it.column == column
        }
    }
}
