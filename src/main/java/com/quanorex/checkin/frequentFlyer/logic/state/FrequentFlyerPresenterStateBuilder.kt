/*
 * Turns a check-in passenger and the list of known programmes into the presenter state. build
 * reads the passenger's frequent flyer record and falls back to an empty number and company code
 * when that record is null. It then resolves the company code against the list to get a display
 * type, and takes editability from the passenger's optional information.
 */
package com.quanorex.checkin.frequentFlyer.logic.state

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.checkin.frequentFlyer.logic.entities.FrequentFlyerPassenger
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.FrequentFlyerType

import javax.inject.Inject

class FrequentFlyerPresenterStateBuilder @Inject constructor() {

    fun build(checkinPassenger: CheckinPassenger, types: List<FrequentFlyerType>, isDirty: Boolean) : FrequentFlyerPresenterState{

        val frequentFlyer = checkinPassenger.frequentFlyer
        val frequentFlyerPassenger = getFrequentFlyerPassenger(checkinPassenger)
        val frequentFlyerNumber = frequentFlyer?.number ?:""
        val type = getFrequentFlyerType(checkinPassenger, types)
        // The form is editable only when optionalInformation contains "FREQUENT_FLYER"; a null
        // optionalInformation gives false.
        val isEditable = checkinPassenger.optionalInformation?.contains("FREQUENT_FLYER") ?: false

        return FrequentFlyerPresenterState(frequentFlyerPassenger, frequentFlyerNumber, type, isEditable, types, isDirty)
    }

    fun getFrequentFlyerPassenger(checkinPassenger: CheckinPassenger): FrequentFlyerPassenger {
        return FrequentFlyerPassenger(PassengerType.valueOf(checkinPassenger.type), checkinPassenger.displayName,
            checkinPassenger.hasInfant(), checkinPassenger.infantName)
    }

    /**
     * Always returns a fresh type built from the passenger's company code and a resolved name,
     * even when nothing in the list matches.
     */
    private fun getFrequentFlyerType(checkinPassenger: CheckinPassenger, types: List<FrequentFlyerType>?): FrequentFlyerType {
        val companyCode = checkinPassenger.frequentFlyer?.company ?: ""
        val type = types?.firstOrNull { it.iataCompanyCode == companyCode }
        // The name comes from the first type whose iataCompanyCode equals the code; with no match
        // the raw code doubles as the name, so an unlisted code "XX" yields a type named "XX".
        val typeName = type?.airlineName ?: companyCode
        return FrequentFlyerType(companyCode, typeName)
    }

}
