/*
 * Fetches document type field definitions from "info/documents/fields", one unversioned GET taking
 * no parameters.
 */
package com.quanorex.android.user_data.services.traveldocuments

import com.quanorex.android.user_data.dto.traveldocuments.DocumentTypeFieldsDTO
import retrofit2.http.GET

interface TravelDocumentsService {

    @GET("info/documents/fields")
    suspend fun getDocumentTypes(): DocumentTypeFieldsDTO
}
