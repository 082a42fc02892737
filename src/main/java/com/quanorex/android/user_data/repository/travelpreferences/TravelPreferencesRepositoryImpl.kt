/*
 * Serves travel preferences by calling the user remote data source and converting through
 * TravelPreferencesMapper, with each outcome returned as a Result built by asResult.
 */
package com.quanorex.android.user_data.repository.travelpreferences

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.travelpreferences.TravelPreferencesRepository
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesModel
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesRequest
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource

import javax.inject.Inject

class TravelPreferencesRepositoryImpl @Inject constructor(
    private val remoteDataSource: UserRemoteDataSource
) : TravelPreferencesRepository {

    override suspend fun getTravelPreferences(): Result<TravelPreferencesModel> = asResult {
        // The DTO is mapped only after the call returns, so nulls are already defaults when the
        // caller sees the model.
        remoteDataSource.getTravelPreferences().let(TravelPreferencesMapper::mapDtoToModel)
    }

    override suspend fun saveTravelPreferences(request: TravelPreferencesRequest): Result<Unit> = asResult {
        // The request is mapped to a DTO before it is sent.
        remoteDataSource.saveTravelPreferences(TravelPreferencesMapper.mapRequestToDto(request))
    }
}
