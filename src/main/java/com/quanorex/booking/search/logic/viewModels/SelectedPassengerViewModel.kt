/*
 * Pairs a passenger type's label and info text with a stepper that alone stores the chosen count
 * and whose minus and plus controls callers enable separately.
 */
package com.quanorex.booking.search.logic.viewModels

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.checkin.ui.viewModels.StepperViewModel

class SelectedPassengerViewModel(
    val passengerType: PassengerType,
    val passengerLabel: String,
    val passengerTypeInfo: String,
    val stepperViewModel: StepperViewModel
) {
    class SelectedPassengers : ArrayList<SelectedPassengerViewModel>() {
        companion object {
            /**
             * A null input yields an empty list, never null, so callers can iterate the result
             * directly.
             */
            fun from(passengerViewModels: List<SelectedPassengerViewModel>?): SelectedPassengers {
                return SelectedPassengers().also {
                    if (passengerViewModels != null) {
                        it.addAll(passengerViewModels)
                    }
                }
            }
        }
    }

    /**
     * No backing field; the stepper's value is the only copy.
     */
    var count: Int
        get() = stepperViewModel.value
        set(value) {
            stepperViewModel.value = value
        }

    fun setEnableLess(enabled: Boolean) {
        stepperViewModel.setMinusEnabled(enabled)
    }

    fun setEnableMore(enabled: Boolean) {
        stepperViewModel.setPlusEnabled(enabled)
    }
}
