/*
 * Fetches the frequent flyer companies from DataRepository and wraps the returned list as a
 * success, taking Unit as input.
 */
package com.quanorex.android.domain.common.useCases.data

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.repository.data.DataRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetFrequentFlyerCompaniesUseCase @Inject constructor(
    private val dataRepository: DataRepository,
) : UseCase<Unit, List<FrequentFlyerModel>>() {

    override suspend fun buildUseCase(input: Unit): Either<List<FrequentFlyerModel>, IberiaError> {
       // The repository returns a plain list rather than a Result, so there is no failure branch,
       // and an exception from this call is not caught here.
       val result = dataRepository.getFrequentFlyerCompanies()

        return eitherSuccess(result)
    }
}
