/*
 * Declares a single Retrofit GET endpoint that takes no parameters and returns availability.
 */
package com.quanorex.android.data.services.customer

import com.quanorex.android.data.dto.miiberia.IberiaPassResponseDTO
import retrofit2.http.GET

interface IberiaPassService {
    @GET("availability")
    suspend fun getAvailability(): IberiaPassResponseDTO
}
