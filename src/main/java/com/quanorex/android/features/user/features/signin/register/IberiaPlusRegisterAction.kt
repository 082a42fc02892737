/*
 * Defines the actions the Iberia Plus register screen passes through onAction: a form field edit,
 * a register tap or a later-moment tap.
 */
package com.quanorex.android.features.user.features.signin.register

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface IberiaPlusRegisterAction {
    /**
     * Carries the whole updated FormInputModel, not just its value.
     */
    data class OnUpdateInputModel(val model: FormInputModel) : IberiaPlusRegisterAction
    data object OnRegisterClicked : IberiaPlusRegisterAction
    data object OnAnotherTimeClicked : IberiaPlusRegisterAction
}
