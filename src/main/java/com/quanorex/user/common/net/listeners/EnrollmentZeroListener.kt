/*
 * Callbacks for the Zero enrollment call: success with a non-null EnrollmentResponseZero, form
 * errors as a nullable DefaultErrorResponse, or the argument-free onAlreadyEmailZero case.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseZero

interface EnrollmentZeroListener : BaseServiceListener {
    fun onEnrollmentZeroSuccess(response: EnrollmentResponseZero)
    fun onFormZeroErrors(errors: DefaultErrorResponse?)
    fun onAlreadyEmailZero()
}
