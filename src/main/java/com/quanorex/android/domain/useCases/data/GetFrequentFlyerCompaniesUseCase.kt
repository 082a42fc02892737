/*
 * Loads the frequent flyer companies from the data repository as a use case that takes no input.
 */
package com.quanorex.android.domain.useCases.data

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.data.DataRepository
import com.quanorex.android.domain.useCases.UseCase
import java.io.IOException
import javax.inject.Inject

/**
 * @see UseCase
 */
class GetFrequentFlyerCompaniesUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<Unit, List<FrequentFlyerModel>>() {

    /**
     * The list is always wrapped as a success, and a repository exception is not caught here, so
     * it leaves the method; this declaration exposes that to Java callers.
     */
    @Throws(IOException::class)
    override suspend fun buildUseCase(input: Unit): Either<List<FrequentFlyerModel>, IberiaError> {
        return dataRepository.getFrequentFlyerCompanies().eitherSuccess()
    }
}
