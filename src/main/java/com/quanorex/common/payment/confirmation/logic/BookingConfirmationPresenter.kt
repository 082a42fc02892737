/*
 * Drives the confirmation screen shown after a booking payment. On attach it takes the locator and
 * surname from the issued order, or from the created order if there is none. It then requests
 * booking status, clears cached booking and trip data and promo keys, sends analytics and, unless
 * issuing failed after 3DS, records the purchase and imports the order into the complete-booking
 * cache. The navigation clicks store an InteractionState and either act at once or first show the
 * app rating dialog, and onAppRatingFinished resumes the stored action. afterAttach ends by
 * calling updateView, so redemptionFlow must be called before attach to affect the first render.
 */
package com.quanorex.common.payment.confirmation.logic

import com.google.gson.Gson
import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.responses.GetBookingStatusResponse
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.confirmation.logic.viewModels.builders.PaymentConfirmationViewModelBuilder
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationViewController
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.common.viewModels.CalendarEventsBuilder
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.HttpClientError
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.net.TripsManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookingConfirmationPresenter @Inject constructor(
        private val bookingState :BookingState,
        private val bookingManager: BookingManager,
        private val cacheService: CacheService,
        private val storageService: StorageService,
        private val paymentConfirmationViewModelBuilder: PaymentConfirmationViewModelBuilder,
        private val localizationUtils: LocalizationUtils,
        private val userManager: UserManager,
        private val newsletterRequestBuilder: NewsletterRequestBuilder,
        private val userStorageService: UserStorageService,
        val completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
        private val IBAnalyticsManager: IBAnalyticsManager,
        private val IBSalesforceMarketing: IBSalesforceMarketing,
        private val tripsManager: TripsManager,
        private val calendarEventsBuilder: CalendarEventsBuilder,
        private val gson: Gson
) : ConfirmationPresenter() {

    /**
     * Set only by redemptionFlow. When getIssueAfter3dsFailed is false, it makes updateView build
     * from the issued order alone.
     */
    private var fromRedemption: Boolean = false
    /**
     * Empty until afterAttach fills it. Check-in and my-booking navigation pass it on, and the
     * background import uses it.
     */
    var locatorAndSurname = LocatorAndSurname("", "")
    /**
     * Holds the action chosen by the last click. Each click overwrites it, and NONE makes
     * continueWithOriginalInteraction do nothing.
     */
    private var state : InteractionState = InteractionState.NONE


    override fun afterAttach() {
        super.afterAttach()

        val locator = bookingState.issueOrderResponse?.locator
            ?: bookingState.createOrderResponse.getLocator()
        // The fallback needs the created order to have a non-null, non-empty passenger list,
        // because both !! and first() throw otherwise.
        val lastName = bookingState.issueOrderResponse?.passengers?.get(0)?.personalInfo?.firstSurname
            ?: bookingState.createOrderResponse.passengers!!.first().personalInfo.firstSurname

        // Must be assigned before initCheckinStatusRequest, which reads the locator from it.
        locatorAndSurname = LocatorAndSurname(locator, lastName)

        initCheckinStatusRequest()
        clearPassengerInfoCache()

        storageService.removeAll("PROMO-CODE", "PROMO-EXPIRATION-DATE")

        // Normal bookings send a booking view. Either on-hold kind sends an on-hold view, with
        // freeOnHold telling the two apart.
        if (!bookingState.freeOnHold && !bookingState.paymentOnHold) {
            IBAnalyticsManager.sendBookingView("confirmacion pago")
        }else {
            IBAnalyticsManager.sendOnHoldView(
                    "confirmacion pago",
                            bookingState.freeOnHold
            )
        }

        // The rating timer starts only while no rating result has been stored.
        if(!userStorageService.isAppRatingShown()) {
            // start the timer for the app rating dialog
            val boo = (view as PaymentConfirmationViewController)
            boo.initTimerForRateDialog()

        }

        // Only anonymous users get the newsletter request built from the booking state.
        if (!userManager.isUserLogged()) userManager.putNewsletter(
                newsletterRequestBuilder.build(bookingState)
        )

        // When issuing failed after 3DS, purchase tracking, order import, marketing and the
        // insurance warning are all skipped. hasRequiredState accepts that case even with no
        // issued order.
        if(!bookingState.getIssueAfter3dsFailed) {

            IBAnalyticsManager.sendPurchase(bookingState)
            // On success the imported order is saved to the cache on the IO dispatcher, in a
            // coroutine launched from MainScope. The failure callback is empty, so import errors
            // leave the cache unchanged.
            tripsManager.retrieveImportOrderOnBackground(
                    locatorAndSurname.locator,
                    locatorAndSurname.surname,
                    { data ->
                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                completeBookingSearchCacheManager.save(
                                        CompleteSavedBookingSearch(
                                                data.locator,
                                                locatorAndSurname.surname,
                                                data,
                                                false
                                        )
                                )
                            }
                        }
                    },
                    { }
            )

            IBSalesforceMarketing.onBookingFinish(bookingState)

            // A null or empty warnings list shows nothing. Only the first
            // UNPAID_ALLIANZ_INSURANCE warning's description is shown.
            if(!bookingState.issueOrderResponse!!.warnings.isNullOrEmpty() && Lists.any(bookingState.issueOrderResponse!!.warnings) { input -> (input.code != null && input.code == "UNPAID_ALLIANZ_INSURANCE") }) {
                (view as PaymentConfirmationViewController).showError(bookingState.issueOrderResponse!!.warnings!!.find { input -> input.code == "UNPAID_ALLIANZ_INSURANCE" }!!.description)
            }

        }
        // Runs for every path, including the 3DS-failure path.
        updateView()
    }

    /**
     * Clears the passenger, user-bookings and user-trips cache entries so later screens load fresh
     * data after this booking.
     */
    private fun clearPassengerInfoCache() {
        cacheService.remove("BOOKING_PASSENGER_INFO_CACHE_KEY", false)
        cacheService.remove("USER_BOOKINGS_CACHE_KEY", false)
        cacheService.remove("USER_TRIPS_CACHE_KEY", false)
    }

    /**
     * Same gate as the other clicks. If a rating result is stored it navigates now; otherwise the
     * dialog decides, through onAppRatingFinished.
     */
    override fun onMyTripClick() {
        state = InteractionState.TRIP
        if(userStorageService.isAppRatingShown()) {
            continueWithOriginalInteraction()
        } else {
            (view as PaymentConfirmationViewController).showAppRatingDialog()
        }
    }

    /**
     * Does nothing when the created order has no slices. The locator comes only from the issued
     * order, and a missing locator or surname becomes an empty string.
     */
    override fun onThirdButtonClick() {
        bookingState.createOrderResponse?.order?.slices?.let {
            view?.addEventsToCalendar(
                    calendarEventsBuilder.buildFromOrderSlice(
                            bookingState.issueOrderResponse?.locator ?: "",
                            bookingState.createOrderResponse
                                    ?.passengers
                                    ?.get(0)
                                    ?.personalInfo
                                    ?.firstSurname
                                    ?: "",
                            it
                    )
            )
        }
    }

    /**
     * Same rating gate, with SEARCH leading to a new booking search.
     */
    override fun onNewSearchClick() {
        state = InteractionState.SEARCH
        if(userStorageService.isAppRatingShown()) {
            continueWithOriginalInteraction()
        } else {
            (view as PaymentConfirmationViewController).showAppRatingDialog()
        }
    }

    /**
     * Same rating gate, with BACK leading to the go-home confirmation.
     */
    override fun onBackPressed() {
        state = InteractionState.BACK
        if(userStorageService.isAppRatingShown()) {
            continueWithOriginalInteraction()
        } else {
            (view as PaymentConfirmationViewController).showAppRatingDialog()
        }
    }

    private fun onCheckinClickAction() {
        (view as PaymentConfirmationViewController).navigateToCheckin(locatorAndSurname)
    }

    private fun onMyTripClickAction() {
        (view as PaymentConfirmationViewController).navigateToMyBooking(locatorAndSurname)
    }

    private fun onNewSearchClickAction() {
        (view as PaymentConfirmationViewController).navigateToBookingStart()
    }

    /**
     * Asks before leaving. Confirming navigates home and cancelling hides the alert.
     */
    private fun onBackAction() {
        (view as PaymentConfirmationViewController).showError(
                localizationUtils.get(R.string.alert_title_info),
                localizationUtils.get(R.string.alert_message_go_home),
                { (view as PaymentConfirmationViewController).navigateToHome() },
                { hideError() }
        )
    }

    /**
     * Request errors are ignored, so a failed status call does not affect the screen.
     */
    private fun initCheckinStatusRequest() {
        bookingManager.getBookingStatus(
                locatorAndSurname.locator,
                { response: GetBookingStatusResponse -> onGetBookingStatusSuccess(response) },
                { _: HttpClientError -> })
    }

    private fun onGetBookingStatusSuccess(response: GetBookingStatusResponse) {
    }

    /**
     * RATED and DISLIKE store the shown flag, so later clicks skip the dialog. NOT_RATED continues
     * without storing it, so the next click shows the dialog again. Any other result leaves the
     * stored action pending.
     */
    override fun onAppRatingFinished(state: AppRatingDialog.FinalState) {
        if(state == AppRatingDialog.FinalState.RATED || state == AppRatingDialog.FinalState.DISLIKE) {
            userStorageService.setAppRatingShown()
            continueWithOriginalInteraction()
        } else if (state == AppRatingDialog.FinalState.NOT_RATED) {
            continueWithOriginalInteraction()
        }
    }

    /**
     * Runs the action stored by the last click, once the rating gate has been passed.
     */
    private fun continueWithOriginalInteraction() {
        when (state) {
            InteractionState.CHECKIN -> {
                onCheckinClickAction()
            }
            InteractionState.TRIP -> {
                onMyTripClickAction()
            }
            InteractionState.SEARCH -> {
                onNewSearchClickAction()
            }
            InteractionState.BACK -> {
                onBackAction()
            }
            else -> {
            }
        }
    }

    /**
     * True when an issued order exists, or when issuing failed after 3DS.
     */
    override fun hasRequiredState(): Boolean {
        return bookingState.issueOrderResponse != null || bookingState.getIssueAfter3dsFailed
    }

    /**
     * Three cases apply in order. With getIssueAfter3dsFailed set, the view is built from the
     * booking state alone. Otherwise, after redemptionFlow, it is built from the issued order with
     * false. Otherwise it is built from the booking state and whether a large-family discount was
     * chosen. Every case needs an attached view, and the redemption case also needs an issued
     * order.
     */
    fun updateView(){

        if(bookingState.getIssueAfter3dsFailed){
            this.view!!.update(paymentConfirmationViewModelBuilder.build(bookingState))
        }else if (fromRedemption) this.view!!.update(paymentConfirmationViewModelBuilder.build(bookingState.issueOrderResponse!!, false))
        else this.view!!.update(paymentConfirmationViewModelBuilder.build(bookingState, bookingState.hasSelectedLargeFamilyDiscount()))
    }

    /**
     * Must run before updateView, since it sets both the issued order and fromRedemption. A quoted
     * input is decoded as a JSON string first. For example "{\"locator\":\"X\"}" becomes
     * {"locator":"X"}.
     */
    fun redemptionFlow(redemption: String){
        // the order arrives as an escaped JSON string wrapped in quotes
        bookingState.issueOrderResponse = gson.fromJson(
                if (redemption.startsWith("\"")) gson.fromJson(redemption, String::class.java) else redemption,
                IssueOrderResponse::class.java
        )
        // Set only after parsing succeeds, so if fromJson throws, the flag stays false.
        fromRedemption = true

    }
}
