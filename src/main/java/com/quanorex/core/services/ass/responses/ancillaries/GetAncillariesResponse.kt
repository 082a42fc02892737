/*
 * Holds a parsed ancillaries response with its context, offered ancillaries, currencies and
 * mutable slices. Each typed accessor takes the first ancillary whose type string matches and
 * safe-casts it, so it returns null if none matches or the cast fails.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.quanorex.common.net.entities.Currency

class GetAncillariesResponse(
    val context: AncillariesSummaryContext,
    val ancillaries: List<Ancillary>,
    val currencies: List<Currency>,
    var slices: List<AncillariesSlice>
) {

    val insuranceAncillary: InsuranceAncillary? get() =
        ancillaries.firstOrNull { it.type == "INSURANCE" } as? InsuranceAncillary

    /**
     * When special is true this looks up SPECIAL_EQUIPMENT instead of BAGGAGE. The cast still
     * works because SpecialEquipmentAncillary extends BaggageAncillary.
     */
    fun getBaggageAncillary(special: Boolean = false): BaggageAncillary? {
        val ancillaryStringType = if (special) "SPECIAL_EQUIPMENT" else "BAGGAGE"
        return ancillaries.firstOrNull { it.type == ancillaryStringType} as? BaggageAncillary
    }

    val seatAncillary: SeatAncillary? get() =
        ancillaries.firstOrNull { it.type == "SEAT" } as? SeatAncillary

    val flexibilityAncillary: FlexibilityAncillary? get() =
        ancillaries.firstOrNull { it.type == "FLEXIBILITY_ON_DEMAND" } as? FlexibilityAncillary

    val preorderAncillary: PreorderAncillary? get() =
        ancillaries.firstOrNull { it.type == "PREORDER" } as? PreorderAncillary


    val specialMealsAncillary: SpecialMealsAncillary? get() =
        ancillaries.firstOrNull { it.type == "SPECIAL_MEALS" } as? SpecialMealsAncillary

    val priorityBoarding: PriorityBoardingAncillary? get() =
        ancillaries.firstOrNull { it.type == "PRIORITY_BOARDING" } as? PriorityBoardingAncillary

    val isAnyAvailable: Boolean
        get() = ancillaries.any { it.isAvailable() }

    /**
     * VEHICLE_RENTAL and BOB entries are not in this list, so they never make this true.
     */
    val isAnyForCheckinAvailable: Boolean
        get() = ancillaries.any { it.type in listOf("FLEXIBILITY_ON_DEMAND", "INSURANCE", "SPECIAL_EQUIPMENT", "PRIORITY_BOARDING", "SPECIAL_MEALS", "PREORDER", "SEAT", "BAGGAGE") && it.isAvailable() }

    /**
     * If no code matches, this falls back to the first non-null currency. It returns null only for
     * an empty or all-null list.
     */
    fun getCurrencyForCode(code: String): Currency? =
        currencies.firstOrNull {
            it ?.code == code
        } ?: currencies.firstOrNull {
            it != null
        }

    /**
     * Each currency's code is compared with the currency string of the first ancillary of that
     * type.
     */
    fun getCurrencyFor(ancillary: String): Currency? =
        currencies.firstOrNull { currency ->
            ancillaries.firstOrNull { it.type == ancillary }?.currency == currency?.code
        }

    fun getVehicleRentalAncillary(): VehicleRentalAncillary? =
        ancillaries.firstOrNull { it.type == "VEHICLE_RENTAL" } as? VehicleRentalAncillary

    fun getBobAncillary(): BobAncillary? =
        ancillaries.firstOrNull { it.type == "BOB" } as? BobAncillary

}
