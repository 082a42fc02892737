/*
 * Forwards each frequent-companion operation to the injected cloud service and returns its result
 * unchanged. Any exception from a call goes to the injected error handler, and whatever the
 * handler returns is thrown in its place. Every method is a suspend pass-through with this same
 * try/catch shape, and the class keeps no state of its own.
 */
package com.quanorex.android.user_data.datasource.companions

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionCloudDTO
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionListCloudDTO
import com.quanorex.android.user_data.services.companions.FrequentCompanionCloudService

import javax.inject.Inject

class FrequentCompanionsDataSourceImpl @Inject constructor(
    private val serviceCompanions: FrequentCompanionCloudService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun getFrequentCompanionList(): FrequentCompanionListCloudDTO {
        return try {
            serviceCompanions.getFrequentCompanionList()
        } catch (e: Exception) {
            // The handler's return value is what gets thrown, so callers see the mapped exception
            // rather than the original one.
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * The identifier is passed through as given, with no check for blank or malformed values here.
     */
    suspend fun getFrequentCompanion(associateIdentifier: String): FrequentCompanionCloudDTO {
        return try {
            serviceCompanions.getFrequentCompanion(associateIdentifier = associateIdentifier)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }


    /**
     * Returns Unit, so success is signalled only by the absence of an exception.
     */
    suspend fun deleteFrequentCompanion(associateIdentifier: String) {
        try {
            serviceCompanions.deleteFrequentCompanion(associateIdentifier = associateIdentifier)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    suspend fun saveFrequentCompanion(request: SaveFrequentCompanionCloudRequest) {
        try {
            serviceCompanions.saveFrequentCompanion(request = request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Takes the same request type as save, plus the identifier of the entry it targets.
     */
    suspend fun updateFrequentCompanion(associateIdentifier: String, request: SaveFrequentCompanionCloudRequest) {
        try {
            serviceCompanions.updateFrequentCompanion(associateIdentifier = associateIdentifier, request = request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }
}
