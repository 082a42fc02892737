/*
 * Holds a seat map payload as nested data classes whose fields are all nullable, so any part may
 * be absent. The root converts to a domain model by handing itself to SeatMapMapper, while the
 * aircraft part maps its own model directly. Column and map cells classify themselves by exact,
 * case-sensitive comparison of their type or occupation strings with private constants. Public
 * string constants name feature values and price types.
 */
package com.quanorex.android.data.dto.seat

import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.domain.core.DomainMappeable

data class SeatMapDTO(
    val segmentId: String?,
    val aircraft: AircraftDTO?,
    val cabins: List<CabinDTO>?,
    val seatPriceInfo: SeatPriceInfoDTO?,
    val warningMessages: List<WarningMessageDTO>?,
    val allCabinsAvailable: Boolean?,
    val pricesProvider: String?,
) : DomainMappeable<SeatMapModel> {
    /**
     * The conversion is delegated entirely, and this class adds no logic of its own.
     */
    override fun toDomain(): SeatMapModel =
        SeatMapMapper.toDomain(this)

    data class AircraftDTO(
        val model: String?
    ) : DomainMappeable<SeatMapModel.AircraftModel> {
        // A null model becomes an empty string, so this mapping never passes null to the domain
        // model.
        override fun toDomain(): SeatMapModel.AircraftModel =
            SeatMapModel.AircraftModel(model.orEmpty())
    }

    data class CabinClassDTO(
        val code: String?,
        val description: String?,
        val type: String?,
    )
    data class CabinDTO(
        val cabinClass: CabinClassDTO?,
        val columns: List<ColumnDTO>?,
        val enabled: Boolean?,
        val map: List<List<MapDTO>>?,
        val layoutSeat3D: String?
    )

    data class ColumnDTO(
        val name: String?,
        val type: String?
    ) {
        /**
         * Only the exact string "AISLE" matches, so a null or lowercase type gives false.
         */
        fun isAisle(): Boolean = type == AISLE

        companion object {
            private const val AISLE = "AISLE"
        }
    }

    data class LegendPriceDTO(
        val from: Double?,
        val to: Double?,
        val type: String?,
    )

    data class MapDTO(
        val column: String?,
        val features: List<String>?,
        val occupation: String?,
        val passengerPrices: List<PassengerPriceDTO>?,
        val passengersAllowed: List<String>?,
        val row: String?,
        val type: String?
    ) {
        /**
         * A null occupation counts as not free.
         */
        fun isSeatFree(): Boolean = occupation == FREE
        fun isSeat(): Boolean = type == SEAT
        /**
         * A cell counts as an aisle only when its type is GAP and its column is blank after
         * trimming. A null column makes the safe calls yield null, which is not equal to true, so
         * the result is false. For example, type GAP with column " " gives true, and type GAP with
         * column "C" gives false.
         */
        fun isAisle(): Boolean = type == GAP && column?.trim()?.isEmpty() == true

        companion object {
            const val EMERGENCY_EXIT = "EMERGENCY_EXIT"
            const val EXTRA_SIZE = "EXTRA_SIZE"
            const val PASSENGER_WITH_INFANT = "PASSENGER_WITH_INFANT"
            const val PROMO = "PROMO"
            const val RESTRICTED_MOBILITY = "RESTRICTED_MOBILITY"
            const val UPFRONT = "UPFRONT"
            const val WINDOW = "WINDOW"
            const val WING = "WING"
            const val WC = "WC"

            private const val FREE = "FREE"
            private const val GAP = "GAP"
            private const val SEAT = "SEAT"
        }
    }

    data class PassengerPriceDTO(
        val id: String?,
        val seatPriceCode: Int?
    )

    data class SeatPriceDTO(
        val amount: Double?,
        val seatPriceCode: Int?,
        val type: String?
    ) {
        companion object {
            const val EMERGENCY = "EMERGENCY"
            const val PROMO = "PROMO"
            const val UPFRONT = "UPFRONT"
            const val COMFORT_SEAT = "COMFORT_SEAT"
        }
    }

    data class SeatPriceInfoDTO(
        val currency: CurrencyDTO?,
        val legendPrices: List<LegendPriceDTO>?,
        val seatPrices: List<SeatPriceDTO>?
    )

    data class WarningMessageDTO(
        val applyingFeatures: List<String>?,
        val discardingFeatures: List<String>?,
        val message: String?,
        val passengers: List<String>?,
        val type: String?
    )
}
