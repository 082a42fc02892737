/*
 * Exposes travel-document remote calls as suspend functions: document-type fields come from
 * TravelDocumentsService, while listing, creating, updating and deleting the user's own documents
 * go through MyTravelDocumentsService. Each method makes one service call and passes its result
 * back unchanged. Any Exception from a call goes to RemoteDataSourceErrorHandler, and whatever it
 * returns is thrown instead, so callers get the handler's translation rather than the raw
 * exception. No state is kept between calls.
 */
package com.quanorex.android.user_data.datasource.traveldocuments

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.user_data.dto.traveldocuments.DocumentTypeFieldsDTO
import com.quanorex.android.user_data.dto.traveldocuments.MyTravelDocumentIdSavedDTO
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocResponseDTO
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocumentRequestDTO
import com.quanorex.android.user_data.services.traveldocuments.MyTravelDocumentsService
import com.quanorex.android.user_data.services.traveldocuments.TravelDocumentsService
import javax.inject.Inject

class TravelDocumentsDataSourceImpl @Inject constructor(
    private val travelDocumentsService: TravelDocumentsService,
    private val myTravelDocumentsService: MyTravelDocumentsService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun getTravelDocumentsInfo(): DocumentTypeFieldsDTO {
        return try {
            travelDocumentsService.getDocumentTypes()
        } catch (exception: Exception) {
            // throw is an expression of type Nothing, so the try/catch still yields
            // DocumentTypeFieldsDTO without a separate return path.
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getMyTravelDocuments(): TravelDocResponseDTO {
        return try {
            myTravelDocumentsService.getMyTravelDocuments()
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun createTravelDocument(request: TravelDocumentRequestDTO): MyTravelDocumentIdSavedDTO {
        return try {
            myTravelDocumentsService.createTravelDocument(travelDocumentRequestDTO = request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * Returns Unit because the try is a statement, so any service result is dropped and success
     * shows only as the absence of an exception.
     */
    suspend fun updateMyTravelDocument(
        documentIdToUpdate: String,
        request: TravelDocumentRequestDTO
    ) {
        try {
            myTravelDocumentsService.updateMyTravelDocument(
                id = documentIdToUpdate,
                travelDocumentRequestDTO = request
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * As with update, nothing is returned, so a failed delete surfaces only as the handler's
     * thrown error.
     */
    suspend fun deleteMyTravelDocument(documentIdToDelete: String) {
        try {
            myTravelDocumentsService.deleteMyTravelDocument(id = documentIdToDelete)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
