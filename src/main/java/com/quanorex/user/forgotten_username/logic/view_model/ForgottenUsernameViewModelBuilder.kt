/*
 * Builds a new view model from the presenter state on every call, with labels localized through
 * LocalizationUtils. Only the email field depends on the state, through its value and dirty flag.
 * The recover, contact-center and flight-search buttons come out the same on every call. The
 * presenter calls this after attach, after each setEmail and after each recover click.
 */
package com.quanorex.user.forgotten_username.logic.view_model

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.user.forgotten_username.logic.ForgottenUsernamePresenterState
import javax.inject.Inject

class ForgottenUsernameViewModelBuilder @Inject constructor(private val mLocalizationUtils:  LocalizationUtils) {

    //------------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    //------------------------------------------------------------------------------------------------------------------
    fun build(presenterState: ForgottenUsernamePresenterState): ForgottenUsernameViewModel {
        // The email field is always marked valid and disabled and always has an erase icon,
        // whatever its content. Its dirty flag follows the state, so it turns true after the first
        // recover click.
        val emailVM: TextFieldViewModel = TextFieldViewModelBuilder("EMAIL")
                .setHint(mLocalizationUtils.get(R.string.hint_email))
                .setValue(presenterState.email)
                .setValid(true)
                .setDirty(presenterState.isDirty)
                .setEnabled(false)
                .setEraseIcon(true)
                .build()

        // Only a localized label is set here; every other button setting keeps the builder's
        // defaults.
        val rememberMyUserButtonViewModel: ButtonFieldViewModel = ButtonFieldViewModelBuilder()
                .setValue(mLocalizationUtils.get(R.string.label_recover_ib_plus_number))
                .build()

        // The label, the drawable id and the four true flags are positional, so their order must
        // match FieldViewModel's constructor; the flight-search field below uses the same flags.
        val contactCenterButton : FieldViewModel<Int> = FieldViewModel("CONTACT_CENTER",
                                                                        mLocalizationUtils.get(R.string.button_call_center),
                                                                        R.drawable.ic_phone,
                                                                        true, true, true, true)

        val flightSearchButton : FieldViewModel<Int> = FieldViewModel("FLIGHT_SEARCH",
                                                                       mLocalizationUtils.get(R.string.label_flight_finder),
                                                                       R.drawable.ic_plane_up_red,
                                                                        true, true, true, true)

        // Arguments are positional and must stay in constructor order: email, recover button,
        // contact center, flight search.
        return ForgottenUsernameViewModel(emailVM, rememberMyUserButtonViewModel, contactCenterButton, flightSearchButton)
    }
}
