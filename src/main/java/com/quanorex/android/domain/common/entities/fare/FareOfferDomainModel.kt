package com.quanorex.android.domain.common.entities.fare

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import java.io.Serializable

/**
 * This class has the fare information
 * @property price Total price
 * @property currency  Currency
 * @property slices Fare for every slice and fare family code
 * @property passengers Passengers collection
 * @property offerItems List of fare items
 * @property fareFamilyConditions List of fare family conditions
 * @property discountsApplied List of discounts applied
 */
data class FareOfferDomainModel(
    val price: Double,
    val taxesPrice: Double,
    val farePrice: Double,
    val currency: Currency?,
    val slices: List<FareSlice>,
    val passengers: List<PassengerType>,
    val offerItems: List<OfferItem>,
    val fareFamilyConditions: List<FareFamilyCondition>,
    val discountsApplied: List<DiscountsApplied>?
) : Serializable {

    /**
     * One leg of a slice, with both ends given as a code and as a name.
     */
    data class FareSliceSegment(
        val departureCode: String,
        val arrivalCode: String,
        val departureName: String,
        val arrivalName: String
    ) : Serializable


    /**
     * Fare family code of one slice, with the segments that slice covers.
     */
    data class FareSlice(val fareFamily: String, val segments: List<FareSliceSegment>) : Serializable

    /**
     * This class contains the information of fares
     * @property detailedTaxes Collection detailed taxes
     */
    data class OfferItem(val detailedTaxes: List<DetailedTax>) : Serializable

    /**
     * This class contains the information of the detailed taxes
     * @property amount Amount of the tax
     * @property description Description of the tax
     */
    data class DetailedTax(
        val amount: Double,
        val description: String = ""
    ) : Serializable

    /**
     * This class contains the information of the discounts applied
     * @property amount Amount of the discount
     * @property description Description of the discount
     */
    data class DiscountsApplied(
        val amount: Double,
        val description: String
    ) : Serializable

    /**
     * Conditions listed under one fare name.
     */
    data class FareFamilyCondition(
        val fareName: String,
        val conditions: List<Condition>
    ) : Serializable

    /**
     * One condition of a fare family. units may be null, so code reading it needs a fallback.
     */
    data class Condition(
        val conditionId: FareConditionType,
        val conditionText: String,
        val extraText: String,
        val units: Int?
    ) : Serializable

    /**
     * Kinds of fare condition. UNKNOWN is a value like any other, so an exhaustive when over this
     * enum must handle it as well.
     */
    enum class FareConditionType {
        CABIN_BAGGAGE,
        HOLD_BAGGAGE,
        SEATS,
        SEATXL,
        CHANGES,
        REFUNDS,
        FOOD,
        BOARDING_CARD,
        PRIORITY,
        FRONTSEAT,
        AIRPORT,
        FASTLANE,
        FASTTRACK,
        UNKNOWN
    }
}
