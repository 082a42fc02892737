/*
 * Models a flight availability search result as a tree of data classes. A result holds a departure
 * and an optional return origin-destination, each holds slices, each slice holds offers, and each
 * offer holds segments, prices and discount data. Discount checks are small predicates that
 * compare string codes with private constants in the companion object. Each class implements
 * java.io.Serializable, so serializing the tree also needs every nested field type to be
 * serializable.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.SegmentEventModel
import com.quanorex.android.domain.entities.common.SegmentModel
import com.quanorex.android.domain.entities.common.SliceModel
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.entities.market.BookingMarketDiscount
import java.io.Serializable
import java.time.LocalDateTime

/**
 * returnOriginDestination is nullable, so callers must handle a result that carries only the
 * departure leg.
 */
data class AvailabilityResult(
    var id: String,
    var departureOriginDestination: OriginDestination,
    var returnOriginDestination: OriginDestination?,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditionModel: List<FareFamilyConditionModel>,
    val flightRatio: String
) : Serializable {

    data class OriginDestination(
        var id: String,
        var origin: City,
        var destination: City,
        var slices: List<Slice>,
        val specialDiscountsApplied: List<SpecialDiscountApplied>
    ) : Serializable {
        // Keeps the applied special discounts that match a market discount by type and code.
        fun getMarketDiscountsApplied(marketDiscounts: List<BookingMarketDiscount>) =
            this.specialDiscountsApplied.filter { specialDiscountApplied ->
                marketDiscounts.any {
                    // A market discount's type is matched against the applied discount's type, and
                    // its code against discountType. An empty marketDiscounts list yields an empty
                    // result, and the original order of specialDiscountsApplied is kept.
                    it.type == specialDiscountApplied.type &&
                            it.code == specialDiscountApplied.discountType
                }
            }
    }

    /**
     * Implements SliceModel by overriding its properties. offers and isCompanyFlight are var, so
     * they can be replaced after construction.
     */
    data class Slice(
        override val sliceId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val duration: Int,
        override val stopsNumber: Int,
        var offers: List<Offer>,
        var isCompanyFlight: Boolean,
        val cashAvios: Boolean,
        override val overnight: Boolean
    ) : SliceModel, Serializable

    /**
     * totalPriceDiscountData is nullable and not tied by any code to priceDiscountApplied, so
     * check it for null on its own.
     */
    data class Offer(
        var id: String,
        var timeLimits: String,
        var segments: List<Segment>,
        var price: Price,
        var tripPrice: Price,
        val perPassengerPrice: Price,
        val priceDiscountApplied: Boolean,
        val totalPriceDiscountData: TotalPriceDiscountData?,
        val discountsApplied: DiscountsAppliedModel,
        val specialDiscountsApplied: List<SpecialDiscountApplied>
    ) : Serializable

    /**
     * fareFamily is a nullable var, so a segment may have no fare family attached or may get one
     * assigned later.
     */
    data class Segment(
        override val segmentId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val departure: SegmentEventModel,
        override val arrival: SegmentEventModel,
        override val flight: FlightModel,
        override val overnight: Boolean,
        override val waitingTime: Int,
        override val duration: Int,
        var fareFamily: FareFamilyConditionModel?,
        val remainingSeats: Int
    ) : SegmentModel, Serializable

    /**
     * The class stores these values without deriving or checking them. For example, totalOriginal
     * 100.0 with totalDiscount 20.0 is not checked against percentDiscount.
     */
    data class TotalPriceDiscountData(
        val totalDiscount: Double,
        val percentDiscount: Double,
        val totalOriginal: Double,
    ) : Serializable

    data class SpecialDiscountApplied(
        val type: String,
        val discountType: String,
        val description: String
    ) : Serializable {
        /**
         * Each predicate compares only type, by exact and case-sensitive match. A type of
         * "corporate" returns false, and discountType and description are ignored.
         */
        fun corporateApplied() = type == CORPORATE_TYPE
        fun isResidentDiscountApplied() = type == RESIDENT
        fun isLargeFamilyDiscountApplied() = type == LARGE_FAMILY
    }

    data class DiscountsAppliedModel(val discounts: List<OfferDiscountInfoModel>) : Serializable

    data class Flight(
        var marketingInfo: Carrier,
        var operationalInfo: Carrier,
        var aircraft: Aircraft
    ) : Serializable

    data class Aircraft(var code: String, var description: String) : Serializable

    data class OfferDiscountInfoModel(
        val type: String,
        val description: String,
        val percentDiscount: Double,
        val totalDiscount: Double,
        val partner: PartnerModel,
        val userMustFly: Boolean
    ) : Serializable {

        /**
         * Each partner predicate needs both type PARTNER_TYPE and an exact partnerId match.
         * productId is never examined.
         */
        fun iberiaCardsApplied(): Boolean =
            type == PARTNER_TYPE && (partner.partnerId == IBERIA_CARDS_ID)

        fun dumboApplied(): Boolean =
            type == PARTNER_TYPE && (partner.partnerId == SANTANDER_ID)

        fun universityApplied(): Boolean =
            type == PARTNER_TYPE && (partner.partnerId == UNIVERSITY_ID)
    }

    data class PartnerModel(
        val partnerId: String,
        val productId: String
    ) : Serializable

    /**
     * The constants are private, so outside code can test these codes only through the predicate
     * methods above.
     */
    companion object {
        private const val PARTNER_TYPE = "PARTNER"
        private const val CORPORATE_TYPE = "CORPORATE"

        private const val CORPORATE_ID = "ODM"
        private const val IBERIA_CARDS_ID = "IBC"
        private const val SANTANDER_ID = "SAN"
        private const val UNIVERSITY_ID = "SUN"

        private const val RESIDENT = "RES"
        private const val LARGE_FAMILY = "LGF"
    }
}
