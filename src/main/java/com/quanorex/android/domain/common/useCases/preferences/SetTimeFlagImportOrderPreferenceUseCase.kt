/*
 * Stamps the last user booking call with the current time in epoch milliseconds, read at each
 * call, and ResetTimeFlagImportOrderPreferenceUseCase clears the same value by setting it to null.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.time.Instant
import javax.inject.Inject

class SetTimeFlagImportOrderPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke() =
        preferencesRepository.setLastUserBookingCall(Instant.now().toEpochMilli())
}
