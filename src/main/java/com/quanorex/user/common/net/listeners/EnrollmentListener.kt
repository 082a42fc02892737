/*
 * Callbacks for an enrollment call: success delivers a non-null EnrollmentResponse, and form
 * validation problems arrive as a possibly null DefaultErrorResponse.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponse

interface EnrollmentListener : BaseServiceListener {
    fun onEnrollmentSuccess(response: EnrollmentResponse)
    fun onFormErrors(errors: DefaultErrorResponse?)
}
