/*
 * Forwards profile reads and writes to the injected service and, whenever a call throws, rethrows
 * whatever the error handler builds from that exception, so callers only see errors the handler
 * produced. Reads return the service's DTO unchanged, and saves return nothing on success.
 */
package com.quanorex.android.user_data.datasource.profile

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler
import com.quanorex.android.user_data.dto.profile.PersonalDataDTO
import com.quanorex.android.user_data.services.profile.MyProfileService
import javax.inject.Inject

class MyProfileDataSourceImpl @Inject constructor(
    private val service: MyProfileService,
    private val remoteDataSourceErrorHandler: UserSecurityDataSourceErrorHandler
) : RemoteDataSource {
    suspend fun getPersonalData(): PersonalDataDTO {
        // The try is used as an expression, so on success the service's DTO becomes this
        // function's result.
        return try {
            service.getPersonalData()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    suspend fun savePersonalData(request: PersonalDataDTO.DataDTO) {
        try {
            service.putPersonalData(personalData = request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    suspend fun saveSensitivePersonalData(
        request: PersonalDataDTO.DataDTO,
        token: String,
        code: String
    ) {
        try {
            // The token and code are passed on as given, without checks here, together with the
            // same data shape the plain save uses.
            service.putSensitivePersonalData(sessionToken = token, securityCode = code, personalData = request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }
}
