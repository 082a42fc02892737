/*
 * Checks through the preferences repository whether flight info for a pair of strings is cached,
 * and reports the answer as a success result.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class IsFlightInfoSavedInCacheUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCase<Pair<String, String>, Boolean>() {

    /**
     * The pair's first and second go to the repository in that order, and this body never builds a
     * failure.
     */
    override suspend fun buildUseCase(input: Pair<String, String>): Either<Boolean, IberiaError> =
        eitherSuccess(preferencesRepository.containsFlightInfoDataInCache(input.first, input.second))

}
