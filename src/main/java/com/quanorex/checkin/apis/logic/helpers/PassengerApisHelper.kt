/*
 * Looks up one passenger's security information in a GetSecurityInformationResponse and finds a
 * passenger's place in the check-in state's selected list. An infant has no entry of its own: its
 * record is read from the adult entry with the same id. getRequiredFieldsForPassenger builds on
 * getSecurityInfoForPassenger, and isLastPassenger builds on getIndexOfPassenger.
 */
package com.quanorex.checkin.apis.logic.helpers

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.RequiredFields

object PassengerApisHelper {

    @JvmStatic
    fun getRequiredFieldsForPassenger(securityInformationResponse: GetSecurityInformationResponse,
                                      passengerApis: PassengerApis): RequiredFields {
        // The !! throws NullPointerException when no record is found, including an infant whose
        // adult entry has no infant information.
        val securityInfoForPassenger = getSecurityInfoForPassenger(securityInformationResponse, passengerApis)!!
        return securityInfoForPassenger.requiredFields
    }

    @JvmStatic
    fun getSecurityInfoForPassenger(getSecurityInformationResponse: GetSecurityInformationResponse,
                                    passengerApis: PassengerApis): BasicSecurityInformation? =
        when (passengerApis.type) {
            // PassengerApisBuilder gives an infant its adult's id, so this lookup returns the
            // adult entry and its infant field is taken. The !! throws if that adult entry is
            // missing.
            PassengerType.INFANT -> getSecurityInformationResponse.getSecurityInformationForPassenger(passengerApis.id)!!.infantPassengerSecurityInformation
            else -> getSecurityInformationResponse.getSecurityInformationForPassenger(passengerApis.id)
        }

    /**
     * With three selected passengers, this is true only when the index is 2.
     */
    fun isLastPassenger(checkinState: CheckinState, passengerApis: PassengerApis): Boolean =
        getIndexOfPassenger(checkinState, passengerApis) == checkinState.selectedPassengerList.size - 1

    /**
     * indexOf compares by equals and returns -1 when the passenger is not in
     * selectedPassengerList.
     */
    fun getIndexOfPassenger(checkinState: CheckinState, passengerApis: PassengerApis): Int =
        checkinState.selectedPassengerList.indexOf(checkinState.getPassengerWithId(passengerApis.id))
}
