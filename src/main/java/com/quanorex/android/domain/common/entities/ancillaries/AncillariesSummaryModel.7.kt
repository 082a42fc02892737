/*
 * Holds a Serializable summary of one order's ancillaries: fees, currencies, a mixed list of
 * SummaryItem entries, optional per-category sections and upgrade items. SummaryItem gives the
 * item kinds a shared nullable total and AncillaryType. Its helpers classify an item by that type
 * alone. The meal and upgrade variants nest their own detail types.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import java.io.Serializable

data class AncillariesSummaryModel(
    val orderId: String,
    val currencies: List<Currency>,
    val fees: Double,
    val items: List<SummaryItem>,
    val currency: String,
    val bags: SummaryItemBaggage?,
    val seats: SummaryItemSeat?,
    val insurance: SummaryItemInsurance?,
    val specialMeals: SummaryItemSpecialMeal?,
    val upgradings: List<SummaryItemUpgrading>,
) : Serializable {

    /**
     * isSeatItem and isMeal compare only the type field, so an item of any class counts as a seat
     * or meal if its type says so.
     */
    interface SummaryItem {
        /**
         * Nullable, so code that sums totals must handle items without a price.
         */
        val total: Double?
        val type: AncillaryType

        fun isSeatItem(): Boolean {
            return type == AncillaryType.SEAT
        }

        fun isMeal(): Boolean {
            return type == AncillaryType.SPECIAL_MEALS
        }
    }

    data class SummaryItemSpecialMealsAncillary(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val specialMeals: List<SpecialMealInfo>,
    ) : Serializable, SummaryItem {

        data class SpecialMealInfo(
            val id: String,
            val passengers: List<SpecialMealPassenger>,
        ) : Serializable

        data class SpecialMealPassenger(
            val passengerId: String,
            val specialMealCode: String,
            val status: String,
        ) : Serializable
    }

    /**
     * The upgrading detail is optional, so an upgrade item may carry only its type and total.
     */
    data class SummaryItemUpgrading(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val upgrading: SummaryItemUpgrade?,

        ) : Serializable, SummaryItem {
        /**
         * amountPerPassenger is a single value for the whole upgrade, not one value per segment.
         */
        data class SummaryItemUpgrade(
            val id: String,
            val offerSegmentsClass: List<SummaryItemUpgradingSegment>,
            val amountPerPassenger: Double,
        ) : Serializable

        data class SummaryItemUpgradingSegment(
            val segmentId: String,
            val cabinClass: SummaryItemUpgradingCabin,
        ) : Serializable

        data class SummaryItemUpgradingCabin(
            val code: String,
            val type: String,
            val description: String,
        ) : Serializable

    }

}
