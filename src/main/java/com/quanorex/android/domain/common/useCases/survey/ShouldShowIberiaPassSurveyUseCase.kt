/*
 * Decides whether the wrap-up satisfaction survey should be shown. It combines a remote feature
 * flag, the completion date stored in the survey repository and an optional reset date from remote
 * configuration.
 */
package com.quanorex.android.domain.common.useCases.survey

import com.quanorex.android.domain.common.repository.survey.SurveyRepository
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class ShouldShowIberiaPassSurveyUseCase @Inject constructor(
    private val remoteConfiguration: RemoteConfiguration,
    private val surveyRepository: SurveyRepository
) : UseCaseInterface {

    operator fun invoke(): Boolean {
        // When this flag is off, the method returns false, whatever dates are stored.
        val fromRemoteConfig = remoteConfiguration.bool(RemoteConfigurationsKeys.CSAT_WRAP_UP.key)

        if (fromRemoteConfig) {

            // Check if not completed yet and if is null is not complete
            if (surveyRepository.getCompletedTimeSurvey() == null) {
                // A survey that has never been completed is always shown while the flag is on.
                return true
            }

            // A blank reset value becomes null, which leads to false, so an already completed
            // survey is not shown again.
            val resetDate = remoteConfiguration.string(RemoteConfigurationsKeys.CSAT_WRAP_UP_RESET.key).takeIf { it.isNotBlank() }

            // Check if exist RC
            return resetDate?.let { dateFromRemoteConfig ->
                toLocalDateFormatted(dateFromRemoteConfig)?.let { dateLocalFromRemoteConfig ->

                    val dateNow = LocalDate.now()

                    // As an example, if the survey was completed before the reset date and today
                    // is on or after that date, it is shown again. Completing it on or after the
                    // reset date, or a reset date that is still in the future, keeps it hidden.
                    val needsToCompleteAgain =
                        dateNow >= dateLocalFromRemoteConfig && dateLocalFromRemoteConfig > surveyRepository.getCompletedTimeSurvey()

                    needsToCompleteAgain
                } ?: false
            } ?: false
        }
        return false
    }

    /**
     * Parses year-month-day text. Empty or unparseable input returns null, and the caller treats
     * that as "do not show".
     */
    private fun toLocalDateFormatted(stringDate: String): LocalDate? {
        return if (stringDate.isNotEmpty()) {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                LocalDate.parse(stringDate, formatter)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
}
