/*
 * Declares the HTTP GET endpoints for location data as a Retrofit interface. Each method returns a
 * Call that sends nothing until it is executed or enqueued, and Retrofit then parses the response
 * body into the declared type. Placeholders in a path are filled from the @Path arguments, and
 * flags are appended as @Query parameters.
 */
package com.quanorex.core.services.loc

import com.quanorex.booking.search.logic.entities.City
import com.quanorex.core.services.loc.responses.GetBookingConfigResponse
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.Municipality
import com.quanorex.core.services.loc.responses.entities.PartnerDetail
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.loc.responses.entities.config.Language
import com.quanorex.flightStatus.common.net.response.FlightAirport
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationService {
    @GET("location/language")
    fun getLanguages(): Call<List<Language>>

    @GET("location/country")
    fun getCountries(): Call<List<Country>>

    @GET("location/country/nationality")
    fun getNationalities(): Call<List<Country>>

    /**
     * countryCode is put into the path URL-encoded, which is Retrofit's default, so a slash in the
     * value does not start a new path segment.
     */
    @GET("location/{countryCode}/states")
    fun getStates(@Path("countryCode") countryCode: String): Call<List<State>>

    /**
     * Both placeholders are filled in, so countryCode "ES" and residenceType "X" request
     * location/ES/municipalities/X.
     */
    @GET("location/{countryCode}/municipalities/{residenceType}")
    fun getMunicipalities(@Path("countryCode") countryCode: String, @Path("residenceType") residenceType: String): Call<List<Municipality>>

    @GET("location/{countryCode}/communities")
    fun getCommunities(@Path("countryCode") countryCode: String): Call<List<Community>>

    @GET("location/phone-codes")
    fun getPhoneCodes(): Call<List<PhoneCode>>

    /**
     * The Boolean is sent as the query string showLocationData=true or showLocationData=false.
     */
    @GET("location/cities/origin")
    fun getOriginCities(@Query("showLocationData") showLocationData: Boolean): Call<List<City>>

    @GET("location/cities/destination")
    fun getDestinationCities(@Query("showLocationData") showLocationData: Boolean): Call<List<City>>

    @GET("location/{quadrigam}/partners")
    fun getPartnerDetail(@Path("quadrigam") quadrigam: String): Call<List<PartnerDetail>>

    @GET("location/all-airports")
    fun getAirports(): Call<List<FlightAirport>>

    /**
     * The response is a list subclass whose filterLatamMarkets method narrows it to the market
     * codes in remote config.
     */
    @GET("location/market/android_app/commercialsellingdata")
    fun getBookingConfig(): Call<GetBookingConfigResponse>
}
