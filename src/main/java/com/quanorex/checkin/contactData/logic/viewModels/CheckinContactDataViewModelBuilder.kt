/*
 * Assembles the contact data screen's view model from the presenter state and the check-in state.
 * build validates first and passes the results, with the presenter state, to
 * CheckinPassengerInfoViewModelBuilder for the per-passenger models. It then adds the two
 * emergency contact checkboxes and the flag that decides whether the US checkbox shows.
 */
package com.quanorex.checkin.contactData.logic.viewModels

import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterState
import com.quanorex.checkin.contactData.logic.uitls.CheckinContactDataValidator
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import javax.inject.Inject

class CheckinContactDataViewModelBuilder @Inject constructor(
    private val checkinPassengerInfoViewModelBuilder: CheckinPassengerInfoViewModelBuilder,
    private val checkinContactDataValidator: CheckinContactDataValidator
) {
    /**
     * A checkbox is invalid only once checksDirty is set and it is still unchecked: checksDirty
     * true with emergencyContactCheck1 false gives valid false, while checksDirty false gives
     * valid true whatever the value.
     */
    private fun getEmergencyCheck1Field(
        presenterState: CheckinContactDataPresenterState
    ): CheckboxFieldViewModel {

        return CheckboxFieldViewModelBuilder(
            ""
        )
            .setValid(
                !presenterState.checksDirty || presenterState.emergencyContactCheck1
            )
            .setValue(presenterState.emergencyContactCheck1)
            .build()
    }

    /**
     * Same validity rule as the first checkbox, applied to emergencyContactCheck2.
     */
    private fun getEmergencyCheck2Field(
        presenterState: CheckinContactDataPresenterState
    ): CheckboxFieldViewModel {
        return CheckboxFieldViewModelBuilder(
            ""
        )
            .setValid(
                !presenterState.checksDirty || presenterState.emergencyContactCheck2
            )
            .setValue(presenterState.emergencyContactCheck2)
            .build()
    }

    fun build(
        presenterState: CheckinContactDataPresenterState,
        checkinState: CheckinState
    ): CheckinContactDataViewModel {
        val validationResults = checkinContactDataValidator.validate(presenterState, checkinState)
        val passengerInfoViewModels =
            checkinPassengerInfoViewModelBuilder.build(presenterState, validationResults)

        // The last argument is true when any selected segment arrives at an airport whose country
        // is "US", and false when no segment does or none are selected.
        return CheckinContactDataViewModel(
            passengerInfoViewModels,
            presenterState.emergencyChecksShow,
            getEmergencyCheck1Field(presenterState),
            getEmergencyCheck2Field(presenterState),
            checkinState.selectedSegments.any { seg -> seg.arrival.airport.country == "US" }
        )
    }
}
