/*
 * Drives the More screen. On attach it sends the model built by MoreViewModelBuilder to the
 * MoreViewController and logs the flow view. Item clicks are routed by ItemType to view
 * navigation, web pages or analytics events. For DRAVINO it finds the next saved booking and asks
 * TripsManager for a token, with this presenter as the DravinoTokenListener. onGetTokenSuccess or
 * onGetTokenFailed then hides the loading shown before the request, shows a message or dialog, and
 * rebuilds the view. Every view call goes through view?, so it does nothing while no view is
 * attached.
 */
package com.quanorex.common.more.logic

import android.content.Intent
import com.quanorex.IberiaApp
import com.quanorex.android.R.string
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.core.net.Environment
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.useCases.preferences.GetCurrencyPreferenceUseCase
import com.quanorex.common.more.logic.viewModels.MoreItemViewModel.ItemType
import com.quanorex.common.more.logic.viewModels.builders.MoreViewModelBuilder
import com.quanorex.common.more.ui.MoreViewController
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.common.net.listeners.DravinoTokenListener
import com.quanorex.trips.common.net.responses.DravinoTokenResponse
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Presenter for the More Screen.
 */
class MorePresenter @Inject constructor(
        private val moreViewModelBuilder: MoreViewModelBuilder,
        private val dmpEventLogger: DMPEventLogger,
        analyticsManager: IBAnalyticsManager,
        private val localizationUtils: LocalizationUtils,
        private val tripsManager: TripsManager,
        private val dateUtils: DateUtils,
        private val completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
        private val getCurrencyPreferenceUseCase: GetCurrencyPreferenceUseCase
) : BasePresenter<MoreViewController>(), DravinoTokenListener {

    /**
     * Holds the injected analytics manager; all analytics calls below use this property name.
     */
    private val IBAnalyticsManager = analyticsManager

    /**
     * The view gets a freshly built model both before and after the flow view is logged, since
     * updateView builds again.
     */
    override fun afterAttach() {
        super.afterAttach()

        view?.update(moreViewModelBuilder.build())

        IBAnalyticsManager.sendFlowView(Analytics.FlowViews.MORE, "mas opciones")

        updateView()
    }

    override fun hasRequiredState() = true

    /**
     * The interval is handled as seconds, and the when branches are checked in order. 172800 gives
     * 172800 / 3600 / 24 = 2 days. 86400 matches the first range and reads as 1 day. 259199
     * truncates to 2 days. 3700 goes to the hours and minutes text. Zero, negative values and
     * anything above 259200 show the plain unavailable alert. If there is neither an interval nor
     * a token, no message is shown, but loading is still hidden and the view rebuilt.
     */
    override fun onGetTokenSuccess(tokenResponse: DravinoTokenResponse) {
        hideLoading()
        val timeInterval = tokenResponse?.timeInterval?.toInt()
        if (timeInterval != null) {
            when {
                timeInterval in 86400..259200 -> {
                    val days = timeInterval / 3600 / 24
                    view?.showError(localizationUtils.get(string.alert_dravino_not_available_days)
                            .replace("{{days}}", days.toString()))
                }
                timeInterval in 1..86400 -> {
                    view?.showError(localizationUtils.get(string.alert_dravino_not_available_time)
                            .replace("{{hours}}", dateUtils.getHoursFromSeconds(timeInterval))
                            .replace("{{minutes}}", dateUtils.getMinutesFromSeconds(timeInterval)))
                }
                else -> {
                    view?.showError(localizationUtils.get(string.alert_dravino_unavailable))
                }
            }
        } else if (tokenResponse?.token != null) {
            // Shows a two-button dialog. The first button dismisses it and opens Dravino with the
            // token. The second button only dismisses it.
            view?.showError(null, localizationUtils.get(string.alert_message_dravino),
                    { dialog ->
                        dialog.dismiss()
                        view?.launchDravino(tokenResponse.token)
                    },
                    { dialog -> dialog.dismiss() })
        }
        updateView()
    }

    override fun onGetTokenFailed(errors: DefaultErrorResponse) {
        hideLoading()
        view?.showError(errors)
        updateView()
    }

    /**
     * Inside the is-check, the smart cast lets the first call bind to the showError overload for
     * DefaultErrorResponse, the same one onGetTokenFailed uses.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        if (error is DefaultErrorResponse) {
            view?.showError(error)
        } else {
            view?.showError(error)
        }
    }

    fun updateView() {
        view?.update(moreViewModelBuilder.build())
    }

    fun onMoreItemClick(itemType: ItemType) {
        // Only a currency preference of exactly "GB" maps to "gb"; any other value maps to "us".
        // Only the CO2 branch uses this market.
        val market: String = when {
            getCurrencyPreferenceUseCase() == "GB" -> "gb"
            else -> "us"
        }
        when (itemType) {
            ItemType.BOARDING_PASSES -> {
                view?.navigateToBoardingPasses()
            }
            ItemType.HOTELS -> {
                view?.openHotelsWebsite()
                dmpEventLogger.clearAttributes()
                        .trackPage("hoteles")
                // The external link is sent as the event label, after the DMP page hit has been
                // tracked with cleared attributes.
                IBAnalyticsManager.sendInteractionEvent("Mas opciones", "enlaces externos", "hoteles",
                        "https://www.booking.com/index.html?aid=BOOKING_AFFILIATE_ID&label=apptravel-link-BOOKING_AFFILIATE_ID-click")
            }
            ItemType.CARS -> {
                view?.openCarsWebsite()
                dmpEventLogger.clearAttributes()
                        .trackPage("coches")
                IBAnalyticsManager.sendInteractionEvent("Mas opciones", "enlaces externos", "coches",
                        localizationUtils.get(string.url_rent_a_car))
            }
            ItemType.BAG_ON_BOARD -> {
                view?.navigateToBagOnBoard()
            }
            ItemType.TYPEFORM -> {
                // The page is started from the application context rather than an activity, hence
                // the new-task flag.
                IberiaWebActivityStarter.startWithFlags(IberiaApp.getContext(), TYPEFORM_FEEDBACK_URL,
                        Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ItemType.DRAVINO -> {
                // Loading is shown only when a booking exists. It is hidden in either token
                // callback, both of which receive this presenter as listener.
                getUpcomingFlight()?.let { flight ->
                    showLoading()
                    tripsManager.getDravinoToken(flight.first, flight.second
                            , this)
                } ?: run {
                    view?.showError(localizationUtils.get(string.alert_dravino_no_reservation))
                }

            }
            ItemType.LEGAL -> {
                view?.navigateToLegal()
            }
            ItemType.CO2 -> {
                IberiaWebActivityStarter.startWithFlags(IberiaApp.getContext(),
                        localizationUtils.get(string.label_more_module_CO2_url).replace("{{market}}", market),
                        Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ItemType.CHATBOT -> {
                val locale = localizationUtils.getCurrentLocale().language
                val isProd = Environment.Environments.PROD == Environment.currentEnvironment
                // Because && binds tighter than ||, any locale other than "en" or "es" gets the
                // production URL in every environment; for example, "fr" on a dev build gets
                // CHATBOT_URL_PROD. "es" gets CHATBOT_URL_DEV only outside production.
                val url = when {
                    isProd && locale == "en" -> CHATBOT_URL_PROD_EN
                    locale == "en" -> CHATBOT_URL_PRE_EN
                    isProd && locale == "es" || locale != "es" -> CHATBOT_URL_PROD
                    else -> CHATBOT_URL_DEV
                }
                view?.openChatbot(url)
                IBAnalyticsManager.sendInteractionEvent("Mas opciones", "enlaces externos", "ibot", "")
            }
            ItemType.SMARTVEL -> {
                // Uses the current language only if it is one of the six supported; for example,
                // "de" falls back to "en".
                var appLocale = "en"
                val currentLocale = localizationUtils.getCurrentLocale().language
                val locales = listOf("en", "es", "ca", "pt", "fr", "it")
                if (locales.contains(currentLocale)) {
                    appLocale = currentLocale
                }
                view?.navigateToSmartVel(appLocale)
            }
            ItemType.VOUCHER -> view?.navigateToVouchers()
        }
    }

    // Earliest saved booking (one per locator) whose arrival is still in the future
    private fun getUpcomingFlight(): Pair<String, String>? = runBlocking {
        // runBlocking holds the calling click handler until the cache read finishes. distinctBy
        // keeps the first cached entry for each locator before sorting, so later duplicates are
        // dropped whatever their dates. sortedBy places null arrival dates first.
        val bookings = completeBookingSearchCacheManager.getSavedBookings()
                .map { Triple(it.locator, it.surname, it.importOrder.arrivalDate) }
                .distinctBy { it.first }
                .sortedBy { it.third }
        // Since the list is in ascending arrival order, the first match is the earliest arrival
        // still in the future. Past and null dates are skipped; if none qualifies, the result is
        // null.
        bookings.find {
            it.third != null && it.third!!.isAfterNow
        }?.let {
            // Locator and surname, in the order getDravinoToken takes them.
            it.first to it.second
        }
    }

    /**
     * Web addresses for the feedback form and the chatbot. The chatbot branch picks one per
     * environment and language.
     */
    companion object {
        private const val TYPEFORM_FEEDBACK_URL = "https://survey.example/to/FORM_ID?"
        private const val CHATBOT_URL_PROD_EN = "https://assistant.example/pro-en?mobile=true"
        private const val CHATBOT_URL_PRE_EN = "https://assistant.example/pre-en?mobile=true"
        private const val CHATBOT_URL_PROD = "https://assistant.example/pro?mobile=true"
        private const val CHATBOT_URL_DEV = "https://assistant.example/dev?mobile=true"
    }
}
