/*
 * Immutable snapshot of the screen's three text fields and submit button, built again on every
 * refresh.
 */
package com.quanorex.checkin.duplicatedSurname.logic.viewmodel

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class DuplicatedSurnameViewModel(
        val message: TextFieldViewModel,
        val surname: TextFieldViewModel,
        val name: TextFieldViewModel,
        val submit: ButtonFieldViewModel
)
