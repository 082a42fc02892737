/*
 * Declares the operations for reading and saving the user's profile: personal data, available
 * languages, marketing permissions and the preferred language for marketing messages. Every method
 * is suspending and returns a Result, so callers must check for success or failure. Write
 * operations return Result<Unit> and carry no data back.
 */
package com.quanorex.android.domain.user.profile

import com.quanorex.android.domain.user.profile.entities.LanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageRequest
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel

interface MyProfileRepository {
    suspend fun savePersonalData(model: PersonalDataModel): Result<Unit>
    /**
     * Takes the same model as savePersonalData, plus a token and a code that the caller must
     * supply together.
     */
    suspend fun saveSensitivePersonalData(
        model: PersonalDataModel,
        token: String,
        code: String
    ): Result<Unit>

    suspend fun updateMarketingPermissions(request: List<MarketingPermissionModel>): Result<Unit>
    suspend fun getPersonalData(): Result<PersonalDataModel>
    suspend fun getLanguages(): Result<List<LanguageModel>>
    suspend fun getMarketingPermissions(): Result<List<MarketingPermissionModel>>
    suspend fun getMarketingCommunicationPreferredLanguage(): Result<MarketingCommunicationPreferredLanguageModel>
    suspend fun updateMarketingCommunicationPreferredLanguage(request: MarketingCommunicationPreferredLanguageRequest): Result<Unit>

}
