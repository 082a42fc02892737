/*
 * Answers yes or no to whether one more item of a baggage type can be added for a passenger on a
 * slice. A missing passenger, slice or type gives false instead of an error.
 */
package com.quanorex.android.domain.common.useCases.ancillary.baggage

import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import javax.inject.Inject

class CanAddBaggageItemUseCase @Inject constructor() {

    data class Input(
        val ancillaryBaggage: List<AncillaryBaggage>,
        val passengerId: String,
        val sliceId: String,
        val baggageType: BaggageType,
    )

    fun execute(input: Input): Boolean {
        val ancillaryBaggage =
            input.ancillaryBaggage.find { it.passenger.id == input.passengerId } ?: return false

        if (ancillaryBaggage.getTotalItemLeft(input.sliceId) == 0) {
            return false
        }

        val baggageTypeSlice =
            ancillaryBaggage.slices.find { it.id == input.sliceId } ?: return false
        /**
         * A null baggageTypes list also gives false. This compares the type's current amount with
         * its maxAmount: amount 1 of max 2 allows adding, and amount 2 does not.
         */
        baggageTypeSlice.baggageTypes?.find { it.type == input.baggageType }?.let { baggageType ->
            return baggageType.maxAmount > baggageType.amount
        } ?: return false
    }
}
