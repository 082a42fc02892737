package com.quanorex.android.data.services.data

import com.quanorex.android.data.core.dto.shared.common.FrequentFlyerDTO
import retrofit2.http.GET

/**
 * Declares a Retrofit GET endpoint returning a list of frequent flyer companies.
 */
interface DataService {

    @GET("data/frequent-flyer/companies")
    suspend fun getFrequentFlyerCompanies(): List<FrequentFlyerDTO>
}
