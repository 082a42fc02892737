/*
 * Turns availability passenger data into UI models for the passenger picker. build maps one
 * SelectedPassenger to a stepper row with a localized type label and an age note, while buildLabel
 * condenses a whole list into one summary field. All text comes from localizationUtils, and
 * passengerTypeMapper decides which resource each type and count uses.
 */
package com.quanorex.booking.search.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.checkin.ui.viewModels.StepperViewModel
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.LabelViewModelBuilder
import com.quanorex.core.utils.PassengerTypeMapper
import javax.inject.Inject

class SelectedPassengerViewModelBuilder @Inject constructor(
    private val passengerTypeMapper: PassengerTypeMapper,
    private val localizationUtils: LocalizationUtils,
) {

    fun build(selectedPassenger: SelectedPassenger): SelectedPassengerViewModel {
        val label = passengerTypeMapper.getPluralLabelFor(selectedPassenger.type)

        return SelectedPassengerViewModel(
            stepperViewModel = StepperViewModel(
                0,
                9,
                selectedPassenger.amount,
                true,
                true,
            ),
            passengerLabel = localizationUtils.get(label),
            passengerType = selectedPassenger.type,
            passengerTypeInfo = getInfoForPassengerType(selectedPassenger.type),
        )
    }

    private fun getInfoForPassengerType(passengerType: PassengerType): String {
        // This is used as an expression without else, so it must cover every PassengerType; adding
        // a constant stops compilation until a branch is added here.
        return when (passengerType) {
            PassengerType.ADULT -> localizationUtils.get(R.string.label_passenger_adult_age_info)
            PassengerType.CHILD -> localizationUtils.get(R.string.label_passenger_child_age_info)
            PassengerType.INFANT -> localizationUtils.get(R.string.label_passenger_infant_age_info)
        }
    }

    /**
     * When airShuttle is set, the field gets no value. Otherwise zero counts are dropped and the
     * rest are joined with the default ", " separator: adults 2, children 0, infants 1 yields "2
     * <adult text>, 1 <infant text>", and an empty or all-zero list yields an empty value.
     */
    fun buildLabel(passengers: List<SelectedPassenger>, airShuttle: Boolean): FieldViewModel<*> {
        return if (airShuttle)
            LabelViewModelBuilder.build()
        else {
            LabelViewModelBuilder.buildWithValue(
                passengers
                    .filter { it.amount > 0 }
                    .map { getPassengerTypeAndAmount(it) }
                    .joinToString(),
                localizationUtils.get(R.string.label_passengers)
            )
        }
    }

    /**
     * The label resource depends on both type and amount, and the count is then written in front
     * of the resolved text.
     */
    private fun getPassengerTypeAndAmount(selectedPassenger: SelectedPassenger): String {
        val label = localizationUtils.get(
            passengerTypeMapper.getLabelForAndAmount(
                type = selectedPassenger.type,
                amount = selectedPassenger.amount
            )
        )
        return "${selectedPassenger.amount} $label"
    }

}
