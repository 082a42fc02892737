/*
 * Turns a digital boarding response into one MMBViewModel.DigitalBoardingViewModel, which holds an
 * icon resource, localized title and subtitle, and in one case an extra line. build reads only the
 * first segment. If onePassengerAndSegment() is true and that segment's first passenger has an
 * air-check status, buildAirCheckAllowed picks the card from that status. Otherwise the segment's
 * overall status chooses one of three fixed cards. Both methods keep no state and work only on
 * their arguments.
 */
package com.quanorex.common.digitalBoarding

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModel

object DigitalBoardingViewModelBuilder {

    fun build(
        localizationUtils: LocalizationUtils,
        digitalBoarding: DigitalBoardingResponse
    ) : MMBViewModel.DigitalBoardingViewModel {
        // Only the first segment is read. An empty segment list leaves main null, which sends both
        // the status and the passenger check below to their fallbacks.
        val main = digitalBoarding.digitalBoardings.segments.firstOrNull()
        // Unknown or missing codes fall back to UNDEFINED
        val digitalBoardingStatus = try {
            // valueOf needs an exact, case-sensitive entry name, so a null status or code becomes
            // an empty string that throws and lands in the catch.
            DigitalBoardingModel.DigitalBoardingStatus.valueOf(main?.status?.code ?: "")
        } catch (e: Exception) {
            DigitalBoardingModel.DigitalBoardingStatus.UNDEFINED
        }

        // Only its presence is tested here; the code inside it is matched later in
        // buildAirCheckAllowed.
        val status = main?.passengers?.firstOrNull()?.airCheckStatus

        // The air-check branch is tried first, so a single passenger with an air-check status gets
        // a status card even when the segment reports ONLINE_DOCUMENTATION_NOT_ALLOWED or UNKNOWN.
        return if(digitalBoarding.onePassengerAndSegment() && status != null) {
            buildAirCheckAllowed(localizationUtils, digitalBoarding)
        } else if(digitalBoardingStatus == DigitalBoardingModel.DigitalBoardingStatus.ONLINE_DOCUMENTATION_NOT_ALLOWED) {
            // This is the only variant with a fourth text, the 72h notice.
            MMBViewModel.DigitalBoardingViewModel(
                R.drawable.ic_note,
                localizationUtils[R.string.title_digital_boarding],
                localizationUtils[R.string.label_mmb_aircheck_verify_requiredDoc],
                localizationUtils[R.string.label_mmb_aircheck_prior_72h]
            )
        } else if(digitalBoardingStatus ==  DigitalBoardingModel.DigitalBoardingStatus.UNKNOWN) {
            MMBViewModel.DigitalBoardingViewModel(
                R.drawable.ic_note,
                localizationUtils[R.string.label_consult_documentation_status],
                localizationUtils[R.string.label_aircheck_enter_track_number],
            )
        }
        else {
            // Reached for UNDEFINED and every other segment status, giving the generic title and
            // subtitle.
            MMBViewModel.DigitalBoardingViewModel(
                R.drawable.ic_note,
                localizationUtils[R.string.title_digital_boarding],
                localizationUtils[R.string.subtitle_digital_boarding],
            )
        }
    }

    /**
     * Relies on build having checked that the first segment's first passenger exists. Called
     * otherwise, first() on an empty segment or passenger list would throw NoSuchElementException.
     */
    private fun buildAirCheckAllowed(
        localizationUtils: LocalizationUtils,
        digitalBoarding: DigitalBoardingResponse
    ): MMBViewModel.DigitalBoardingViewModel {
        // Unlike build, a code with no matching entry name yields null here instead of throwing.
        val airCheckStatus = DigitalBoardingModel.AirCheckStatus.entries.find {
            it.name ==  digitalBoarding.digitalBoardings.segments.first().passengers?.first()?.airCheckStatus?.code
        }
        // Because this when is an expression over the enum, it must cover every entry, so adding
        // an AirCheckStatus forces a new branch here. null and UNDEFINED share the generic card.
        return when (airCheckStatus) {
            DigitalBoardingModel.AirCheckStatus.UNDEFINED,
            null -> {
                MMBViewModel.DigitalBoardingViewModel(
                    R.drawable.ic_note,
                    localizationUtils[R.string.title_digital_boarding],
                    localizationUtils[R.string.subtitle_digital_boarding],
                )
            }
            DigitalBoardingModel.AirCheckStatus.DOC_REVIEWED,
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_OK -> {
                MMBViewModel.DigitalBoardingViewModel(
                    R.drawable.ic_tick_circle_green,
                    localizationUtils[R.string.label_aircheck_status],
                    localizationUtils[R.string.label_aircheck_verified_documentation]
                )
            }
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_KO -> {
                MMBViewModel.DigitalBoardingViewModel(
                    R.drawable.ic_ko_gray,
                    localizationUtils[R.string.label_aircheck_status],
                    localizationUtils[R.string.label_mmb_aircheck_doc_notok]
                )
            }
            DigitalBoardingModel.AirCheckStatus.DOCUMENTATION_NOT_UPLOADED -> {
                MMBViewModel.DigitalBoardingViewModel(
                    R.drawable.ic_alert,
                    localizationUtils[R.string.label_aircheck_status],
                    localizationUtils[R.string.label_required_aircheck_documentation]
                )
            }
            DigitalBoardingModel.AirCheckStatus.CLOSED,
            DigitalBoardingModel.AirCheckStatus.CLOSED_BY_AGENT,
            DigitalBoardingModel.AirCheckStatus.REQUEST_CANCELLED -> {
                MMBViewModel.DigitalBoardingViewModel(
                    R.drawable.ic_ko_gray,
                    localizationUtils[R.string.label_aircheck_status],
                    localizationUtils[R.string.label_mmb_aircheck_doc_closed]
                )
            }
            DigitalBoardingModel.AirCheckStatus.PENDING,
            DigitalBoardingModel.AirCheckStatus.DOC_SENT -> {
                MMBViewModel.DigitalBoardingViewModel(
                    R.drawable.ic_clock_red,
                    localizationUtils[R.string.label_aircheck_status],
                    localizationUtils[R.string.label_mmb_aircheck_checking_doc]
                )
            }
        }
    }
}
