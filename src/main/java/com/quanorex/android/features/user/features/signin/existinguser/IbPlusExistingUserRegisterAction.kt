/*
 * Declares the user actions the existing-user sign-in screen sends: log in, or replace the
 * identifier or password text.
 */
package com.quanorex.android.features.user.features.signin.existinguser

sealed interface IbPlusExistingUserRegisterAction {
    object LogIn : IbPlusExistingUserRegisterAction
    data class UpdateIdentifier(val identifier: String) : IbPlusExistingUserRegisterAction
    data class UpdatePassword(val password: String) : IbPlusExistingUserRegisterAction
}
