/*
 * Declares the calls a check-in screen for choosing passengers and segments must answer. These
 * cover rendering passenger and segment lists, the check-in button's state and label, aircheck and
 * agreement information, and navigation to the following screens. It holds no state, and each
 * implementation decides how every call is shown.
 */
package com.quanorex.checkin.results.ui

import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.ui.base.CheckinBaseViewController
import com.quanorex.core.ui.dialogs.AircheckDialogViewModel

interface PassengersAndSegmentsViewController : CheckinBaseViewController {

    fun showMigrationFormAccess()


    fun navigateToBoardingPassMethodSelectorView()
    fun hideAgreementText(dangerousText: CharSequence?, healthText: CharSequence?)
    fun showPassengers(passengers: List<CheckinPassengerViewModel>)
    fun showSegments(segments: List<CheckinSegmentViewModel>, isAircheck: Boolean)
    fun setSubmitText(text: String)
    fun enableCheckinButton()
    fun disableCheckinButton()
    /**
     * showButton is nullable here and in navigateToHealthStatement, so callers may pass no value.
     */
    fun navigateToDangerousAgreementView(showButton: Boolean?)
    fun navigateToHealthStatement(showButton: Boolean?)
    fun navigateToAncillariesList()
    fun navigateToApis()
    fun navigateToOnlyGenderApis()
    fun updateAircheckMessage(noRestriction: Boolean)
    fun checkAllSegmentAndPassengerChecks()
    /**
     * Takes the exact sets of segments and passengers to mark as checked, while
     * checkAllSegmentAndPassengerChecks takes no arguments.
     */
    fun checkSelectedSegmentAndPassengers(selectedSegments: Set<CheckinSegment>, selectedPassengers: Set<CheckinPassenger>)
    fun showAircheck(mustShow: Boolean)
    fun navigateToUpgradingView()
    fun navigateToCheckinContactInfo()
    fun navigateToPassengerFillData(selectedPassengerId: String)
    fun navigateToMigrationInfo(origin: String, destination: String)
    fun showAircheckDialog(aircheckDialogViewModel: AircheckDialogViewModel)
    fun showTracingUSA(viewModel : FareWarningDialogViewModel)
    fun showDigitalBoarding(digitalBoarding: String)

}
