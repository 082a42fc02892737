/*
 * Mutable form values and flags that the change-password presenter edits, validates and renders.
 */
package com.quanorex.user.changepass.logic

data class ChangePassPresenterState(
    var currentPin: String? = null,
    var prevEmail: String = "",
    var newPin: String = "",
    var newPinConfirmation: String = "",
    var isTempPassword : Boolean = false,
    var isDirty: Boolean = false
)
