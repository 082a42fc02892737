/*
 * Callbacks for the V2 enrollment call: success with a non-null EnrollmentResponseV2, form errors
 * as a nullable DefaultErrorResponse, or the argument-free onAlreadyEmail case.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseV2

interface EnrollmentV2Listener : BaseServiceListener {
    fun onEnrollmentV2Success(response: EnrollmentResponseV2)
    fun onFormV2Errors(errors: DefaultErrorResponse?)
    fun onAlreadyEmail()
}
