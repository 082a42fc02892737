/*
 * Holds the mutable enrollment form values and flags; isDirty and asIbPlusRRSS default to false,
 * and all fields can be changed in place.
 */
package com.quanorex.user.register.logic

data class EnrollmentPresenterState(
    var disableInvitation: Boolean,
    var invitationCode: String,
    var userIdentifier: String,
    var name: String,
    var lastName: String,
    var secondName: String,
    var email: String,
    var password: String,
    var over18: Boolean,
    var communications: Boolean,
    var termsAndConditions: Boolean,
    var asIbPlus: Boolean,
    var isDirty: Boolean = false,
    var asIbPlusRRSS: Boolean = false
)
