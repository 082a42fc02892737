/*
 * Lists, creates, updates and deletes the user's travel documents under
 * "{version}/profile/travel-documents", each call filling the version from a defaulted parameter.
 */
package com.quanorex.android.user_data.services.traveldocuments

import com.quanorex.android.user_data.dto.traveldocuments.MyTravelDocumentIdSavedDTO
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocResponseDTO
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocumentRequestDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MyTravelDocumentsService {
    /**
     * Listing defaults to v1 while the three writes default to v2, so a plain call requests
     * "v1/profile/travel-documents".
     */
    @GET(PROFILE_DATA_BASE_URL + "travel-documents")
    suspend fun getMyTravelDocuments(
        @Path("version") version: String = "v1"
    ): TravelDocResponseDTO

    /**
     * Creation returns a MyTravelDocumentIdSavedDTO, whereas update and delete address an existing
     * document through the {id} segment.
     */
    @POST(PROFILE_DATA_BASE_URL + "travel-documents")
    suspend fun createTravelDocument(
        @Path("version") version: String = "v2",
        @Body travelDocumentRequestDTO: TravelDocumentRequestDTO
    ): MyTravelDocumentIdSavedDTO

    @PUT(PROFILE_DATA_BASE_URL + "travel-documents/{id}")
    suspend fun updateMyTravelDocument(
        @Path("version") version: String = "v2",
        @Path("id") id: String,
        @Body travelDocumentRequestDTO: TravelDocumentRequestDTO
    )

    /**
     * Returning Unit, this succeeds by completing, and a non-2xx reply throws.
     */
    @DELETE(PROFILE_DATA_BASE_URL + "travel-documents/{id}")
    suspend fun deleteMyTravelDocument(
        @Path("version") version: String = "v2",
        @Path("id") id: String
    )

    companion object {
        private const val PROFILE_DATA_BASE_URL = "{version}/profile/"
    }
}
