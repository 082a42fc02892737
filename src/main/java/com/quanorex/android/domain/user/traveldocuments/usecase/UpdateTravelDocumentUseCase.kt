/*
 * Updates an existing travel document by id through the repository. The result is mapped to the
 * domain Either: the success value passes through unchanged and any failure is cast to
 * IberiaError.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import javax.inject.Inject

class UpdateTravelDocumentUseCase @Inject constructor(
    private val travelDocumentRepository: TravelDocumentRepository
) : UseCase<UpdateTravelDocumentUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        // Unlike the update in SaveMyTravelDocumentUseCase, this sends a SaveTravelDocumentRequest
        // with no document-type definitions and returns Unit rather than the id.
        return travelDocumentRepository.updateTravelDocument(input.id, input.request)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
    }

    data class Input(
        val id: String,
        val request: SaveTravelDocumentRequest
    )
}
