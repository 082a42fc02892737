/*
 * Fetches the user's preferred marketing-communication language from the profile repository and
 * returns just its code, turning the repository outcome into an Either.
 */
package com.quanorex.android.domain.user.profile.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.profile.MyProfileRepository
import javax.inject.Inject

class GetMarketingCommunicationPreferredLanguageUseCase @Inject constructor(
        private val repository: MyProfileRepository) : UseCase<Unit, String>() {

    override suspend fun buildUseCase(input: Unit): Either<String, IberiaError> {
        // Only the model's code reaches callers; a failure is passed on as the IberiaError the
        // repository is expected to fail with.
        return repository.getMarketingCommunicationPreferredLanguage().fold(
                { model ->
                    eitherSuccess(model.code)
                },
                { exception ->
                    eitherFailure(exception as IberiaError)
                }
        )
    }


}
