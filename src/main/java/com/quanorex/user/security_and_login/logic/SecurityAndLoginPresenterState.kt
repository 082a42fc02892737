/*
 * Mutable e-mail and link flags shared across the presenter's callbacks.
 */
package com.quanorex.user.security_and_login.logic

class SecurityAndLoginPresenterState(
    var email: String,
    var connectGoogle: Boolean,
    var connectFacebook: Boolean
)
