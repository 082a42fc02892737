/*
 * Hands the given Allianz holder data unchanged to the repository's save call and returns its
 * result; unlike clear and get, it takes no flowId argument.
 */
package com.quanorex.android.domain.common.useCases.ancillary.allianz

import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData
import com.quanorex.android.domain.common.repository.ancillaries.allianz.AllianzHolderRepository
import javax.inject.Inject

class SaveAllianzHolderDataUseCase @Inject constructor(
    private val repository: AllianzHolderRepository
) {
    suspend operator fun invoke(data: AllianzHolderData) = repository.saveHolderData(data)
}
