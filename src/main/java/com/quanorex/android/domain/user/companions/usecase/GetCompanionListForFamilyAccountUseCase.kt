package com.quanorex.android.domain.user.companions.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import javax.inject.Inject

/**
 * Use case to get the details of every frequent companion that has a frequent flyer profile.
 * Companions whose details can't be loaded are left out.
 *
 * @property frequentCompanionsRepository Repository to manage the list of frequent companions
 */
class GetCompanionListForFamilyAccountUseCase @Inject constructor(
    private val frequentCompanionsRepository: FrequentCompanionsRepository
) : UseCase<Unit, List<FrequentCompanionModel>>() {

    /**
     * The returns inside the fold lambdas leave buildUseCase itself, since fold is inline. A
     * failed list request fails the whole call; an empty list, or one with no frequent flyer
     * profiles, gives an empty success.
     */
    override suspend fun buildUseCase(input: Unit): Either<List<FrequentCompanionModel>, IberiaError> {
        // Only companions with a frequent flyer profile are requested, one at a time in list
        // order. A failed or null detail is dropped rather than failing the call, so three
        // eligible companions with one failed request give two models.
        frequentCompanionsRepository.getFrequentCompanionList()
            .fold(
                onSuccess = { frequentCompanions ->
                    val companions = frequentCompanions.filter { it.frequentFlyerModel != null }
                    val modelsList = mutableListOf<FrequentCompanionModel>()
                    companions.forEach { companion ->
                        frequentCompanionsRepository.getFrequentCompanion(companionId = companion.id)
                            .getOrNull()
                            ?.let { modelsList.add(it) }
                    }
                    return eitherSuccess(modelsList)
                },
                onFailure = { return eitherFailure(it as IberiaError) },
            )
    }
}
