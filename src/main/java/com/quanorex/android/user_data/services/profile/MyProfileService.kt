/*
 * Reads and updates the user's personal information; the base path ends in a slash, so each
 * endpoint name appends directly after "{version}/profile/personal-information/".
 */
package com.quanorex.android.user_data.services.profile

import com.quanorex.android.user_data.dto.profile.PersonalDataDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface MyProfileService {
    /**
     * The GET returns the wrapper PersonalDataDTO while both PUTs send its nested DataDTO; default
     * versions differ per call (v2, v4, v2).
     */
    @GET(PERSONAL_DATA_BASE_URL + "personal-data")
    suspend fun getPersonalData(
        @Path("version") version: String = "v2"
    ): PersonalDataDTO

    @PUT(PERSONAL_DATA_BASE_URL + "personal-data")
    suspend fun putPersonalData(
        @Path("version") version: String = "v4",
        @Body personalData: PersonalDataDTO.DataDTO,
    )

    /**
     * The sensitive update also requires the session token and security code headers.
     */
    @PUT(PERSONAL_DATA_BASE_URL + "sensible-personal-data")
    suspend fun putSensitivePersonalData(
        @Path("version") version: String = "v2",
        @Header("x-miiberia-session-token") sessionToken: String,
        @Header("x-miiberia-security-code") securityCode: String,
        @Body personalData: PersonalDataDTO.DataDTO,
    )

    companion object {
        private const val PERSONAL_DATA_BASE_URL = "{version}/profile/personal-information/"
    }
}
