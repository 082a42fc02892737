/*
 * Asks the pass repository whether Iberia Pass is available and translates its Result into an
 * Either. It runs through the UseCase base class's buildUseCase hook and takes no input.
 */
package com.quanorex.android.domain.common.useCases.home.iberiapass

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.customer.IberiaPassRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class IsIberiaPassAvailableUseCase @Inject constructor(
    private val iberiaPassRepository: IberiaPassRepository,
) : UseCase<Unit, Boolean>() {

    /**
     * The input is Unit and is ignored; true or false passes through unchanged, while a failure is
     * cast to IberiaCommonError before becoming the error side.
     */
    override suspend fun buildUseCase(input: Unit): Either<Boolean, IberiaError> =
        iberiaPassRepository.isIberiaPassAvailability().fold(
            onSuccess = {
                eitherSuccess(it)
            },
            onFailure = {
                eitherFailure(it as IberiaCommonError)
            }
        )
}
