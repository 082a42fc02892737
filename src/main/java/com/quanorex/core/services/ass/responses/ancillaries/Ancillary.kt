/*
 * Base type for an ancillary offer that carries a currency, a status and a type string. The
 * is-predicates classify an offer by comparing that string with the companion constants, and
 * availability is delegated to the status object.
 */
package com.quanorex.core.services.ass.responses.ancillaries

open class Ancillary (
        val currency: String?,
        val status: AncillaryStatus,
        val type: String?) {

    /**
     * Each check is plain string equality, so a null type, or one written in different letter
     * case, matches none of them.
     */
    fun isSeat(): Boolean{
        return type == SEAT
    }
    fun isBaggage(): Boolean{
        return type == BAGGAGE
    }
    fun isInsurance(): Boolean{
        return type == INSURANCE
    }
    fun isUpgrading(): Boolean{
        return type == UPGRADING
    }
    fun isSpecialMeals(): Boolean{
        return type == SPECIAL_MEALS
    }
    fun isPriorityBording(): Boolean{
        return type == PRIORITY_BOARDING
    }
    fun isSpecialEquipment(): Boolean{
        return type == SPECIAL_EQUIPMENT
    }

    fun isAvailable(): Boolean {
        return status.isAvailable()
    }

    /**
     * Subclasses inherit these checks because the class is open.
     */
    companion object {
        const val BAGGAGE = "BAGGAGE"
        const val SEAT = "SEAT"
        const val INSURANCE = "INSURANCE"
        const val UPGRADING = "UPGRADING"
        const val SPECIAL_MEALS = "SPECIAL_MEALS"
        const val PRIORITY_BOARDING = "PRIORITY_BOARDING"
        const val SPECIAL_EQUIPMENT = "SPECIAL_EQUIPMENT"
        const val VEHICLE_RENTAL = "VEHICLE_RENTAL"
        const val FLEXIBILITY_ON_DEMAND = "FLEXIBILITY_ON_DEMAND"
        const val BOB = "BOB"
        const val PREORDER = "PREORDER"

    }
}
