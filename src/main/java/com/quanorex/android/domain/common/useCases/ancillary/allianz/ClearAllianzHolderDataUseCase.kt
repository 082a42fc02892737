/*
 * Passes a flowId straight to the repository to clear the Allianz holder data saved for it, and
 * returns that call's result.
 */
package com.quanorex.android.domain.common.useCases.ancillary.allianz

import com.quanorex.android.domain.common.repository.ancillaries.allianz.AllianzHolderRepository
import javax.inject.Inject

class ClearAllianzHolderDataUseCase @Inject constructor(
    private val repository: AllianzHolderRepository
) {
    suspend operator fun invoke(flowId: String) = repository.clearHolderData(flowId)
}
