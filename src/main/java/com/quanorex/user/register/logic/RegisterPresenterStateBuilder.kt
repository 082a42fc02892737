/*
 * Supplies the blank starting state for the registration form and is injectable through its empty
 * @Inject constructor; each build call returns a new RegisterPresenterState, so edits to one never
 * reach another.
 */
package com.quanorex.user.register.logic

import javax.inject.Inject

class RegisterPresenterStateBuilder @Inject constructor() {

    fun build(): RegisterPresenterState {
        // Text fields start empty and unchosen selections start null, but gender is preset to true
        // and floor to an empty string rather than null.
        return RegisterPresenterState(
            name = "",
            surname1 = "",
            surname2 = "",
            docType = null,
            docNumber = "",
            birthDate = null,
            nationality = null,
            gender = true,
            street = "",
            number = "",
            floor = "",
            zipCode = "",
            city = "",
            region = "",
            state = null,
            country = null,
            email = "",
            phoneCode = null,
            phone = "",
            pin = "",
            rejectedNewsletter = false,
            acceptedTerms = false,
            isDirty = false
        )

    }
}
