/*
 * Holds a booking's passenger acceptance: accepted segments with each passenger's seat, plus
 * optional upgrade offers. UpgradingInfo sorts its offers by how many segment classes they cover.
 * Offers with exactly one segment class are looked up by offer id, segment id or segment-class
 * value, and offers with several are returned as discounted.
 */
package com.quanorex.android.domain.common.entities.passengeracceptance

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.Currency
import java.io.Serializable

data class PassengerAcceptanceModel(
    val locator: String? = null,
    val acceptedSegments: List<SegmentPassengerSeatSelectionModel>,
    val upgrading: UpgradingInfo? = null,
    val allChecked: Boolean,
    val hasStandby: Boolean
) : Serializable {
    data class SegmentPassengerSeatSelectionModel(
        val id: String,
        val passengers: List<PassengerSeatModel>,
        val cabinClass: CheckInInfoModel.CabinClassModel,
        val allChecked: Boolean,
        val hasStandBy: Boolean,
        val requireSeatPurchase: Boolean,
        val requireSeatPurchasePassengers: List<PassengerSeatModel>
    )

    data class PassengerSeatModel(
        val id: String,
        val seat: BoardingPassPrintModel.Seat,
        val status: String? = null,
        val purchaseSeatRequired: Boolean = false
    )

    data class UpgradingInfo(
        val offers: List<OfferModel>,
        val currency: Currency?,
        val termsAndConditions: String,
        val conditionsByCabinClass: List<ConditionByCabinClassModel>
    ) {
        /**
         * If offer ids repeat, the first one in the list is returned.
         */
        fun getOffer(idOffer: String) = offers.firstOrNull { it.id == idOffer }
        /**
         * Gives null when the id is unknown or the offer covers zero or more than one segment
         * class, so a null result does not mean the offer is missing.
         */
        fun getOfferSegmentClass(idOffer: String) =
            getOffer(idOffer)?.offerSegmentClasses?.let {
                if (it.size == 1) it.firstOrNull() else null
            }

        /**
         * An offer with two segment classes is returned here, but one with a single segment class
         * is not.
         */
        fun getOffersWithDiscount() = offers.filter { it.offerSegmentClasses.size > 1 }
        /**
         * Multi-segment offers are left out even when one of their segment classes names this
         * segment.
         */
        fun getOffersBySegment(idSegment: String) =
            offers.filter {
                it.offerSegmentClasses.size == 1 && it.offerSegmentClasses.any { it.segment == idSegment }
            }

        /**
         * contains uses data-class equality, so segment and cabinClass must both match, and null
         * matches null.
         */
        fun getOfferByOfferSegmentClass(offerSegmentClass: OfferSegmentClass) =
            offers.firstOrNull {
                it.offerSegmentClasses.size == 1 && it.offerSegmentClasses.contains(
                    offerSegmentClass
                )
            }

        data class OfferModel(
            val id: String,
            val cabinClass: BoardingPassPrintModel.CabinClass,
            val offerSegmentClasses: List<OfferSegmentClass>,
            val totalAmount: Double,
            val amountPerPassenger: Double
        )

        data class OfferSegmentClass(
            val segment: String?,
            val cabinClass: BoardingPassPrintModel.CabinClass?
        )

        data class ConditionByCabinClassModel(
            val code: String?,
            val conditions: List<String>?
        )
    }
}
