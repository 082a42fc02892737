/*
 * Immutable snapshot of the forgotten-password screen: two text fields plus contact-center and
 * flight-search buttons typed by Int.
 */
package com.quanorex.user.forgotten_password.logic.view_model

import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class ForgottenPasswordViewModel(
        val email: TextFieldViewModel,
        val ibPlusNumber: TextFieldViewModel,
        val contactCenterButton: FieldViewModel<Int>,
        val flightSearchButton: FieldViewModel<Int>
)
