/*
 * Holds one mutable string as the redirect login presenter's state.
 */
package com.quanorex.user.redirectLogin.logic

class RedirectLoginPresenterState(var state: String)
