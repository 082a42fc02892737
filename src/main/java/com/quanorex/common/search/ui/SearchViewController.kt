/*
 * Defines what the search screen's view must offer its presenter. update renders a prebuilt
 * SearchViewModel. The other methods each route to a destination or show a dialog or share
 * chooser, with the data that screen needs passed in as arguments.
 */
package com.quanorex.common.search.ui

import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.common.search.logic.viewmodel.SearchViewModel
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.ui.base.BaseViewController

interface SearchViewController : BaseViewController {

    /**
     * Names the two text inputs; they match the ids, LOCATOR and SURNAME, that
     * SearchViewModelBuilder gives its locator and surname fields.
     */
    enum class Id {
        SURNAME,
        LOCATOR
    }

    /**
     * Updates the [SearchViewModel]
     *
     * @param viewModel the [SearchViewModel] that is going to update the view
     */
    fun update(viewModel: SearchViewModel)

    fun navigateToFlightChanges()
    /**
     * All arguments have defaults, so a bare call opens check-in with no preloaded info, no free
     * passenger data and no waiting-list error.
     */
    fun navigateToCheckin(
        checkInInfoModel: CheckInInfoModel? = null,
        passengerFreeInformation: PassengerFreeInformation? = null,
        waitingListError: Boolean = false
    )
    /**
     * Overloaded: this version passes the air shuttle check-in model, while the no-argument
     * version below opens the same route without one.
     */
    fun navigateToCheckinAirShuttle(airShuttleCKI: AirShuttleCKIModel)
    fun navigateToCheckinAirShuttle()
    fun navigateToMMBAirShuttle(airShuttle: AirShuttleModel)
    fun navigateToMMBAirShuttle()
    fun navigateToMMB()
    fun navigateToMMBOnHold()
    fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge)
    fun navigateToDuplicateSurname(errorMessage: String, surname: String, checkinId: String)
    /**
     * The caller passes in the step to continue with once the user accepts; dialogViewModel
     * carries what the dialog shows.
     */
    fun showConsentRequiredDialog(dialogViewModel: FareWarningDialogViewModel, onAccept: () -> Unit)
    fun showLondonAirportInAppMessage()
    fun showShareSelector(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String,
        surname: String
    )
    fun reloadTrips()
    fun navigateToMMBWeb(url: String)

}
