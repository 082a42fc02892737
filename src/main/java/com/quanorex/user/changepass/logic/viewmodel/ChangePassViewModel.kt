/*
 * Holds the texts, fields and controls of the change-password screen as built by
 * ChangePassViewModelBuilder. topText and bottomText are null when not shown.
 */
package com.quanorex.user.changepass.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class ChangePassViewModel(
    val title: String,
    val topText: String?,
    val preEmail: TextFieldViewModel,
    val currentPin: TextFieldViewModel,
    val newPin: TextFieldViewModel,
    val changeButton: ButtonFieldViewModel,
    val updateControls: BottomControlsViewModel,
    val bottomText: String?
)
