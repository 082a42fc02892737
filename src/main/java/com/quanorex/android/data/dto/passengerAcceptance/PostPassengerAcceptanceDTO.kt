/*
 * Holds one passenger acceptance result as segments of per-passenger seat, status and
 * seat-purchase flags, plus an optional locator and upgrade offers. The two top-level helpers fold
 * the per-segment status checks across every segment. PassengerAcceptanceRequest is a separate
 * nested shape that names segments and passengers by id only. The result becomes a
 * PassengerAcceptanceModel through PassengerAcceptanceMapper.
 */
package com.quanorex.android.data.dto.passengerAcceptance

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.dto.checkin.CheckinInfoDTO
import com.quanorex.android.data.dto.payment.payAndIssue.PayAndIssueResponseDTO
import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

data class PostPassengerAcceptanceDTO(
    val locator: String? = null,
    val acceptedSegments: List<SegmentPassengerSeatSelectionDTO>,
    val upgrading: UpgradingInfo? = null
): DomainMappeable<PassengerAcceptanceModel> {


    /**
     * True when no segment has an UNCHECKABLE passenger; an empty segment list gives true.
     */
    fun allChecked() = acceptedSegments.all { it.allChecked() }

    /**
     * An empty segment list gives false; one STANDBY passenger in any segment is enough for true.
     */
    fun hasStandby() = acceptedSegments.any { it.hasStandBy() }

    /**
     * Status matching is an exact, case-sensitive string comparison, so a null status or "standby"
     * matches neither UNCHECKABLE nor STANDBY.
     */
    data class SegmentPassengerSeatSelectionDTO(
        val id: String?,
        val passengers: List<PassengerSeatDTO>,
        val cabinClass: CheckinInfoDTO.CabinClassDTO?
    ) {
        /**
         * @return true if no passenger in the segment is uncheckable
         */
        fun allChecked(): Boolean = passengers.none { it.status != null && it.status == "UNCHECKABLE" }

        /**
         * @return true if some passengers in segment are stand-by
         */
        fun hasStandBy(): Boolean = passengers.any { it.status != null && it.status == "STANDBY" }

        /**
         * @return true if some passenger in the segment needs a seat purchase
         */
        fun requireSeatPurchase(): Boolean = passengers.any{ it.purchaseSeatRequired == true }

        /**
         * @return list of passengers that are in need of seat purchase in the segment
         */
        fun requireSeatPurchasePassengers() = passengers.filter { it.purchaseSeatRequired == true }
    }

    /**
     * A null purchaseSeatRequired is treated like false by the segment's seat-purchase helpers.
     */
    data class PassengerSeatDTO(
        val id: String?,
        val seat: PayAndIssueResponseDTO.Seat?,
        val status: String?,
        val purchaseSeatRequired: Boolean?
    )

    data class PassengerAcceptanceRequest(
            val dangerousItemsInfoAccepted: Boolean,
            val segments: List<SegmentAcceptanceRequest>
    ) {
        /**
         * Passengers are given as plain id strings rather than PassengerSeatDTO objects.
         */
        data class SegmentAcceptanceRequest(
                val id: String,
                val passengers: List<String>
        )
    }

    /**
     * Offers and conditions are separate lists; conditions are tied to a cabin class only by their
     * code string.
     */
    data class UpgradingInfo(
        val offers: List<OfferDTO>,
        val currency: CurrencyDTO?,
        val termsAndConditions: String?,
        val conditionsByCabinClass: List<ConditionByCabinClassDTO>
    ) {
        data class OfferDTO(
            val id: String?,
            val cabinClass: BoardingPassPrintDTO.CabinClass?,
            val offerSegmentClasses: List<OfferSegmentClass>,
            val totalAmount: Double?,
            val amountPerPassenger: Double?
        )

        data class OfferSegmentClass(
            val segment: String?,
            val cabinClass: BoardingPassPrintDTO.CabinClass?
        )

        data class ConditionByCabinClassDTO(
            val code: String?,
            val conditions: List<String>?
        )

    }

    /**
     * Conversion is fully delegated to the mapper, which receives this whole object.
     */
    override fun toDomain(): PassengerAcceptanceModel =
        PassengerAcceptanceMapper.passengerAcceptanceDtoToModel(this)
}
