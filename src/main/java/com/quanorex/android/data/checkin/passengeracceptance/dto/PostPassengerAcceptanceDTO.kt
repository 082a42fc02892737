package com.quanorex.android.data.checkin.passengeracceptance.dto

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.checkin.checkin.dto.CheckinInfoDTO
import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.payment_data.dto.payAndIssue.PayAndIssueResponseDTO

data class PostPassengerAcceptanceDTO(
    val locator: String? = null,
    val acceptedSegments: List<SegmentPassengerSeatSelectionDTO>,
    val upgrading: UpgradingInfo? = null
) : DomainMappeable<PassengerAcceptanceModel> {
    /**
     * True only when no passenger in any segment has status "UNCHECKABLE". An empty segment list,
     * or segments with no passengers, also give true.
     */
    fun allChecked(): Boolean {
        return acceptedSegments.all { it.allChecked() }
    }

    /**
     * One "STANDBY" passenger in any segment is enough to return true.
     */
    fun hasStandby(): Boolean {
        return acceptedSegments.any { it.hasStandBy() }
    }

    override fun toDomain(): PassengerAcceptanceModel {
        return PassengerAcceptanceMapper.passengerAcceptanceDtoToModel(this)
    }

    data class SegmentPassengerSeatSelectionDTO(
        val id: String?,
        val passengers: List<PassengerSeatDTO>,
        val cabinClass: CheckinInfoDTO.CabinClassDTO?
    ) {
        fun allChecked(): Boolean {
            // A null status does not equal "UNCHECKABLE", so a passenger without a status counts
            // as checked here.
            return passengers.all { it.status != "UNCHECKABLE" }
        }

        fun hasStandBy(): Boolean {
            return passengers.any { it.status == "STANDBY" }
        }

        fun requireSeatPurchase(): Boolean {
            // Comparing with true makes a null purchaseSeatRequired count as not required.
            return passengers.any { it.purchaseSeatRequired == true }
        }

        /**
         * Uses the same null-as-false rule as requireSeatPurchase, so the result is empty exactly
         * when that method returns false.
         */
        fun requireSeatPurchasePassengers(): List<PassengerSeatDTO> {
            return passengers.filter { it.purchaseSeatRequired == true }
        }
    }

    data class PassengerSeatDTO(
        val id: String?,
        val seat: PayAndIssueResponseDTO.Seat?,
        val status: String?,
        val purchaseSeatRequired: Boolean?
    )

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

    data class PassengerAcceptanceRequest(
        val dangerousItemsInfoAccepted: Boolean,
        val segments: List<SegmentAcceptanceRequest>
    ) {
        /**
         * The passengers are plain string ids rather than PassengerSeatDTO objects.
         */
        data class SegmentAcceptanceRequest(
            val id: String,
            val passengers: List<String>
        )
    }
}
