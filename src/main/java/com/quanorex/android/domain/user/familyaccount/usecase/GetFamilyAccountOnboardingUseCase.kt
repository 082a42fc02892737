/*
 * Reports whether the family-account onboarding flag is set in preferences.
 */
package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetFamilyAccountOnboardingUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    /**
     * A stored value that is missing counts as false.
     */
    operator fun invoke(): Boolean = preferencesRepository.getFamilyAccountOnboarding() ?: false
}
