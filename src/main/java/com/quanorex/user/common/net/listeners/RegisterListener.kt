/*
 * Callbacks for customer registration: success carries a non-null RegisterCustomerResponse.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.cust.responses.RegisterCustomerResponse

interface RegisterListener: BaseServiceListener {
    fun onRegisterSuccess(data: RegisterCustomerResponse)
    /**
     * Same signature as EnrollmentListener.onFormErrors, so a class implementing both interfaces
     * has one method serving both.
     */
    fun onFormErrors(errors: DefaultErrorResponse?)
}
