/*
 * Fetches and saves personal data, marketing permissions, the preferred marketing language and the
 * language list through three remote sources, converting DTOs to domain models along the way.
 * Every method runs its work inside asResult, so callers receive a Result. Reading personal data
 * also rewrites the user held in UserLocalDataSource, so that store carries state between calls.
 */
package com.quanorex.android.user_data.repository.profile

import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.profile.MyProfileRepository
import com.quanorex.android.domain.user.profile.entities.LanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageRequest
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import com.quanorex.android.domain.user.profile.entities.MktPermissionType
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.android.user_data.datasource.member.MembersRemoteDataSource
import com.quanorex.android.user_data.datasource.profile.MyProfileDataSourceImpl
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource
import com.quanorex.android.user_data.dto.marketing.MarketingPermissionsDto
import com.quanorex.android.user_data.dto.profile.PersonalDataMapper
import com.quanorex.android.user_data.repository.errorhandler.UserSecurityRepositoryErrorHandler

import javax.inject.Inject

class MyProfileRepositoryImpl @Inject constructor(
    val dataSource: MyProfileDataSourceImpl,
    private val userDataSource: UserRemoteDataSource,
    private val memberDataSource: MembersRemoteDataSource,
    private val localDataSource: UserLocalDataSource
) : MyProfileRepository {

    override suspend fun getPersonalData(): Result<PersonalDataModel> = asResult {
        // Read before the fetch and before saveUserInfo below, so the returned model is mapped
        // with the user info as stored before this call's update.
        val userInfo = localDataSource.userInfo
        
        val personalDataDto = dataSource.getPersonalData()

        // If no raw user is stored, or the response has no data, the local store is left untouched
        // and only the mapping runs.
        val user = localDataSource.rawUser
        
        // Keep the locally stored user in sync with the fetched personal data
        if (user != null) {
            personalDataDto.data?.let { data ->
                localDataSource.saveUserInfo(
                    PersonalDataMapper.buildCompleteUserToUpdateLocal(
                        dto = data,
                        user = user
                    )
                )
            }
        }

        PersonalDataMapper.mapPersonalDataDtoToModel(personalDataDto, userInfo)
    }

    override suspend fun savePersonalData(
        model: PersonalDataModel
    ): Result<Unit> = asResult {
        val dto = PersonalDataMapper.mapPersonalDataModelToDto(model)
        dataSource.savePersonalData(dto)
    }

    override suspend fun saveSensitivePersonalData(
        model: PersonalDataModel,
        token: String,
        code: String
    ): Result<Unit> = asResult(UserSecurityRepositoryErrorHandler::handle) {
        val dto = PersonalDataMapper.mapPersonalDataModelToDto(model)
        dataSource.saveSensitivePersonalData(dto, token, code)
    }

    override suspend fun getMarketingPermissions(): Result<List<MarketingPermissionModel>> = asResult {
        userDataSource.getMarketingPermissions().mapNotNull { dto ->
            // Unknown permission types are skipped
            val permissionType = dto.permissionType?.let { type ->
                try {
                    // valueOf needs the exact constant name, so a null type or any unrecognised
                    // name turns into null and the entry is dropped. A null permissionGranted
                    // counts as false.
                    MktPermissionType.valueOf(type)
                } catch (_: IllegalArgumentException) {
                    null
                }
            }
            if (permissionType != null) {
                MarketingPermissionModel(
                    permissionGranted = dto.permissionGranted == true,
                    permissionType = permissionType
                )
            } else {
                null
            }
        }
    }

    override suspend fun updateMarketingPermissions(request: List<MarketingPermissionModel>): Result<Unit> = asResult {
        // The enum name is the same form valueOf parses on read, so fetched permissions can be
        // sent back unchanged.
        val dtoList = request.map { model ->
            MarketingPermissionsDto(
                permissionGranted = model.permissionGranted,
                permissionType = model.permissionType.name
            )
        }
        userDataSource.updateMarketingPermissions(dtoList)
        // Makes the block yield Unit whatever updateMarketingPermissions returns, matching
        // Result<Unit>.
        Unit
    }

    override suspend fun getMarketingCommunicationPreferredLanguage(): Result<MarketingCommunicationPreferredLanguageModel> = asResult {
        val dto = userDataSource.getMarketingCommunicationPreferredLanguage()
        // A missing code becomes an empty string instead of a failure.
        MarketingCommunicationPreferredLanguageModel(
            code = dto.code ?: ""
        )
    }

    override suspend fun updateMarketingCommunicationPreferredLanguage(request: MarketingCommunicationPreferredLanguageRequest): Result<Unit> = asResult {
        // The request is forwarded as is, with no mapping.
        userDataSource.updateMarketingCommunicationPreferredLanguage(request)
    }

    override suspend fun getLanguages(): Result<List<LanguageModel>> = asResult {
        val response = memberDataSource.getLanguages()
        // Items lacking id or value are skipped, and a null dictionaryItems gives an empty list.
        // For example, three items with one null value return two languages.
        response.dictionaryItems?.mapNotNull { dto ->
            if (dto.id != null && dto.value != null) {
                LanguageModel(
                    code = dto.id,
                    description = dto.value
                )
            } else {
                null
            }
        } ?: emptyList()
    }
}
