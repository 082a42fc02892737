/*
 * Mutable input for a password reset: new password, token and ibPlusNumber.
 */
package com.quanorex.user.forgotten_password.logic

data class ResetPasswordPresenterState(
        var password: String = "",
        var passwordToken: String = "",
        var ibPlusNumber: String = "",
        var asIBZero: Boolean = false
)
