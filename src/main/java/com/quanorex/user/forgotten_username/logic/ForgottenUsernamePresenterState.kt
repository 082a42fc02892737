/*
 * Mutable state that the presenter writes and the view-model builder reads.
 */
package com.quanorex.user.forgotten_username.logic

data class ForgottenUsernamePresenterState(
        var email: String = "",
        var isDirty: Boolean = false
)
