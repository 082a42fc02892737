/*
 * Loads the signed-in user's travel documents and orders them for display. Two gates run first, a
 * feature flag and then a login check, and each returns its own failure. The repository is then
 * read twice: document info first, then the documents built from that info.
 */
package com.quanorex.android.domain.user.traveldocuments.usecase

import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.UserError
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import javax.inject.Inject

class GetTravelDocumentsUseCase @Inject constructor(
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val travelDocumentRepository: TravelDocumentRepository
) : UseCase<GetTravelDocumentsUseCase.Input, List<TravelDocumentModel>>() {

    override suspend fun buildUseCase(input: Input): Either<List<TravelDocumentModel>, IberiaError> {
        // The flag is checked before login, so a disabled feature reports FeatureNotImplementedYet
        // even for a logged-out user.
        if (input.remoteConfigFlag.not()) {
            return eitherFailure(IberiaCoreError.FeatureNotImplementedYet)
        }

        if (!checkUserIsLoggedUseCase.invoke()) return eitherFailure(UserError.NotLoggedIn)

        // A failed info lookup is not fatal: it falls back to an empty list and the document fetch
        // still runs.
        val travelDocumentInfo = travelDocumentRepository.getTravelDocumentsInfo().getOrNull() ?: emptyList()
        // Kotlin's sortedBy is stable, so the second sort groups documents by type code ascending
        // and keeps the later-expiry-first order inside each group; for example A(later),
        // A(earlier), B keep that order.
        return travelDocumentRepository.getTravelDocuments(travelDocumentInfo).fold(
            onSuccess = {
                eitherSuccess(
                    it.sortedByDescending { documents -> documents.expiryDate }
                        .sortedBy { documents -> documents.typeCode.code }
                        .let { documents ->
                            val notExpired = documents.filterNot { document -> document.isExpired }
                            // Splitting after sorting keeps each part's order, so expired
                            // documents move to the end but stay grouped by type code.
                            val expired = documents.filter { document -> document.isExpired }

                            notExpired + expired
                        }
                )
            },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }

    data class Input(
        val remoteConfigFlag: Boolean
    )
}
