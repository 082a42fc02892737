/*
 * Turns the state gathered during enrolment into an EnrollmentRequestV2 body. Names, email,
 * invitation code, marketing consent and password are copied from EnrollmentPresenterState.
 * Country, language, enrolment type and terms version are fixed values. The terms acceptance date
 * is read from the device clock at the moment build runs.
 */
package com.quanorex.core.services.prlm.mbm.requests.builders

import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestV2
import com.quanorex.user.register.logic.EnrollmentPresenterState
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * The builder holds no state, so one injected instance can build any number of requests.
 */
class EnrollmentRequestV2Builder @Inject constructor() {

	companion object {

		const val ENROLLMENT_TYPE_NORMAL = "NORMAL_ENROL"
		const val ENROLLMENT_TYPE_UPGRADE = "UPGRADE_ENROL"
		const val ENROLLMENT_TYPE_QUICK = "QUICK_ARC_REG"

		const val DOCUMENT_TYPE_NATIONALITY_ID = "Nationality ID"
		const val DOCUMENT_TYPE_PASSPORT = "Passport"
		const val DOCUMENT_TYPE_RESIDENCE_PERMIT = "Residence permit"

		const val DOCUMENT_TYPE_DNI_INT_VALUE = 4
		const val DOCUMENT_TYPE_PASSPORT_INT_VALUE = 5
		const val DOCUMENT_TYPE_RESIDENCE_PERMIT_INT_VALUE = 6

		const val PHONE_NUMBER_DEVICE_TYPE_MOBILE = "MOBILE"
		const val PHONE_NUMBER_TYPE_PERSONAL = "PERSONAL"

		const val POSTAL_ADDRESS_TYPE_HOME = "HOME"

		/**
		 * Default campaign code: empty
		 **/
		const val CAMPAIGN_DEFAULT_IDENTIFIER = ""

		/**
		 * Default invitation code: empty
		 */
		const val INVITATION_DEFAULT_IDENTIFIER = ""

		/* ---------------- General constants ---------------- */

		const val FORMAT_DATE = "yyyy-MM-dd"
		/**
		 * COUNTRY is always sent as countryOfResidence, whatever the user entered, while the
		 * language is a literal written inside build.
		 */
		const val COUNTRY = "ES"
		const val PREFERRED_CHANNEL_EMAIL = "Email"
	}

	/**
	 * The email fills both the contact email and the login username, so the user's credentials
	 * depend on it. FORMAT_DATE renders today's date as a zero-padded year, month and day joined
	 * by dashes. Every request is marked ENROLLMENT_TYPE_NORMAL.
	 */
	fun build(enrolPresenter: EnrollmentPresenterState): EnrollmentRequestV2 {

		return EnrollmentRequestV2(
			invitationIdentifier = enrolPresenter.invitationCode,
			person = EnrollmentRequestV2.Person(
				personName = EnrollmentRequestV2.Person.PersonName(enrolPresenter.name, enrolPresenter.lastName, enrolPresenter.secondName),
				countryOfResidence = COUNTRY,
				prefLanguage = "es",
				email = enrolPresenter.email,
				enrolmentType = ENROLLMENT_TYPE_NORMAL
			),
			marketingPermissions = enrolPresenter.communications,
			termsAndConditions = EnrollmentRequestV2.TermsAndConditions(
				version = "1.1",
				acceptedDate = LocalDate.now().toString(FORMAT_DATE)
			),
			securityProfile = EnrollmentRequestV2.SecurityProfile(
				username = enrolPresenter.email,
				password = enrolPresenter.password
			)

		)
	}

}
