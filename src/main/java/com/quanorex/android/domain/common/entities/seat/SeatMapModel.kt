/*
 * Immutable seat map for one segment: each cabin has its columns and, per passenger, a nested grid
 * of map items, while legend entries give price ranges per type in the map's currency. Each
 * MapItem holds its position, kind, occupancy, features, price and optional warning. It can match
 * itself against a chosen Seat or build a row-plus-column label.
 */
package com.quanorex.android.domain.common.entities.seat

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.Seat

data class SeatMapModel(
    val segmentId: String,
    val aircraft: AircraftModel?,
    val cabins: List<Cabin>,
    val legendItems: List<LegendItem>,
    val currency: Currency
) {
    data class Cabin(
        val code: String,
        val description: String,
        val column: List<Column>,
        val isEligible: Boolean,
        val passengerMap: List<PassengerMap>,
        val layoutSeat3D: String?
    )

    data class Column(
        val name: String,
        val type: String
    )

    data class PassengerMap(
        val passengerId: String,
        val mapItems: List<List<MapItem>>
    )

    data class AircraftModel(
        val model: String
    )

    data class MapItem(
        val id: String,
        val row: String,
        val column: String,
        val type: MapItemType,
        val isOccupied: Boolean,
        val features: List<MapItemFeature>,
        val price: Price,
        val warnings: WarningItem?
    ) {
        /**
         * Matches on row and column only and ignores the id, so a null seat or a seat that differs
         * in either field gives false.
         */
        fun isSeat(
            seat: Seat?
        ): Boolean {
            return seat != null && seat.row == row && column == seat.column
        }

        fun getSeatRowAndColumn(): String? {
            // For example, row "12" and column "C" give "12C"; if either part is empty the result
            // is null rather than half a label.
            return if (row.isEmpty() || column.isEmpty()) {
                null
            } else {
                "$row$column"
            }
        }
    }

    data class WarningItem(
        val message: String,
        val type: WarningType
    ) {
        enum class WarningType {
            INFORMATION,
            DISCLAIMER
        }
    }

    data class LegendItem(
        val type: String,
        val from: Price,
        val to: Price
    )

    /**
     * Each constant carries a lowercase string value; GAP and AISLE sit alongside the seat kinds,
     * so an item of these types is not a seat.
     */
    enum class MapItemType(val type: String) {
        STANDARD("standard"),
        EMERGENCY("emergency"),
        COMFORT("comfort"),
        PROMO("promo"),
        UPFRONT("upfront"),
        GAP("gap"),
        AISLE("aisle"),
    }

    /**
     * The string values are uppercase except AISLE's lowercase "aisle", and PRIORITY_INFANT and XL
     * carry strings that differ from their names, so matching must compare the type value rather
     * than the constant name.
     */
    enum class MapItemFeature(val type: String) {
        WINDOW("WINDOW"),
        WING("WING"),
        EMERGENCY_EXIT("EMERGENCY_EXIT"),
        PRIORITY_INFANT("PASSENGER_WITH_INFANT"),
        RESTRICTED_MOBILITY("RESTRICTED_MOBILITY"),
        XL("EXTRA_SIZE"),
        UPFRONT("UPFRONT"),
        PROMO("PROMO"),
        WC("WC"),
        AISLE("aisle")
    }
}
