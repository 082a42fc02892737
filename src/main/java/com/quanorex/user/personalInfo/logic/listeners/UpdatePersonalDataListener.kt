/*
 * Declares the callbacks for a personal-data update request: one for success, and one for failure
 * that receives a possibly null error response.
 */
package com.quanorex.user.personalInfo.logic.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

interface UpdatePersonalDataListener : BaseServiceListener {

    fun onUpdatePersonalDataSuccess()
    fun onUpdatePersonalDataFailed( errors: DefaultErrorResponse?)

}
