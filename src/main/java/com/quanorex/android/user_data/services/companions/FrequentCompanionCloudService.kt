package com.quanorex.android.user_data.services.companions

import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionCloudDTO
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionListCloudDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Default versions differ: getFrequentCompanion uses "v2" while list, save, update and delete use
 * "v1", so callers relying on defaults hit different API versions.
 */
interface FrequentCompanionCloudService {

    /**
     * Get all companions from Cloud service
     * @param version API version
     * @return The list of [FrequentCompanionCloudDTO]
     */
    @GET(COMPANIONS_DATA_BASE_URL)
    suspend fun getFrequentCompanionList(
        @Path("version") version: String = "v1"
    ): FrequentCompanionListCloudDTO

    /**
     * Get a companion from cloud service by ID
     * @param version API version
     * @param associateIdentifier The companion ID to find
     * @return The [FrequentCompanionCloudDTO] found
     */
    @GET("${COMPANIONS_DATA_BASE_URL}/{id}")
    suspend fun getFrequentCompanion(
        @Path("version") version: String = "v2",
        @Path("id") associateIdentifier: String
    ): FrequentCompanionCloudDTO

    /**
     * Save a companion in cloud service
     * @param version API version
     * @param request Request object to save **frequent** companions
     */
    @POST(COMPANIONS_DATA_BASE_URL)
    suspend fun saveFrequentCompanion(
        @Path("version") version: String = "v1",
        @Body request: SaveFrequentCompanionCloudRequest
    )

    /**
     * Update a companion in the cloud service
     * @param version API version
     * @param associateIdentifier The ID of the companion to update
     * @param request Request object to save **frequent** companions
     */
    @PUT("${COMPANIONS_DATA_BASE_URL}/{id}")
    suspend fun updateFrequentCompanion(
        @Path("version") version: String ="v1",
        @Path("id") associateIdentifier: String,
        @Body request: SaveFrequentCompanionCloudRequest
    )


    /**
     * Deletes a frequent companion from Iberia Cloud Services
     * @param version API version
     * @param associateIdentifier The identifier of the companion to delete
     */
    @DELETE("${COMPANIONS_DATA_BASE_URL}/{id}")
    suspend fun deleteFrequentCompanion(
        @Path("version") version: String ="v1",
        @Path("id") associateIdentifier: String
    )

    companion object {
        // Relative path with a {version} placeholder, so every method here must bind
        // @Path("version") or Retrofit rejects the method. The result is resolved against the
        // client's base URL.
        private const val COMPANIONS_DATA_BASE_URL = "{version}/profile/associates"
    }

}
