/*
 * Declares suspending lookups for reference lists (phone codes, countries, states, origin and
 * destination cities, and booking markets), each returned as a Result that carries either the list
 * or the failure.
 */
package com.quanorex.android.domain.repository.location

import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.entities.market.BookingMarket

interface LocationRepository {
    suspend fun getPhoneCodes(): Result<List<PhoneCode>>
    suspend fun getCountries(): Result<List<Country>>
    /**
     * This is the only lookup with an input: states are requested per country code.
     */
    suspend fun getStates(countryCode: String): Result<List<State>>
    suspend fun getOriginCities(): Result<List<City>>
    suspend fun getDestinationCities(): Result<List<City>>
    suspend fun getBookingMarkets(): Result<List<BookingMarket>>
}
