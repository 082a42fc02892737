/*
 * Builds the air shuttle availability URL for the web booking flow from the localized base URL.
 * The trip type and one of the two fixed MAD/BCN route directions are appended as query
 * parameters.
 */
package com.quanorex.booking.search.logic.utils

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import javax.inject.Inject

class MobiAvailabilityURLCreator @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {

    fun createAirShuttleUrlFor(presenterState: BookingSearchPresenterState): String {

        // A round trip maps to 2 and any other trip type maps to 1.
        val tripType = if (presenterState.tripType == TripType.ROUND_TRIP) 2 else 1
        val departureCity: City? = presenterState.departureCity
        val arrivalCity: City? = presenterState.arrivalCity

        // Only a MAD departure with a BCN arrival gives the MAD→BCN query. Every other case,
        // including missing cities, gives BCN→MAD. For example, a round trip from BCN produces
        // `TRIP_TYPE=2&BEGIN_CITY_01=BCN&END_CITY_01=MAD`.
        val isMAD_BCN = departureCity?.isMad() == true && arrivalCity?.isBcn() == true
        return localizationUtils.get(R.string.url_mobi_air_shuttle) +
                if (isMAD_BCN)
                    "?TRIP_TYPE=$tripType&BEGIN_CITY_01=MAD&END_CITY_01=BCN&pagoAvios=false&FARE_TYPE=R"
                else
                    "?TRIP_TYPE=$tripType&BEGIN_CITY_01=BCN&END_CITY_01=MAD&pagoAvios=false&FARE_TYPE=R"

    }

}
