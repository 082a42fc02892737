/*
 * Turns the registration presenter state into an EnrollmentRequestV2, mixing user-entered fields
 * with values from the device default locale and the current date. buildv2 copies the invitation
 * code, names, email, password and communications from the state, and fixes the enrolment type and
 * terms version. The builder keeps no state, so each call reads the locale and date afresh.
 */
package com.quanorex.core.services.prlm.mbm.requests.builders

import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestV2
import com.quanorex.user.register.logic.EnrollmentPresenterState
import java.util.Locale
import javax.inject.Inject
import org.joda.time.LocalDate

class EnrollmentRequestBuilder @Inject constructor() {

    companion object {
        const val ENROLLMENT_TYPE_NORMAL = "NORMAL_ENROL"
    }

    fun buildv2(presenterState: EnrollmentPresenterState): EnrollmentRequestV2 {
        val promotionCode = presenterState.invitationCode
        val name = presenterState.name
        val lastName = presenterState.lastName
        val personName = EnrollmentRequestV2.Person.PersonName(
            firstName = name,
            familyName = lastName,
            secondFamilyName = null
        )
        // Country of residence comes from the device locale, not from anything the user entered;
        // uppercasing uses the default locale's rules.
        val countryISO = Locale.getDefault().country.uppercase(Locale.getDefault())
        // Uses the whole language code of the locale, e.g. "es".
        val preferredLanguage = Locale.getDefault().language.lowercase()
        val person = EnrollmentRequestV2.Person(
            personName = personName,
            countryOfResidence = countryISO,
            prefLanguage = preferredLanguage,
            email = presenterState.email,
            enrolmentType = ENROLLMENT_TYPE_NORMAL,

            )
        val communications = presenterState.communications
        // Joda LocalDate.toString gives ISO form, e.g. "2024-03-15", using the default time zone's
        // current day.
        val termsAndConditions = EnrollmentRequestV2.TermsAndConditions(
            version = "1.0",
            acceptedDate = LocalDate.now().toString()
        )

        // The email doubles as the login username.
        val profile = EnrollmentRequestV2.SecurityProfile(
            username = presenterState.email,
            password = presenterState.password,
        )

        return EnrollmentRequestV2(
            invitationIdentifier = promotionCode,
            person = person,
            marketingPermissions = communications,
            termsAndConditions = termsAndConditions,
            securityProfile = profile
        )
    }

}
