/*
 * Adapts the user and travel-document data sources to the domain TravelDocumentRepository, running
 * every call inside asResult and returning its outcome as a Result. Documents come in two
 * families. The plain documents use remoteDataSource and are mapped against the field definitions
 * from getTravelDocumentsInfo, so callers load that list first and pass it back in. The "my"
 * documents use travelDocumentDataSource and are mapped against a country list kept in the shared
 * cache. Wherever a source yields a null list, the method returns an empty list instead.
 */
package com.quanorex.android.user_data.repository.traveldocument

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.location.LocationRemoteDataSource
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.DocumentTypeFieldModel
import com.quanorex.android.domain.user.traveldocuments.entities.SaveMyTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import com.quanorex.android.user_data.datasource.traveldocuments.TravelDocumentsDataSourceImpl
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocumentMapper
import java.time.Duration
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TravelDocumentRepositoryImpl @Inject constructor(
    private val remoteDataSource: UserRemoteDataSource,
    private val travelDocumentDataSource: TravelDocumentsDataSourceImpl,
    private val cacheDataSource: CacheDataSource,
    private val locationDataSource: LocationRemoteDataSource
) : TravelDocumentRepository {

    /**
     * Supplies the docInfo list that getTravelDocuments and saveTravelDocument need. A response
     * without documentTypeFields yields an empty list.
     */
    override suspend fun getTravelDocumentsInfo(): Result<List<DocumentTypeFieldModel>> = asResult {
        travelDocumentDataSource.getTravelDocumentsInfo().documentTypeFields?.map { it.toDomain() } ?: emptyList()
    }

    override suspend fun getTravelDocuments(docInfo: List<DocumentTypeFieldModel>): Result<List<TravelDocumentModel>> = asResult {
        // mapNotNull drops any document the mapper returns null for, so the remaining entries are
        // still returned; a null response becomes an empty list.
        remoteDataSource.getTravelDocuments()?.mapNotNull {
            TravelDocumentMapper.mapTravelDocumentsToModel(it, docInfo)
        } ?: emptyList()
    }

    override suspend fun saveTravelDocument(
        docInfo: List<DocumentTypeFieldModel>,
        request: SaveTravelDocumentRequest
    ): Result<TravelDocumentModel> = asResult {
        // The saved document from the server is mapped with the same docInfo, so the returned
        // model matches those field definitions.
        remoteDataSource.saveTravelDocument(request).let {
            TravelDocumentMapper.mapTravelDocumentsToModel(it, docInfo)!!
        }
    }

    override suspend fun updateTravelDocument(
        id: String,
        request: SaveTravelDocumentRequest
    ): Result<Unit> = asResult {
        remoteDataSource.updateTravelDocument(id, request)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun getMyTravelDocuments(): Result<List<TravelDocumentModel>> = asResult {
        // With no data in the response, the method returns at once and the country cache and
        // location source are never touched.
        val data = travelDocumentDataSource.getMyTravelDocuments().data ?: return@asResult emptyList()
        val documents = data.documents ?: emptyList()
        val expiration = Duration.ofDays(30)
        // Countries come from the cache; on a miss they are fetched remotely and cached for 30 days
        val countries = cacheDataSource.get(
            "countries",
            typeOf<List<Country>>().javaType,
            true
        ) as List<Country>? ?: locationDataSource.getCountries().toDomain().also { result ->
            cacheDataSource.put("countries", result, expiration, true)
        }
        // The countries list lets the mapper turn the document DTOs into models; a null mapping
        // result becomes an empty list.
        TravelDocumentMapper.mapListOfMyTravelDocDtoToModel(documents, countries) ?: emptyList()
    }

    override suspend fun createTravelDocument(request: SaveMyTravelDocumentRequest): Result<String> = asResult {
        // Create and update both convert the domain request through mapRequestToRequestDTO, so
        // they send the same request shape.
        TravelDocumentMapper.mapRequestToRequestDTO(request).let {
            // When the response carries no id, an empty string is returned.
            travelDocumentDataSource.createTravelDocument(it).id ?: ""
        }
    }

    override suspend fun updateMyTravelDocument(
        documentIdToUpdate: String,
        request: SaveMyTravelDocumentRequest
    ): Result<Unit> = asResult {
        TravelDocumentMapper.mapRequestToRequestDTO(request).let {
            travelDocumentDataSource.updateMyTravelDocument(
                documentIdToUpdate, it
            )
        }
    }

    override suspend fun deleteMyTravelDocument(documentIdToDelete: String): Result<Unit> = asResult {
        travelDocumentDataSource.deleteMyTravelDocument(documentIdToDelete)
    }
}
