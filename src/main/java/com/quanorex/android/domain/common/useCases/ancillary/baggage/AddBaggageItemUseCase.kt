/*
 * Checks a request to add baggage for one passenger on one slice, then hands the actual list
 * change to UpdateAncillaryBaggageUseCase. The checks run in this order: the passenger exists, the
 * slice has items left, and the baggage type is present and within its maximum. The first check
 * that fails picks the error returned. If all pass, the updated list is wrapped as a success.
 */
package com.quanorex.android.domain.common.useCases.ancillary.baggage

import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import javax.inject.Inject

class AddBaggageItemUseCase @Inject constructor(
    private val updateAncillaryBaggageUseCase: UpdateAncillaryBaggageUseCase
) {

    sealed class AddBaggageItemError {
        data object AncillaryBaggageNotFound : AddBaggageItemError()
        data object MaxAmountBySlice : AddBaggageItemError()
        data object MaxAmountByBaggageType : AddBaggageItemError()
    }

    data class Input(
        val ancillaryBaggage: List<AncillaryBaggage>,
        val passengerId: String,
        val sliceId: String,
        val baggageType: BaggageType,
        val amount: Int,
    )

    fun execute(input: Input): Either<List<AncillaryBaggage>, AddBaggageItemError> {
        val ancillaryBaggage = input.ancillaryBaggage.find { it.passenger.id == input.passengerId }
            ?: return eitherFailure(AddBaggageItemError.AncillaryBaggageNotFound)

        /**
         * A slice with zero items left fails here before the type check, so MaxAmountBySlice is
         * returned even when the type limit would also be exceeded.
         */
        if (ancillaryBaggage.getTotalItemLeft(input.sliceId) == 0) {
            return eitherFailure(
                AddBaggageItemError.MaxAmountBySlice
            )
        }

        /**
         * A baggage type missing on the slice reuses AncillaryBaggageNotFound instead of a
         * separate error.
         */
        ancillaryBaggage.getBaggageType(input.sliceId, input.baggageType)?.let { baggageType ->
            if (baggageType.maxAmount < input.amount) {
                return eitherFailure(
                    AddBaggageItemError.MaxAmountByBaggageType
                )
            }
        } ?: return eitherFailure(
            AddBaggageItemError.AncillaryBaggageNotFound
        )

        return eitherSuccess(
            updateAncillaryBaggageUseCase.execute(
                UpdateAncillaryBaggageUseCase.Input(
                    ancillaryBaggage = input.ancillaryBaggage,
                    passengerId = input.passengerId,
                    sliceId = input.sliceId,
                    baggageType = input.baggageType,
                    amount = input.amount
                )
            )
        )
    }
}
