/*
 * Holds an immutable, Serializable snapshot of a booking's ancillaries summary: a shared context
 * (passengers, slices, segments, issue currency and country), the currencies in use, and three
 * separate lists of summary items split into free, pending-payment and issued, plus an optional
 * voucher discount. Each list holds items through the SummaryItem interface, and each concrete
 * item class carries the payload for one kind of ancillary. The type string on an item, not its
 * class, is what isSeatItem checks. No field is computed here, so totals, counts and per-passenger
 * amounts stay consistent only if the code that builds the model keeps them so.
 */
package com.quanorex.android.domain.entities.ancillaries

import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.Seat
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Java serialization of this graph succeeds only if every runtime list and element type reached
 * from here is Serializable as well, including the referenced Currency, Seat and AncillariesModel
 * types.
 */
data class AncillariesSummaryModel(
    val type: String,
    val context: AncillariesSummaryContext,
    val currencies: List<Currency>,
    val freeItems: List<SummaryItem>,
    val pendingPaymentItems: List<SummaryItem>,
    val issuedItems: List<SummaryItem>,
    val voucherDiscount: VoucherDiscount?,
) : Serializable {

    data class AncillariesSummaryContext(
        val issueCurrency: String,
        val passengers: List<AncillariesSummaryPassenger>,
        val slices: List<AncillariesModel.AncillarySliceModel>,
        val issueCountry: String,
        val segments: List<AncillariesSummarySegment>,
    ) : Serializable

    /**
     * Only amount, currency, the discounted booking total and type are mandatory; the other fields
     * are nullable.
     */
    data class VoucherDiscount(
        val amount: Double,
        val currency: String,
        val voucherId: String?,
        val remainingAmount: Double?,
        val totalBookingAmountWithDiscountApplied: Double,
        val type: String,
        val description: String?,
        val partnerId: String?,
        val voucherFopType: String?
    ) : Serializable

    data class AncillariesSummaryPassenger(
        val id: String,
        val surname: String,
        val name: String,
        val birthDate: LocalDateTime?,
        val passengerType: String,
        val title: String?,
    ) : Serializable

    /**
     * LocalDateTime carries no zone, so the local and UTC date-time fields are told apart only by
     * their field names. Either flight may be null.
     */
    data class AncillariesSummarySegment(
        val departureDate: LocalDateTime,
        val arrivalDate: LocalDateTime,
        val utcDepartureDate: LocalDateTime,
        val utcArrivalDate: LocalDateTime,
        val departureAirport: String,
        val arrivalAirport: String,
        val id: String,
        val operatingFlight: AncillariesSummaryFlight?,
        val marketingFlight: AncillariesSummaryFlight?,
    ) : Serializable

    data class AncillariesSummaryFlight(
        val flightNumber: String?,
        val cabin: AncillariesSummaryCabin?,
    ) : Serializable

    data class AncillariesSummaryCabin(
        val carrier: String?,
        val cabinClass: AncillariesSummaryCabinClass?,
    ) : Serializable

    data class AncillariesSummaryCabinClass(
        val type: String?,
        val rbd: String?,
    ) : Serializable

    /**
     * The interface itself is not Serializable; lists typed as SummaryItem serialize because each
     * concrete item class here implements Serializable. The constants are raw type strings, and
     * nothing ties a constant to one concrete class.
     */
    interface SummaryItem {
        val type: String
        /**
         * The match is exact and case-sensitive on the string: a SummaryGenericItem whose type is
         * "SEAT" returns true, while a SummarySeatItem whose type is "seat" returns false.
         */
        fun isSeatItem() = type == SEAT
        companion object {
            const val BOB = "BOB"
            const val PREORDER = "PREORDER"
            const val PRIORITY_BOARDING = "PRIORITY_BOARDING"
            const val UPGRADING = "UPGRADING"
            const val BAGGAGE = "BAGGAGE"
            const val SPECIAL_EQUIPMENT = "SPECIAL_EQUIPMENT"
            const val FLEXIBILITY_ON_DEMAND = "FLEXIBILITY_ON_DEMAND"
            const val INSURANCE = "INSURANCE"
            const val SPECIAL_MEALS = "SPECIAL_MEALS"
            const val SEAT = "SEAT"
            const val VEHICLE_RENTAL = "VEHICLE_RENTAL"
        }
    }

    data class SummaryItemInsurance(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val offer: String,
        val provider: String,
        val addOns: List<AncillariesModel.AddOnModel>,
        val additionalInfo: List<AdditionalInfo>,
        val contractNumber: String,
        val productCode: String
    ) : SummaryItem, Serializable {
        /**
         * One entry per passenger, with policyHolder marking the holder. birthDate in Values is a
         * String, unlike the LocalDateTime in AncillariesSummaryPassenger.
         */
        data class AdditionalInfo(
            val passengerId: String,
            val policyHolder: Boolean,
            val values: List<Values>
        ) : Serializable {
            data class Values(
                val type: String,
                val idDoc: String,
                val birthDate: String,
                val name: String,
                val surname: String,
            ) : Serializable
        }
    }

    /**
     * The item-level total and currency are nullable, while each passenger entry always has an
     * amount, originalAmount and currency. Nothing checks that total equals the sum of the
     * passenger amounts.
     */
    data class SummarySeatItem(
        override val type: String,
        val total: Double?,
        val currency: String?,
        val segments: List<SummaryItemSeatSegment>
    ) : SummaryItem, Serializable {
        data class SummaryItemSeatSegment(
            val id: String,
            val passengers: List<SummaryItemSeatPassenger>
        ) : Serializable

        data class SummaryItemSeatPassenger(
            val id: String,
            val seat: Seat,
            val amount: Double,
            val originalAmount: Double,
            val currency: String
        ) : Serializable
    }

    data class SummaryItemPreorder(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val segments: List<AncillarySeatSegment>

    ) : SummaryItem, Serializable {
        /**
         * Each segment carries its own status from AncillariesModel, alongside a per-passenger
         * priceFrom.
         */
        data class AncillarySeatSegment(
            val id: String,
            val passengers: List<AncillarySeatPassenger>,
            val status: AncillariesModel.AncillaryStatusModel
        ) : Serializable

        data class AncillarySeatPassenger(
            val id: String,
            val priceFrom: Double
        ) : Serializable
    }

    data class SummaryItemUpgrading(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val upgrading: SummaryItemUpgrade
    ) : SummaryItem, Serializable {
        /**
         * One price per passenger applies across all the segment cabin offers listed in
         * offerSegmentsClass.
         */
        data class SummaryItemUpgrade(
            val id: String,
            val offerSegmentsClass: List<SummaryItemUpgradingSegment>,
            val amountPerPassenger: Double
        ) : Serializable

        data class SummaryItemUpgradingSegment(
            val segmentId: String,
            val cabinClass: SummaryItemUpgradingCabin
        ) : Serializable

        data class SummaryItemUpgradingCabin(
            val code: String,
            val type: String,
            val description: String
        ) : Serializable
    }

    data class SummaryItemPriorityBoarding(
        override val type: String,
        val total: Double?,
        val currency: String?,
        val segments: List<AncillaryPrioritySegment>
    ) : SummaryItem, Serializable {
        /**
         * This is a plain class rather than a data class, so equals and hashCode use identity. Two
         * SummaryItemPriorityBoarding values built from separately created but identical segments
         * therefore compare unequal. Its total is a String, unlike the Double totals elsewhere.
         */
        class AncillaryPrioritySegment(
            val id: String,
            val passengers: List<PassengerPrice>,
            val total: String
        ) : Serializable
    }

    data class SummaryItemBaggage(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val slices: List<SummaryItemBaggageSlice>
    ) : SummaryItem, Serializable {
        data class SummaryItemBaggageSlice(
            val total: Double,
            val id: String,
            val passengers: List<SummaryItemBaggagePassenger>
        ) : Serializable

        /**
         * When total is omitted it defaults to 0.0, so a passenger built without a price reads as
         * free rather than as unknown.
         */
        data class SummaryItemBaggagePassenger(
            val id: String,
            val pieces: List<SummaryItemBaggagePiece>,
            val total: Double = 0.0
        ) : Serializable

        /**
         * priceRanges and paidRanges are independent lists, and nothing links quantity to the
         * units in paidRanges.
         */
        data class SummaryItemBaggagePiece(
            val subtype: String,
            val quantity: Int,
            val description: String,
            val priceRanges: List<SummaryItemPriceRange>,
            val paidRanges: List<SummaryItemPaidRange>,
            val total: Double
        ) : Serializable

        /**
         * from and to are plain Ints, and nothing enforces from <= to.
         */
        data class SummaryItemPriceRange(
            val from: Int,
            val to: Int,
            val amount: Double,
        ) : Serializable

        data class SummaryItemPaidRange(
            val units: Int,
            val amount: Double,
        ) : Serializable
    }

    /**
     * Reuses the regular baggage slice type, so special equipment keeps the same slice, passenger
     * and piece structure as SummaryItemBaggage.
     */
    data class SummaryItemSpecialBaggage(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val slices: List<SummaryItemBaggage.SummaryItemBaggageSlice>
    ) : SummaryItem, Serializable

    /**
     * numPassangers is stored separately from the passengers list, and nothing keeps the two in
     * step. percentage is a whole-number Int.
     */
    data class SummaryItemFlexibility(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val subtype: String,
        val description: String = "",
        val numPassangers: Int,
        val percentage: Int,
        val passengers: List<PassengerPrice>
    ) : SummaryItem, Serializable

    /**
     * Covers any type whose summary needs only a total and currency, since its type string is not
     * restricted.
     */
    data class SummaryGenericItem(
        override val type: String,
        val total: Double?,
        val currency: String?
    ) : SummaryItem, Serializable

    /**
     * Shared by priority boarding segments and flexibility items for a price per passenger id.
     */
    data class PassengerPrice(
        val amount: Double,
        val id: String
    ) : Serializable

    /**
     * Each SpecialMealInfo groups passengers under one id. Meal code and status are free-form
     * Strings per passenger.
     */
    data class SummaryItemSpecialMealsAncillary(
        override val type: String,
        val currency: String?,
        val total: Double?,
        val specialMeals: List<SpecialMealInfo>
    ) : SummaryItem, Serializable {
        data class SpecialMealInfo(
            val id: String,
            val passengers: List<SpecialMealPassenger>
        ) : Serializable

        data class SpecialMealPassenger(
            val passengerId: String,
            val specialMealCode: String,
            val status: String
        ) : Serializable
    }
}
