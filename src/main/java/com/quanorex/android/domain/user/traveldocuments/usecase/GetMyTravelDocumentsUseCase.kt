/*
 * Loads the user's travel documents and orders them for display. A false feature flag fails with
 * FeatureNotImplementedYet, then a logged-out user fails with NotLoggedIn, both before the
 * repository is called. A repository exception becomes the IberiaError failure; otherwise the list
 * is sorted and split so valid documents come before expired ones.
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

class GetMyTravelDocumentsUseCase @Inject constructor(
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val travelDocumentRepository: TravelDocumentRepository,
) : UseCase<GetMyTravelDocumentsUseCase.Input, List<TravelDocumentModel>>() {

    data class Input(
        val remoteConfigFlag: Boolean = true,
    )

    override suspend fun buildUseCase(input: Input): Either<List<TravelDocumentModel>, IberiaError> {
        if (!input.remoteConfigFlag) {
            return eitherFailure(IberiaCoreError.FeatureNotImplementedYet)
        }
        if (!checkUserIsLoggedUseCase()) {
            return eitherFailure(UserError.NotLoggedIn)
        }
        val result = travelDocumentRepository.getMyTravelDocuments()
        result.exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }
        /**
         * sortedBy is stable, so documents end up grouped by type code ascending with the later
         * expiry first inside each group; two passports keep their later-then-earlier order after
         * the type sort.
         */
        val documents = result.getOrThrow().sortedByDescending {
            it.expiryDate
        }.sortedBy {
            it.typeCode.code
        }
        /**
         * Both filters keep that order, so expired documents trail at the end while each part
         * stays grouped by type.
         */
        val mainList = documents.filter { !it.isExpired }
        val expiredList = documents.filter { it.isExpired }
        return eitherSuccess(mainList + expiredList)
    }
}
