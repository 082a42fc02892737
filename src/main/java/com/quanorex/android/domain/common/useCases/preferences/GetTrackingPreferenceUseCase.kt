/*
 * Returns the stored tracking preference unchanged. Null passes through, so callers must tell
 * "unset" apart from false.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetTrackingPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(): Boolean? = preferencesRepository.getTrackingPreference()
}
