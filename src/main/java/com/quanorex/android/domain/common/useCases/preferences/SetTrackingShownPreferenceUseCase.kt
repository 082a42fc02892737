/*
 * Marks the tracking alert as shown by writing true to the repository, and this use case has no
 * way to set it back to false.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetTrackingShownPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke() = preferencesRepository.setTrackingShownPreference(true)

}
