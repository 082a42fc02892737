/*
 * Retrofit endpoints for dictionary lookups; each returns a Call that does nothing until the
 * caller executes or enqueues it.
 */
package com.quanorex.core.services.agl.programmes

import com.quanorex.core.net.responses.DictionaryLanguageResponse
import com.quanorex.user.preferred_airport.domain.DictionaryAirports
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ProgrammesV1Service {
    @GET("IBP/dictionaries/LANGUAGES")
    fun getLanguages(@Header("Accept-Language") languageHeader: String): Call<DictionaryLanguageResponse>

    /**
     * The programme identifier fills the first path segment, unlike the languages lookup whose
     * segment is fixed as IBP.
     */
    @GET("{programme-identifier}/dictionaries/AIRPORTS")
    fun getAirports(
        @Path("programme-identifier") programmeIdentifier: String,
        @Header("Accept-Language") languageHeader: String
    ): Call<DictionaryAirports>
}
