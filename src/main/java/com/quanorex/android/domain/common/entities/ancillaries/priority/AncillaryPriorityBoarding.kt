/*
 * Pairs one passenger with the slices on which priority could be bought. Both counters read only
 * the slices flagged selected.
 */
package com.quanorex.android.domain.common.entities.ancillaries.priority

import com.quanorex.android.domain.common.entities.common.PassengerType

data class AncillaryPriorityBoarding(
    val passenger: PriorityPassenger,
    val slices: List<PrioritySlice>,
) {
    fun getSelectedSlices() = slices.count { it.selected }

    /**
     * Adds the prices of selected slices and counts a null price as zero, so 5.0, null and 3.5
     * give 8.5.
     */
    fun getTotalPriceSelected() = slices.filter { it.selected }.sumOf { it.price ?: 0.0 }

    data class PriorityPassenger(
        val id: String,
        val name: String,
        val surname: String,
        val type: PassengerType
    ){
       /**
        * Any type other than ADULT counts as minor, so isMinor and isAdult are always opposite.
        */
       val isMinor get() = type != PassengerType.ADULT

       val isAdult get() = type == PassengerType.ADULT
    }

    data class PrioritySlice(
        val id: String,
        val departureCode: String,
        val departureName: String,
        val arrivalCode: String,
        val arrivalName: String,
        val price: Double?,
        val selected: Boolean = false,
        val status: PrioritySliceStatus
    ) {
        enum class PrioritySliceStatus {
            AVAILABLE, NOT_AVAILABLE, PURCHASED
        }
    }
}
