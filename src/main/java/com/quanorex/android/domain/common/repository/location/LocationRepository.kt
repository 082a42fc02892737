/*
 * Declares suspending lookups of location reference data, each returning a list wrapped in a
 * Result so callers handle failure without exceptions. Only the states lookup takes input, a
 * country code, so a caller needs a country before it can ask for that country's states.
 */
package com.quanorex.android.domain.common.repository.location

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.market.BookingMarket

interface LocationRepository {

    suspend fun getOriginCities(): Result<List<City>>

    suspend fun getDestinationCities(): Result<List<City>>

    suspend fun getBookingMarkets(): Result<List<BookingMarket>>

    suspend fun getCountries(): Result<List<Country>>

    suspend fun getStates(countryCode: String): Result<List<State>>

    suspend fun getPhoneCodes(): Result<List<PhoneCode>>
}
