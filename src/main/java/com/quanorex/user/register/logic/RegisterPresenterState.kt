/*
 * Holds everything the registration form collects as mutable properties, so one instance is
 * updated in place. Nullable fields stand for choices not yet made, and isDirty, false by default,
 * keeps RegisterValidator from reporting anything until it is set.
 */
package com.quanorex.user.register.logic

import org.joda.time.LocalDate

data class RegisterPresenterState(
    var name: String,
    var surname1: String,
    var surname2: String,
    var docType: String?,
    var docNumber: String,
    var birthDate: LocalDate?,
    var nationality: String?,
    var gender: Boolean?,

    var street: String,
    var number: String,
    var floor: String?,

    var zipCode: String,
    var city: String,
    var region: String,
    var state: String?,
    var country: String?,

    var email: String,
    var phoneCode: String?,
    var phone: String,

    var pin: String,

    var rejectedNewsletter: Boolean,
    var acceptedTerms: Boolean,

    var isDirty: Boolean = false
)
