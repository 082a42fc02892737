/*
 * Mutable holder of the login form's values and flags, which LoginFormValidator and
 * LoginViewModelBuilder both read. The constructor sets every field except ffRequired and
 * emailRequired. Those two start false and must be assigned afterwards to make the email or
 * ffNumber field mandatory.
 */
package com.quanorex.user.login.logic

class LoginPresenterState {
    var userNumber: String = ""
    var password: String = ""
    var ffNumber: String = ""
    var email: String = ""
    var ffRequired: Boolean = false
    var emailRequired: Boolean = false
    var finalUserNumber: String = ""
    var updatedFingerprintCredentials: Boolean = false
    /**
     * While this is false, the builder marks the username valid and its error lambda returns null.
     */
    var formDirty: Boolean = false

    @JvmOverloads
    constructor(userNumber: String = "",
                password: String = "",
                ffNumber: String = "",
                email: String = "",
                finalUserNumber: String = "",
                updatedFingerprintCredentials: Boolean = false,
                formDirty: Boolean = false) {
        this.userNumber = userNumber
        this.password = password
        this.ffNumber = ffNumber
        this.email = email
        this.finalUserNumber = finalUserNumber
        this.updatedFingerprintCredentials = updatedFingerprintCredentials
        this.formDirty = formDirty
    }
}
