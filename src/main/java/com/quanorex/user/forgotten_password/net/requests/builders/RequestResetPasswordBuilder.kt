/*
 * Maps reset-password presenter state to a reset request, pairing the password token with the new
 * password wrapped in the request's nested Credentials object.
 */
package com.quanorex.user.forgotten_password.net.requests.builders

import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest
import com.quanorex.user.forgotten_password.logic.ResetPasswordPresenterState

import javax.inject.Inject

class RequestResetPasswordBuilder @Inject constructor() {
    fun build(presenterState: ResetPasswordPresenterState): ResetPasswordRequest {
        return ResetPasswordRequest(presenterState.passwordToken, ResetPasswordRequest.Credentials(presenterState.password))
    }
}
