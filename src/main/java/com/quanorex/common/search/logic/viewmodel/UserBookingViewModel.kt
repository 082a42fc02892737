/*
 * Describes one booking row for display, whose identity rests only on locator and hold state.
 */
package com.quanorex.common.search.logic.viewmodel

data class UserBookingViewModel(
    val locator: String,
    val surname: String,
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val departureAirportName: String,
    val arrivalAirportName: String,
    val departureCityName: String,
    val arrivalCityName: String,
    val date: String?,
    val isOnHold: Boolean,
    val slicesNumber: Int = 1,
    val hasChanges: Boolean = false,
    val airShuttle: Boolean = false,
    val isFlown: Boolean = false
){
    override fun equals(other: Any?): Boolean {
        // Only the locator, compared ignoring case, and isOnHold count here, so rows "abc123" and
        // "ABC123" with the same hold state are equal even with different surnames or dates.
        return when (other) {
            is UserBookingViewModel -> other.locator.equals(this.locator, true) && other.isOnHold == this.isOnHold
            else -> false
        }
    }

    // Constant so it stays consistent with the case-insensitive equals
    override fun hashCode(): Int {
        return 0
    }
}
