/*
 * Supplies an enrollment state with every text field empty and every flag false, and needs no
 * injected dependencies.
 */
package com.quanorex.user.register.logic

import javax.inject.Inject

class EnrollmentPresenterStateBuilder @Inject constructor() {

    /**
     * Each call returns a new instance, so mutating one state never affects another built here.
     */
    fun build(): EnrollmentPresenterState =
        EnrollmentPresenterState(
            disableInvitation = false,
            invitationCode = "",
            userIdentifier = "",
            name = "",
            lastName = "",
            secondName = "",
            email = "",
            password = "",
            over18 = false,
            communications = false,
            termsAndConditions = false,
            asIbPlus = false
        )
}
