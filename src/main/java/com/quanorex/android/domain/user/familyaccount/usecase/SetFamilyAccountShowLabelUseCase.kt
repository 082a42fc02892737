package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

/**
 * Use case to store whether the family account label is shown.
 */
class SetFamilyAccountShowLabelUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    /**
     * Passes the flag through unchanged, so unlike the onboarding setter it can store false as
     * well as true.
     */
    operator fun invoke(show: Boolean) {
        preferencesRepository.setFamilyAccountShowLabel(show)
    }
}
