/*
 * Applies a batch of travel document creations and edits, then returns the refreshed list.
 * Document info is read once and shared by every save. Saves run one by one, then updates. The
 * result comes from GetTravelDocumentsUseCase with its flag forced on, so its login check and
 * ordering apply.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import javax.inject.Inject

class SaveMultipleTravelDocumentsUseCase @Inject constructor(
    private val travelDocumentRepository: TravelDocumentRepository,
    private val saveTravelDocumentUseCase: SaveTravelDocumentUseCase,
    private val updateTravelDocumentUseCase: UpdateTravelDocumentUseCase,
    private val getTravelDocumentUseCase: GetTravelDocumentsUseCase
) : UseCase<SaveMultipleTravelDocumentsUseCase.Input, List<TravelDocumentModel>>() {

    override suspend fun buildUseCase(input: Input): Either<List<TravelDocumentModel>, IberiaError> {
        // A failed lookup here yields null rather than an empty list, and that null is passed to
        // each save as it is.
        val travelDocumentInfo = travelDocumentRepository.getTravelDocumentsInfo().getOrNull()

        input.requestToSave.forEach { request ->
            saveTravelDocumentUseCase.execute(
                input = SaveTravelDocumentUseCase.Input(
                    docInfo = travelDocumentInfo,
                    request = request
                )
            )
        }

        // Each pair's first value is the id of the document to update and the second is its new
        // contents. The Either from each save or update is discarded, so one failing call does not
        // stop the rest.
        input.requestToUpdate.forEach { request ->
            updateTravelDocumentUseCase.execute(
                input = UpdateTravelDocumentUseCase.Input(
                    id = request.first,
                    request = request.second
                )
            )
        }

        return getTravelDocumentUseCase.execute(input = GetTravelDocumentsUseCase.Input(true))
    }

    data class Input(
        val requestToSave: List<SaveTravelDocumentRequest>,
        val requestToUpdate: List<Pair<String, SaveTravelDocumentRequest>>
    )
}
