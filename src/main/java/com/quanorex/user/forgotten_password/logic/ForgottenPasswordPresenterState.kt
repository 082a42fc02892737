/*
 * Mutable form input for the forgotten-password screen, read by its validator and view-model
 * builder.
 */
package com.quanorex.user.forgotten_password.logic

data class ForgottenPasswordPresenterState(
        var ibPlusNumber: String = "",
        var emailOrIbPlusNumber: String = "",
        var ibPlusNumberNeeded: Boolean = false,
        var isDirty: Boolean = false
)
