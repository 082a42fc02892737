/*
 * Wraps the passbook repository as a use case with Unit input, calling downloadPassbook once and
 * mapping its Result to an Either of the model or an IberiaError.
 */
package com.quanorex.android.domain.user.passbook.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.passbook.PassbookRepository
import com.quanorex.android.domain.user.passbook.entities.PassbookDownloadModel
import javax.inject.Inject

class DownloadPassbookUseCase @Inject constructor(
    private val passbookRepository: PassbookRepository
) : UseCase<Unit, PassbookDownloadModel>() {

    override suspend fun buildUseCase(input: Unit): Either<PassbookDownloadModel, IberiaError> {
        // Each failure is cast to IberiaError, so the repository must fail only with IberiaError
        // exceptions.
        return passbookRepository.downloadPassbook().fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
