/*
 * Declares the suspending data operations for travel documents, and every operation returns a
 * Kotlin Result. One group works with a list of DocumentTypeFieldModel: getTravelDocumentsInfo
 * produces such a list, and getTravelDocuments and saveTravelDocument take one. The other group
 * reads, creates, updates and deletes documents by String id using SaveMyTravelDocumentRequest.
 */
package com.quanorex.android.domain.user.traveldocuments

import com.quanorex.android.domain.user.traveldocuments.entities.DocumentTypeFieldModel
import com.quanorex.android.domain.user.traveldocuments.entities.SaveMyTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel

interface TravelDocumentRepository {
    suspend fun getTravelDocumentsInfo(): Result<List<DocumentTypeFieldModel>>
    suspend fun getMyTravelDocuments(): Result<List<TravelDocumentModel>>
    suspend fun getTravelDocuments(docInfo: List<DocumentTypeFieldModel>): Result<List<TravelDocumentModel>>
    suspend fun saveTravelDocument(
        docInfo: List<DocumentTypeFieldModel>,
        request: SaveTravelDocumentRequest
    ): Result<TravelDocumentModel>

    suspend fun updateTravelDocument(
        id: String,
        request: SaveTravelDocumentRequest
    ): Result<Unit>

    /**
     * Unlike the update and delete calls, which yield Unit, a successful create yields a String.
     */
    suspend fun createTravelDocument(request: SaveMyTravelDocumentRequest): Result<String>
    suspend fun updateMyTravelDocument(documentIdToUpdate: String, request: SaveMyTravelDocumentRequest): Result<Unit>
    suspend fun deleteMyTravelDocument(documentIdToDelete: String): Result<Unit>
}
