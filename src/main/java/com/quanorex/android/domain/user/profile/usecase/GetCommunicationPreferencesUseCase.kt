/*
 * Gathers the data for a communication preferences screen by running three use cases at once and
 * merging their results into one Output. The languages, marketing permissions and preferred
 * language are requested in parallel inside a coroutine scope and awaited together. Each failed
 * result is then swapped for an empty default, so the caller always receives a success and never
 * an error.
 */
package com.quanorex.android.domain.user.profile.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.profile.entities.LanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetCommunicationPreferencesUseCase @Inject constructor(
    private val getLanguagesUseCase: GetLanguagesUseCase,
    private val getMarketingPermissionsUseCase: GetMarketingPermissionsUseCase,
    private val getMarketingCommunicationPreferredLanguageUseCase: GetMarketingCommunicationPreferredLanguageUseCase
) : UseCase<Unit, GetCommunicationPreferencesUseCase.Output>() {

    data class Output(
        val marketingPreferences: List<MarketingPermissionModel>,
        val preferredLanguage: String,
        val languages: List<LanguageModel>
    )

    /**
     * coroutineScope makes the three async calls children of this call, so if one of them throws,
     * the others are cancelled and the exception propagates instead of an Output.
     */
    override suspend fun buildUseCase(input: Unit): Either<Output, IberiaError> = coroutineScope {
        val getLanguagesAsyncCall = async { getLanguagesUseCase.execute(Unit) }
        val getMarketingPermissionAsyncCall = async { getMarketingPermissionsUseCase.execute(Unit) }
        val getPreferredLanguageAsyncCall = async { getMarketingCommunicationPreferredLanguageUseCase.execute(Unit) }

        /**
         * awaitAll returns results in list order, so the destructured names must stay in the same
         * order as the list; its element type is a common supertype, which is why each result is
         * cast back below.
         */
        val (getLanguagesResponse, getMarketingPermissionResponse, getPreferredLanguageResponse) = listOf(
            getLanguagesAsyncCall,
            getMarketingPermissionAsyncCall,
            getPreferredLanguageAsyncCall
        ).awaitAll()

        val marketingPreferences = (getMarketingPermissionResponse as Either<List<MarketingPermissionModel>, IberiaError>)
            .getDataOrNull() ?: emptyList()

        val preferredLanguage = (getPreferredLanguageResponse as Either<String, IberiaError>)
            .getDataOrNull() ?: ""

        val languages = (getLanguagesResponse as Either<List<LanguageModel>, IberiaError>)
            .getDataOrNull() ?: emptyList()

        eitherSuccess(
            Output(
                marketingPreferences = marketingPreferences,
                preferredLanguage = preferredLanguage,
                languages = languages
            )
        )
    }
}
