/*
 * Decides whether to show the tracking alert: it does only when tracking is not accepted and the
 * alert has not yet been marked shown.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class ShouldShowTrackingAlertUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(): Boolean {
        // A null stored value counts as not shown.
        val isAlready = preferencesRepository.getTrackingShownPreference() == true

        return when {
            preferencesRepository.getTrackingPreference() == true -> {
                // When tracking is already accepted, the shown flag is set here, so later calls
                // return false without rewriting it.
                if (!isAlready) preferencesRepository.setTrackingShownPreference(true)
                false
            }

            else -> {
                !isAlready
            }
        }
    }
}
