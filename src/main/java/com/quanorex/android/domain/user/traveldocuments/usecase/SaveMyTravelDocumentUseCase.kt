/*
 * Creates or updates one of the user's own travel documents through the repository, and on success
 * always yields the document's id. Whether the input has an id picks the branch. Each branch folds
 * the repository result into the domain Either and casts the failure to IberiaError, so a failure
 * of any other type would make that cast throw.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.SaveMyTravelDocumentRequest
import javax.inject.Inject

class SaveMyTravelDocumentUseCase @Inject constructor(
    private val travelDocumentRepository: TravelDocumentRepository
) : UseCase<SaveMyTravelDocumentUseCase.Input, String>() {

    override suspend fun buildUseCase(input: Input): Either<String, IberiaError> {
        // No id to update means a new document is created and its id returned
        if (input.documentIdToUpdate == null) {
            return travelDocumentRepository.createTravelDocument(input.request)
                .fold(
                    onSuccess = { eitherSuccess(it) },
                    onFailure = { eitherFailure(it as IberiaError) }
                )
        }

        // Reached only with a non-null id, thanks to the early return above. The update's own
        // success value is dropped, and the id that was passed in is returned instead.
        return travelDocumentRepository.updateMyTravelDocument(input.documentIdToUpdate, input.request)
            .fold(
                onSuccess = { eitherSuccess(input.documentIdToUpdate) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
    }

    data class Input(
        val documentIdToUpdate: String? = null,
        val request: SaveMyTravelDocumentRequest
    )
}
