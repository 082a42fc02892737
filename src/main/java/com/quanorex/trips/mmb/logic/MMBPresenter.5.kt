package com.quanorex.trips.mmb.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MMBPresenter constructor(
    private val tripsState: TripsState,
    private val dateUtils: DateUtils,
    private val localizationUtils: LocalizationUtils,
    private val getInvoiceDetailsUseCase: GetInvoiceDetailsUseCase,
    private val remoteConfiguration: RemoteConfiguration
) : BasePresenter<MMBViewController>(), GetSecurityInformationListener, ExpirableListener {

    private fun getInvoicesDetails() {
        // Loading is shown before the launch and hidden in each result branch, ahead of navigating
        // or showing the error.
        view?.showLoading()
        // The presenter itself acts as the coroutine scope
        launch(Dispatchers.Main) {
            val result = getInvoiceDetailsUseCase.execute(tripsState.getFlowId())
            if (result is Either.Success) {
                view?.hideLoading()
                view?.navigateToInvoiceRequest(tripsState.getFlowId(), result.data)
            }
            if (result is Either.Failure) {
                view?.hideLoading()
                view?.showError()
            }
        }
    }

    /**
     * Requires tripsState.retrieveOrderResponse to be set; every !! below throws if the order has
     * not been loaded.
     */
    private fun shareBooking() {
        emitAnalyticEvent(AnalyticsEvent.OnShareButtonClicked)
        var domain =
            localizationUtils.get(R.string.url_share_mmb)
        // Locator and surname fill the share URL template; both placeholders are replaced wherever
        // they appear.
        domain = domain.replace("{{locator}}", tripsState.locator).replace(
            "{{surname}}",
            tripsState.surname
        )

        // Missing first-slice airports fall back to empty text rather than failing the share.
        // isManyStops counts slices, not stops: two slices give true.
        view?.shareBooking(
            isWithImageEnabled = remoteConfiguration.bool(RemoteConfigurationsKeys.INSTAGRAM_SHARE.key),
            url = domain,
            textToShare = createTextToShare(tripsState.retrieveOrderResponse!!),
            shareObject = ShareUiModel(
                carrierName = "Iberia".asUiText(),
                airlineLogo = DrawableUtils.getCarrierLogoFromString("ib"),
                departureAirPortCode = (tripsState.retrieveOrderResponse!!.order.firstDepartureAirportInFirstSlice?.code
                    ?: "").asUiText(),
                departureAirPortCity = (tripsState.retrieveOrderResponse!!.order.firstDepartureAirportInFirstSlice?.city?.description
                    ?: "").asUiText(),
                arrivalAirPortCode = (tripsState.retrieveOrderResponse!!.order.lastArrivalAirportInFirstSlice?.code
                    ?: "").asUiText(),
                arrivalAirPortCity = (tripsState.retrieveOrderResponse!!.order.lastArrivalAirportInFirstSlice?.city?.description
                    ?: "").asUiText(),
                isManyStops = tripsState.retrieveOrderResponse!!.order.slices.size > 1
            )
        )
    }

    private fun createTextToShare(retrieveOrderResponse: RetrieveOrderResponse): String {

        val template =
            localizationUtils.get(R.string.label_share_template_booking)
        // String.replace substitutes every occurrence of each placeholder; any placeholder in the
        // template that is not listed here stays as literal text.
        return template.replace(
            "{{locator}}", retrieveOrderResponse.locator
        ).replace(
            "{{departureCode}}", retrieveOrderResponse.departureCode
        ).replace(
            "{{departureCity}}", retrieveOrderResponse.departureCity
        ).replace(
            "{{arrivalCity}}", retrieveOrderResponse.arrivalCity
        ).replace(
            "{{arrivalCode}}", retrieveOrderResponse.arrivalCode
        ).run {
            // A missing arrival date likewise blanks "{{arrivalDate}}".
            if (retrieveOrderResponse.arrivalDate != null) replace(
                "{{arrivalDate}}",
                dateUtils.getDayMonthAndHourFromDate(retrieveOrderResponse.arrivalDate!!)
            ) else {
                replace("{{arrivalDate}}", "")
            }
        }.run {
            // A missing departure date blanks its placeholder, so no raw "{{departureDate}}"
            // reaches the shared text.
            if (retrieveOrderResponse.departureDate != null) replace(
                "{{departureDate}}",
                dateUtils.getDayMonthAndHourFromDate(retrieveOrderResponse.departureDate!!)
            ) else {
                replace("{{departureDate}}", "")
            }
        }

    }

}
