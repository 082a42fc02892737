/*
 * Marks family account onboarding as completed by storing true through the preferences repository;
 * nothing here sets it back to false.
 */
package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

/**
 * Use case to set the family account onboarding as completed.
 */
class SetFamilyAccountOnboardingUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke() {
        // Calling this again simply writes true again.
        preferencesRepository.setFamilyAccountOnboarding(true)
    }
}
