/*
 * Clears the stored time of the last user booking call by setting it to null, which undoes what
 * SetTimeFlagImportOrderPreferenceUseCase stamps.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class ResetTimeFlagImportOrderPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke() = preferencesRepository.setLastUserBookingCall(null)
}
