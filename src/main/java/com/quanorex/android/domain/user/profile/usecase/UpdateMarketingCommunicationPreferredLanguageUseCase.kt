/*
 * Updates the preferred language for marketing communications by wrapping the caller's language
 * code in a request and sending it to the profile repository. The repository's outcome is folded
 * into the domain Either, with Unit on success and an IberiaError on failure.
 */
package com.quanorex.android.domain.user.profile.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.profile.MyProfileRepository
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageRequest
import javax.inject.Inject

class UpdateMarketingCommunicationPreferredLanguageUseCase @Inject constructor(
    private val repository: MyProfileRepository
) : UseCase<UpdateMarketingCommunicationPreferredLanguageUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        // The language code is passed on unchanged, with no check here, so an empty or malformed
        // code reaches the repository as is.
        val request = MarketingCommunicationPreferredLanguageRequest(input.languageCode)

        return repository.updateMarketingCommunicationPreferredLanguage(request)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
    }

    /**
     * Holds the caller's input, which is a single language code.
     */
    data class Input(val languageCode: String)
}
