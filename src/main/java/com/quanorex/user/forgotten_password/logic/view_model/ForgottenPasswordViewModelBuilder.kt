/*
 * Turns the presenter state and an optional validation result into the screen's view model. Each
 * text field takes its value and the shared dirty flag from the state, and its validity from the
 * result for its own ID. Both buttons get fixed content: a localized label and an icon. They do
 * not depend on the state.
 */
package com.quanorex.user.forgotten_password.logic.view_model

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.forgotten_password.logic.ForgottenPasswordPresenterState
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordController
import javax.inject.Inject

/**
 * mLocalizationUtils is the only dependency and supplies only the two button labels.
 */
class ForgottenPasswordViewModelBuilder @Inject constructor(private val mLocalizationUtils: LocalizationUtils) {

    /**
     * The default result has empty valid and invalid sets, so callers can build a view model
     * without validating first.
     */
    fun build(
            presenterState: ForgottenPasswordPresenterState,
            validationResult: ValidationResult<ForgottenPasswordController.ID> = ValidationResult<ForgottenPasswordController.ID>(setOf(), setOf())
    ): ForgottenPasswordViewModel {
        // Both text fields share the single isDirty flag, are always enabled and show an erase
        // icon. Each button's four trailing true arguments are constant, so the buttons look the
        // same on every build.
        return ForgottenPasswordViewModel(
                email = TextFieldViewModelBuilder("EMAIL_OR_IB_PLUS_NUMBER")
                        .setValue(presenterState.emailOrIbPlusNumber)
                        .setValid(validationResult.isValid(ForgottenPasswordController.ID.EMAIL_OR_IB_PLUS_NUMBER))
                        .setDirty(presenterState.isDirty)
                        .setEnabled(true)
                        .setEraseIcon(true)
                        .build(),

                ibPlusNumber = TextFieldViewModelBuilder("IB_PLUS_NUMBER")
                        .setValue(presenterState.ibPlusNumber)
                        .setValid(validationResult.isValid(ForgottenPasswordController.ID.IB_PLUS_NUMBER))
                        .setDirty(presenterState.isDirty)
                        .setEnabled(true)
                        .setEraseIcon(true)
                        .build(),

                contactCenterButton = FieldViewModel(
                        "CONTACT_CENTER",
                        mLocalizationUtils.get(R.string.button_call_center),
                        R.drawable.ic_phone,
                        true,
                        true,
                        true,
                        true),

                flightSearchButton = FieldViewModel(
                        "FLIGHT_SEARCH",
                        mLocalizationUtils.get(R.string.label_flight_finder),
                        R.drawable.ic_plane_up_red,
                        true,
                        true,
                        true,
                        true)
        )
    }
}
