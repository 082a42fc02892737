/*
 * Declares the suspend calls that fetch location reference lists from a remote source: countries,
 * states, origin and destination cities, phone codes and booking markets. Each call returns a
 * whole list and takes no paging arguments.
 */
package com.quanorex.android.data.datasource.location

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneCodeDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO
import com.quanorex.android.data.dto.market.BookingMarketDTO

interface LocationRemoteDataSource : RemoteDataSource {
    suspend fun getCountries(): List<CountryDTO>
    /**
     * This is the only call that takes an argument. The country code selects which states are
     * returned.
     */
    suspend fun getStates(countryCode: String): List<StateDTO>
    suspend fun getOriginCities(): List<CityDTO>
    suspend fun getDestinationCities(): List<CityDTO>
    suspend fun getPhoneCodes(): List<PhoneCodeDTO>
    suspend fun getBookingMarkets(): List<BookingMarketDTO>
}
