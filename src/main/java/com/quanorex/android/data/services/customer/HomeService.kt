/*
 * Declares Retrofit POST endpoints that load flight info and home modules. Each sends its request
 * model as the JSON body.
 */
package com.quanorex.android.data.services.customer

import com.quanorex.android.data.datasource.customer.model.FlightInfoDTO
import com.quanorex.android.data.datasource.customer.model.FlightInfoRequestApiModel
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestApiModel
import com.quanorex.android.data.dto.home.HomeModulesResponseDTO
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeService {
    @POST("flight-info")
    suspend fun getFlightInto(
        @Body flightInfoRequest: FlightInfoRequestApiModel,
    ): FlightInfoDTO

    /**
     * Despite its name, flightInfoRequest here carries the home modules request.
     */
    @POST("modules")
    suspend fun getHomeModules(
        @Body flightInfoRequest: HomeModulesRequestApiModel,
    ): HomeModulesResponseDTO
}
