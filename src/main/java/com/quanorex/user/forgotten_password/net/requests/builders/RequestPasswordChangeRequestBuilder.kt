package com.quanorex.user.forgotten_password.net.requests.builders

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.user.forgotten_password.logic.ForgottenPasswordPresenterState

import javax.inject.Inject

class RequestPasswordChangeRequestBuilder @Inject constructor() {

    fun build(presenterState: ForgottenPasswordPresenterState): RequestPasswordChangeRequest {
        // An explicitly requested IB Plus number takes priority over the combined field, even when
        // that field is all digits.
        return if (presenterState.ibPlusNumberNeeded) {
            RequestPasswordChangeRequest(
                    memberIdentifier = StringUtils.adjustStringLengthByPadOrSubstring(presenterState.ibPlusNumber, 14, '0'))
        } else if (StringUtils.isNumber(presenterState.emailOrIbPlusNumber)) {
            // IB Plus Number provided
            // Add 0's before the IB Plus Number to reach 14 digits if it is needed
            RequestPasswordChangeRequest(
                    memberIdentifier = StringUtils.adjustStringLengthByPadOrSubstring(presenterState.emailOrIbPlusNumber, 14, '0'))
        } else {
            // String received - email.
            RequestPasswordChangeRequest(email = presenterState.emailOrIbPlusNumber)
        }
    }

}
