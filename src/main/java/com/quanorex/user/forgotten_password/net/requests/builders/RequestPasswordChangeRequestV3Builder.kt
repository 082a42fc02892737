/*
 * Builds the email-only payload from presenter state, passing the combined email-or-number field
 * through unchanged, with no padding and no numeric check.
 */
package com.quanorex.user.forgotten_password.net.requests.builders

import com.quanorex.user.forgotten_password.logic.ForgottenPasswordPresenterState

import javax.inject.Inject

class RequestPasswordChangeRequestV3Builder @Inject constructor() {

    fun build(presenterState: ForgottenPasswordPresenterState): RequestPasswordChangeRequestV3 {
        return RequestPasswordChangeRequestV3(presenterState.emailOrIbPlusNumber)
    }

}
