/*
 * Lists every user input the login screen can send as a sealed hierarchy. The two text-change
 * events carry the new field value, and the seven click events are data objects because they need
 * no payload.
 */
package com.quanorex.android.features.user.features.signin.login

sealed interface LoginRemainderAction {
    data class OnIdentifierChange(val value: String) : LoginRemainderAction

    data class OnPasswordChange(val value: String) : LoginRemainderAction

    data object OnContinueAsGuest : LoginRemainderAction

    data object OnClickBiometric : LoginRemainderAction

    data object OnLoginClicked : LoginRemainderAction

    data object OnForgotPasswordClicked : LoginRemainderAction

    data object OnRegisterClick : LoginRemainderAction

    data object OnFacebookLoginClicked : LoginRemainderAction

    data object OnGoogleLoginClicked : LoginRemainderAction
}
