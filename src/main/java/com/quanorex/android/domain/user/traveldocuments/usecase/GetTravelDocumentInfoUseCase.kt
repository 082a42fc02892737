/*
 * Fetches the field definitions for travel document types and unwraps the repository's Result into
 * an Either: an exception is cast to IberiaError as the failure, otherwise the fetched list is the
 * success value.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.DocumentTypeFieldModel
import javax.inject.Inject

class GetTravelDocumentInfoUseCase @Inject constructor(
    private val travelDocumentRepository: TravelDocumentRepository,
) : UseCase<Unit, List<DocumentTypeFieldModel>>() {

    override suspend fun buildUseCase(input: Unit): Either<List<DocumentTypeFieldModel>, IberiaError> {
        // The use case takes Unit as input; getOrThrow below is reached only after the failure
        // check has already returned any exception.
        val result = travelDocumentRepository.getTravelDocumentsInfo()
        result.exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }
        return eitherSuccess(result.getOrThrow())
    }
}
