/*
 * Derives display strings and logo resources for a flight, slice or retrieved segment. Labels come
 * from localized resources, and logos come from the company logo mapper. The results depend on how
 * the marketing and operational carriers compare: one method shows an operated-by label only when
 * they differ, another shows a company name only when they match.
 */
package com.quanorex.booking.summary.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import javax.inject.Inject

class FlightInfoViewModelBuilderHelper @Inject constructor(
        private val localizationUtils: LocalizationUtils
) {

    fun getFlightNumber(flight: Flight): String {
    	val hasMarketingCarrier = flight.marketingCarrier != null && flight.marketingCarrier.code != null
        // Prefers the marketing pair and falls back to the operational one; for example, carrier
        // code "XY" with number "123" yields "XY123".
        val flightNumber = if (flight.marketingFlightNumber != null && hasMarketingCarrier) {
            flight.marketingCarrier.code + flight.marketingFlightNumber
        } else {
            flight.operationalCarrier?.code + flight.operationalFlightNumber
        }
        return flightNumber
    }

    fun getCompanyLogo(flight: Flight): Int {
        // Requires operationalDisclosure to be set; the !! throws otherwise.
        return CompanyLogoMapper.getLogoForCompany(flight.operationalDisclosure!!)
    }
    
    fun getBigCompanyLogo(flight: Flight): Int =
        CompanyLogoMapper.getBigLogoForCompany(flight.operationalDisclosure ?: (flight.marketingCarrier ?: flight.operationalCarrier)?.code!!)


    fun getOperatedBy(flight: Flight?): String? {
        // Carriers are compared with equals, so an operational carrier equal to the marketing one
        // yields null.
        return if (flight?.operationalCarrier != null && flight.operationalCarrier != flight.marketingCarrier) {
            localizationUtils.get(R.string.label_operated_by) + " " + flight.operationalCarrier.name
        } else  null
    }


    fun getCompanyName(flight: Flight?): String {
        // Complements getOperatedBy: a name only when both carriers are equal, otherwise an empty
        // string.
        return  if (flight?.operationalCarrier != null && flight.operationalCarrier == flight.marketingCarrier) {
           flight.operationalCarrier.name
        } else ""
    }

    fun getOperatedByAirShuttle(flight: Flight?): String? {
        // Unlike getOperatedBy, labels any present operational carrier, even when it matches the
        // marketing one.
        return if (flight?.operationalCarrier != null) {
            localizationUtils.get(R.string.label_operated_by) + " " + flight.operationalCarrier.name

        } else null
    }


    fun getAircraftDescription(flight: Flight): String? =
        flight.aircraft?.description

    fun getCabinLabel(slice: Slice?, fareFamilyConditions: List<FareFamilyCondition>): String {
        // Only the first condition's cabin description is used; an empty list yields "".
        return if (fareFamilyConditions.isNotEmpty()) localizationUtils.get(R.string.label_cabin) + " " + fareFamilyConditions[0].cabinDescription
        else ""
    }

    fun getCabinLabel(segment: RetrieveSegment): String = localizationUtils.get(R.string.label_cabin) + " " + segment.cabin.description
}
