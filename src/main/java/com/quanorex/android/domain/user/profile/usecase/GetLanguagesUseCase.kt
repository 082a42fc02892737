/*
 * Fetches the list of languages from the profile repository and rewraps the repository's result as
 * this use case's Either.
 */
package com.quanorex.android.domain.user.profile.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.profile.MyProfileRepository
import com.quanorex.android.domain.user.profile.entities.LanguageModel
import javax.inject.Inject

class GetLanguagesUseCase @Inject constructor(
    private val repository: MyProfileRepository
) : UseCase<Unit, List<LanguageModel>>() {
    /**
     * The failure value is cast to IberiaError, so the repository must fail only with that type,
     * or the cast throws.
     */
    override suspend fun buildUseCase(input: Unit): Either<List<LanguageModel>, IberiaError> =
        repository.getLanguages().fold(
            { eitherSuccess(it) },
            { eitherFailure(it as IberiaError) }
        )
}
