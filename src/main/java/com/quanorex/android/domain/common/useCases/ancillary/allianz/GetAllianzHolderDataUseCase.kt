package com.quanorex.android.domain.common.useCases.ancillary.allianz

import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData
import com.quanorex.android.domain.common.repository.ancillaries.allianz.AllianzHolderRepository
import javax.inject.Inject

class GetAllianzHolderDataUseCase @Inject constructor(
    private val repository: AllianzHolderRepository
) {
    /**
     * The result is never null, so what an unknown flowId yields is up to the repository.
     */
    suspend operator fun invoke(flowId: String): AllianzHolderData = repository.getHolderData(flowId)
}
