/*
 * Builds the minimal EnrollmentRequestZero from the presenter state, copying only the email and
 * password; names, locale, invitation code and terms are not sent.
 */
package com.quanorex.core.services.prlm.mbm.requests.builders

import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestZero
import com.quanorex.user.register.logic.EnrollmentPresenterState
import javax.inject.Inject

class EnrollmentRequestZeroBuilder @Inject constructor() {

    companion object

    fun build(enrolPresenter: EnrollmentPresenterState): EnrollmentRequestZero {
        return EnrollmentRequestZero(
            email = enrolPresenter.email,
            password = enrolPresenter.password
        )
    }

}
