/*
 * Declares the read-only location lookups used by the app: countries, nationalities, states, phone
 * codes, origin and destination cities, and booking market data. Each suspend function sends one
 * GET and Retrofit converts the JSON body into a list of DTOs.
 */
package com.quanorex.android.data.services.location

import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneCodeDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO
import com.quanorex.android.data.dto.market.BookingMarketDTO

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationService {

    @GET("location/country")
    suspend fun getCountries(): List<CountryDTO>

    /**
     * The country code fills the path segment itself, not a query parameter.
     */
    @GET("location/{countryCode}/states")
    suspend fun getStates(@Path("countryCode") countryCode: String): List<StateDTO>

    @GET("location/country/nationality")
    suspend fun getNationalities(): List<CountryDTO>

    @GET("location/phone-codes")
    suspend fun getPhoneCodes(): List<PhoneCodeDTO>

    /**
     * Callers that omit the argument always send showLocationData=true; only an explicit false
     * changes the query.
     */
    @GET("location/cities/origin")
    suspend fun getOriginCities(@Query("showLocationData") showLocationData: Boolean = true): List<CityDTO>

    @GET("location/cities/destination")
    suspend fun getDestinationCities(@Query("showLocationData") showLocationData: Boolean = true): List<CityDTO>

    @GET("location/market/android_app/commercialsellingdata")
    suspend fun getBookingConfig(): List<BookingMarketDTO>
}
