/*
 * Turns a details presenter state into the details view model. Request data is copied unchanged,
 * and each flight field is wrapped in a disabled text field with no erase icon. Both buttons get
 * their labels from LocalizationUtils, and each button is given its icon and four true flags.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.AviosNotAnnotatedDetailsPresenterState
import javax.inject.Inject

class AviosNotAnnotatedDetailsViewModelBuilder @Inject constructor(private val mLocalizationUtils: LocalizationUtils) {



    /**
     * Builds a new model on every call and keeps no state between calls.
     */
    fun build(presenterState: AviosNotAnnotatedDetailsPresenterState): AviosNotAnnotatedDetailsViewModel {

        // Each text field's id is the string name of its property, for example "ticketNumber".
        val model = AviosNotAnnotatedDetailsViewModel(
                numberReq = presenterState.numberReq,
                numberExped = presenterState.numberExped,
                status = presenterState.status,
                dateReq = presenterState.dateReq,
                dateAnnotation = presenterState.dateAnnotation,
                familyName = getTextViewModel(presenterState.familyName,"familyName"),
                firstName = getTextViewModel(presenterState.firstName,"firstName"),
                flightNumber = getTextViewModel(presenterState.flightNumber,"flightNumber"),
                flightNumberE = getTextViewModel(presenterState.flightNumberE,"flightNumberE"),
                ticketNumber = getTextViewModel(presenterState.ticketNumber,"ticketNumber"),
                departure = getTextViewModel(presenterState.departure,"departure"),
                arrival = getTextViewModel(presenterState.arrival,"arrival"),
                flightDate = getTextViewModel(presenterState.flightDate,"flightDate"),
                goToAviosMovement = FieldViewModel("GO_TO_PERSONAL_AREA_BUTTON",mLocalizationUtils.get(R.string.button_go_to_avios_movements),R.drawable.ic_avios, true, true, true, true),
                goToPersonalAreaButton = FieldViewModel("GO_TO_PERSONAL_AREA_BUTTON", mLocalizationUtils.get(R.string.button_bioenrol_status),R.drawable.ic_user_not_logged, true, true, true, true)
        )

        return model
    }

    /**
     * A null value is handed straight to the builder's setValue.
     */
    private fun getTextViewModel(value:String?,id: String):TextFieldViewModel  {
        // Each field built here is disabled and has the erase icon turned off.
        return TextFieldViewModelBuilder(id).setValue(value).setEnabled(false).setEraseIcon(false).build()
    }



}
