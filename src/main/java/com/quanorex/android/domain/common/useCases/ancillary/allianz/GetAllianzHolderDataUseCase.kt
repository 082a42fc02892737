package com.quanorex.android.domain.common.useCases.ancillary.allianz

import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData
import com.quanorex.android.domain.common.repository.ancillaries.allianz.AllianzHolderRepository
import javax.inject.Inject

class GetAllianzHolderDataUseCase @Inject constructor(
    private val repository: AllianzHolderRepository
) {
    /**
     * Null when nothing was saved for flowId, or it was cleared.
     */
    suspend operator fun invoke(flowId: String): AllianzHolderData? = repository.getHolderData(flowId)
}
