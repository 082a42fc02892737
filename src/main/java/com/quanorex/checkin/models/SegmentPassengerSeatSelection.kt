/*
 * Answers check-in status and seat-purchase questions over one segment's passengers.
 */
package com.quanorex.checkin.models

class SegmentPassengerSeatSelection(
    val id: String,
    val passengers: List<PassengerSeat>,
    val cabinClass: CabinClass
) {
    /**
     * An empty passenger list counts as all checked.
     */
    fun allChecked() = passengers.none { it.status == "UNCHECKABLE" }
    fun hasStandBy() = passengers.any { it.status == "STANDBY" }

    fun requireSeatPurchase(): Boolean = passengers.any { it.purchaseSeatRequired }

    fun requireSeatPurchasePassengers() = passengers.filter { it.purchaseSeatRequired }
}
