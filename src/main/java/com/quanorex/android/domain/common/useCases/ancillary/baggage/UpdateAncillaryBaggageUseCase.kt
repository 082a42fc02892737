/*
 * Returns a new list of per-passenger baggage selections in which one baggage type, on one slice
 * of one passenger, has its amount set to the given value, while other entries pass through
 * unchanged. Matching runs in three levels: passenger id, then slice id, then baggage type.
 */
package com.quanorex.android.domain.common.useCases.ancillary.baggage

import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import javax.inject.Inject

class UpdateAncillaryBaggageUseCase @Inject constructor() {

    data class Input(
        val ancillaryBaggage: List<AncillaryBaggage>,
        val passengerId: String,
        val sliceId: String,
        val baggageType: BaggageType,
        val amount: Int
    )

    /**
     * If no entry matches all three keys, no amount changes. The amount is stored as given, with
     * no range check.
     */
    fun execute(input: Input): List<AncillaryBaggage> {
        return input.ancillaryBaggage.map { ancillaryBaggageByPassenger ->
            if (ancillaryBaggageByPassenger.passenger.id == input.passengerId) {
                val updatedPassenger = ancillaryBaggageByPassenger.passenger.copy()
                val updatedSlices = ancillaryBaggageByPassenger.slices.map { baggageSlice ->
                    if (baggageSlice.id == input.sliceId) {
                        val updatedSlice = baggageSlice.slice.copy()
                        val updatedBaggageTypes = baggageSlice.baggageTypes.map { baggageType ->
                            if (baggageType.type == input.baggageType) {
                                // Every matching entry is updated, so duplicate passenger ids,
                                // slice ids or types all get the new amount.
                                baggageType.copy(amount = input.amount)
                            } else baggageType
                        }
                        AncillaryBaggage.BaggageSlice(updatedSlice, updatedBaggageTypes)
                    } else {
                        baggageSlice
                    }
                }
                AncillaryBaggage(updatedPassenger, updatedSlices)
            } else {
                ancillaryBaggageByPassenger
            }
        }
    }
}
