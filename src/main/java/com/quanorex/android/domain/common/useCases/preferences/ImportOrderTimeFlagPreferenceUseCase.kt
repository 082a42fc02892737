/*
 * True when at least 12 hours have passed since the stored last booking call, or when none is
 * stored.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

class ImportOrderTimeFlagPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(): Boolean {
        val currentTime = Instant.now()
        val lastCallTime = preferencesRepository.getLastUserBookingCall()?.let {
            Instant.ofEpochMilli(it.toLong())
        }

        return if(lastCallTime != null) {
            // toHours truncates, so 11h59m gives 11 and false. A future stored time gives a
            // negative value and false.
            val timeDifference = Duration.between(lastCallTime, currentTime).toHours()
            timeDifference >= 12L
        } else {
            true
        }
    }
}
