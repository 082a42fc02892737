/*
 * Listener for a security-information request. Success delivers the response together with a
 * country list, and failure delivers the raw HttpClientError through its own callback.
 */
package com.quanorex.checkin.net.listeners

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse

interface GetSecurityInformationListener : CheckinServiceListener {
    fun onGetSecurityInformationSuccess(response: GetSecurityInformationResponse, countries: List<Country>)
    fun onGetSecurityInformationError(error: HttpClientError)
}
