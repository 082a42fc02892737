/*
 * Snapshot given to the view on each update. The two Int-typed fields are built with a localized
 * label and a drawable resource id.
 */
package com.quanorex.user.forgotten_username.logic.view_model

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class ForgottenUsernameViewModel(
        val email: TextFieldViewModel,
        val recoverUserNameButton: ButtonFieldViewModel,
        val contactCenterButton : FieldViewModel<Int>,
        val flightSearchButton : FieldViewModel<Int>
)
