/*
 * Saves a travel document by sending the request, together with the document-type field
 * definitions, to the repository, and returns the saved model. The definitions come from the input
 * when it has them, and otherwise from a repository fetch, so a caller that already holds them
 * skips the extra request.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.DocumentTypeFieldModel
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import javax.inject.Inject

class SaveTravelDocumentUseCase @Inject constructor(
    private val travelDocumentRepository: TravelDocumentRepository
) : UseCase<SaveTravelDocumentUseCase.Input, TravelDocumentModel>() {

    override suspend fun buildUseCase(input: Input): Either<TravelDocumentModel, IberiaError> {
        // Falls back to an empty list when the documents info can't be fetched
        val documentsInfo = input.docInfo ?: travelDocumentRepository.getTravelDocumentsInfo()
            .getOrNull()
            .orEmpty()

        return travelDocumentRepository.saveTravelDocument(documentsInfo, input.request)
            .fold(
                onSuccess = { model -> model?.let { eitherSuccess(it) } ?: eitherFailure(IberiaCoreError.None) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
    }

    /**
     * Only a null docInfo triggers the fetch; an empty list is passed on as given.
     */
    data class Input(
        val docInfo: List<DocumentTypeFieldModel>? = null,
        val request: SaveTravelDocumentRequest
    )
}
