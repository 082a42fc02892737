/*
 * Deletes one of the user's travel documents by id through the repository and turns the
 * repository's Result into the Either that UseCase returns: an exception becomes the failure as an
 * IberiaError, otherwise success carries Unit.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import javax.inject.Inject

class DeleteMyTravelDocumentUseCase @Inject constructor(private val travelDocumentRepository: TravelDocumentRepository) :
    UseCase<DeleteMyTravelDocumentUseCase.Input, Unit>() {

    data class Input(val documentIdToDelete: String)

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        /**
         * Any exception from the repository is cast to IberiaError and returned early, so success
         * is reached only when the delete raised nothing.
         */
        val result = travelDocumentRepository.deleteMyTravelDocument(input.documentIdToDelete)
        result.exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }
        return eitherSuccess(Unit)
    }
}
