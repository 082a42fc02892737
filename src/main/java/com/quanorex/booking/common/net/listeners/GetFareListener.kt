/*
 * A single success callback for getting a fare hands over the fare, the security information, the
 * phone codes and the beneficiaries together, so an implementer receives all four at once, on top
 * of what ExpirableListener declares.
 */
package com.quanorex.booking.common.net.listeners

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse

interface GetFareListener : ExpirableListener {

    fun onGetFareSuccess(getFareResponse: GetFareResponse,
                         getSecurityInformationResponse: GetSecurityInformationResponse,
                         phoneCodes: List<PhoneCode>,
                         beneficiaries: List<Beneficiary>)

}
