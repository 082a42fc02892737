/*
 * Fetches partners with one GET and passes the caller's language value as the Accept-Language
 * header.
 */
package com.quanorex.android.data.services.member

import com.quanorex.android.user_data.datasource.member.model.PartnersApiModel
import retrofit2.http.GET
import retrofit2.http.Header

interface MembersService {
    @GET("partners")
    suspend fun getPartners(@Header("Accept-Language") acceptLanguage: String): PartnersApiModel
}
