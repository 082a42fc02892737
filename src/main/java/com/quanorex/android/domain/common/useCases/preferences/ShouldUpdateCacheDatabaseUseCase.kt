/*
 * Reports the boolean that the preferences repository returns from updateCacheDataBase as a
 * success result, so callers get it through the shared UseCase contract.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class ShouldUpdateCacheDatabaseUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCase<Unit, Boolean>() {

    /**
     * The Unit input carries nothing, and this body never builds a failure.
     */
    override suspend fun buildUseCase(input: Unit): Either<Boolean, IberiaError> =
        eitherSuccess(preferencesRepository.updateCacheDataBase())
}
