/*
 * Builds an upgrade request from the enrollment presenter state. It copies the three name parts
 * and adds a security profile only when a password is present. Terms version, acceptance date,
 * marketing consent and country of residence are filled with fixed or generated values.
 */
package com.quanorex.core.services.pzmm.mbm.requests.builders

import com.quanorex.core.services.pzmm.mbm.requests.UpgradeRequest
import com.quanorex.user.register.logic.EnrollmentPresenterState
import javax.inject.Inject
import org.joda.time.LocalDate

class UpgradeRequestBuilder @Inject constructor() {

    companion object {
        /**
         * Sent as the country of residence for every request this builder makes.
         */
        const val COUNTRY = "ES"
        const val FORMAT_DATE = "yyyy-MM-dd"
    }

    /**
     * A null, empty or whitespace-only password leaves securityProfile null. The terms acceptance
     * date is today's local date in the FORMAT_DATE pattern, so year, month and day joined by
     * hyphens. invitationIdentifier is always null.
     */
    fun build(enrolPresenter: EnrollmentPresenterState): UpgradeRequest =
            UpgradeRequest(
                    user = UpgradeRequest.User(
                            memberName = UpgradeRequest.User.MemberName(
                                    name = enrolPresenter.name,
                                    firstSurname = enrolPresenter.lastName,
                                    secondSurname = enrolPresenter.secondName
                            ),
                            securityProfile = if (enrolPresenter.password.isNullOrBlank()) null else UpgradeRequest.SecurityProfile(enrolPresenter.password),
                            termsAndConditions = UpgradeRequest.TermsAndConditions("1.1", LocalDate.now().toString(FORMAT_DATE)),
                            marketingPermissions = true,
                            countryOfResidence = COUNTRY
                    ),
                    invitationIdentifier = null
            )

}
