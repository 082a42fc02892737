/*
 * Drives the confirmation screen shown after paying in the MMB flow, reading all data from the
 * shared TripsState. On attach it picks a view model from the issue response, a fallback built
 * from the held order, or the pay-and-issue response, re-caches the completed booking search on
 * the IO dispatcher and sends an analytics view. The new-search, my-trip and back actions record
 * an InteractionState and then either continue at once or show the app-rating dialog.
 * onAppRatingFinished resumes the recorded action. The calendar button skips that gating.
 */
package com.quanorex.common.payment.confirmation.logic

import com.quanorex.android.R
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.confirmation.logic.viewModels.BookingConfirmationViewModel
import com.quanorex.common.payment.confirmation.logic.viewModels.builders.PaymentConfirmationViewModelBuilder
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.common.viewModels.CalendarEventsBuilder
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.entities.Flow
import com.quanorex.core.services.orm.responses.entities.create.BookingReference
import com.quanorex.core.services.orm.responses.entities.create.OrderPassenger
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MMBConfirmationPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val paymentConfirmationViewModelBuilder: PaymentConfirmationViewModelBuilder,
    private val completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val calendarEventsBuilder: CalendarEventsBuilder
) :
    ConfirmationPresenter() {

    /**
     * The screen can attach when the retrieved order exists together with either kind of issue
     * response, or when the issue-after-3DS-failure flag is set on its own.
     */
    override fun hasRequiredState(): Boolean {
        return (tripsState.retrieveOrderResponse != null && (tripsState.issueOrderResponse != null || tripsState.payAndIssueResponse != null)) || tripsState.getIssueAfter3dsFailed
    }

    override fun afterAttach() {
        super.afterAttach()
        // Only the ON_HOLD flow uses issueOrderResponse or the 3DS fallback and refreshes the
        // cache; every other flow builds from payAndIssueResponse.
        if (tripsState.flow == Flow.ON_HOLD) {

            // Re-cache the booking search with the now completed order
            MainScope().launch {
                // The old cached entry for this locator is deleted before the new one, holding the
                // completed order, is saved, so the cache keeps the current order for that
                // locator.
                withContext(Dispatchers.IO) {
                    completeBookingSearchCacheManager.delete(tripsState.locator)
                    completeBookingSearchCacheManager.save(
                        CompleteSavedBookingSearch(
                            tripsState.locator,
                            tripsState.surname,
                            tripsState.retrieveOrderResponse!!,
                            false
                        )
                    )
                }
            }

            // When issuing after 3DS did not fail, the builder's view model comes from the issue
            // response; otherwise a fallback model is built by hand.
            if (!tripsState.getIssueAfter3dsFailed) {
                view?.update(
                    paymentConfirmationViewModelBuilder.build(
                        tripsState.issueOrderResponse!!,
                        false
                    )
                )
            } else {
                // Issuing after 3DS failed, so there is no issue response. The order already held
                // gives the locator and email, as in the booking flow.
                view?.update(
                    BookingConfirmationViewModel(
                        locator = tripsState.locator,
                        email = tripsState.firstPassengerEmail ?: "",
                        passengerResidentConfirmationStatuses = emptyList(),
                        isLargeFamily = false,
                        insuranceNumber = null
                    )
                )
            }

        } else {
            view?.update(paymentConfirmationViewModelBuilder.build(tripsState.payAndIssueResponse))
        }

        // The analytics tag follows the retrieved order's isOnHold flag rather than
        // tripsState.flow, so the two checks are separate decisions.
        if (tripsState.retrieveOrderResponse!!.isOnHold){
            ibAnalyticsManager.sendMMBView("confirmacion pago OH")
        }else{
            ibAnalyticsManager.sendMMBView("confirmacion pago")
        }
    }

    /**
     * Holds the action waiting behind the rating dialog. It stays NONE until a gated button is
     * pressed, so a rating result before that navigates nowhere.
     */
    private var state: ConfirmationPresenter.InteractionState =
        ConfirmationPresenter.InteractionState.NONE

    /**
     * New search, my trip and back share one pattern: record the intent, then continue directly if
     * the rating dialog was already shown, or show it and wait for onAppRatingFinished.
     */
    override fun onNewSearchClick() {
        state = ConfirmationPresenter.InteractionState.SEARCH
        if (userStorageService.isAppRatingShown()) {
            continueWithOriginalInteraction()
        } else {
            view?.showAppRatingDialog()
        }
    }

    /**
     * Not gated by the rating dialog and leaves state untouched; the calendar events come from the
     * locator, surname and slices of the retrieved order.
     */
    override fun onThirdButtonClick() {
        view?.addEventsToCalendar(
            calendarEventsBuilder.build(
                tripsState.locator,
                tripsState.surname,
                tripsState.retrieveOrderResponse!!.order.slices
            )
        )
    }

    override fun onMyTripClick() {
        state = ConfirmationPresenter.InteractionState.TRIP
        if (userStorageService.isAppRatingShown()) {
            continueWithOriginalInteraction()
        } else {
            view?.showAppRatingDialog()
        }
    }

    /**
     * RATED and DISLIKE store the shown flag, so later gated actions skip the dialog. NOT_RATED
     * continues without storing it, so the dialog returns on the next gated action. Any other
     * state does nothing and the user stays on this screen.
     */
    override fun onAppRatingFinished(state: AppRatingDialog.FinalState) {
        when (state) {
            AppRatingDialog.FinalState.RATED -> {
                userStorageService.setAppRatingShown()
                continueWithOriginalInteraction()
            }
            AppRatingDialog.FinalState.NOT_RATED -> {
                continueWithOriginalInteraction()
            }
            AppRatingDialog.FinalState.DISLIKE -> {
                userStorageService.setAppRatingShown()
                continueWithOriginalInteraction()
            }
            else -> {}
        }
    }

    /**
     * Replays the recorded intent: SEARCH opens booking start, TRIP opens my booking with the
     * trip's locator and surname, and BACK asks for confirmation before leaving.
     */
    private fun continueWithOriginalInteraction() {
        when (state) {
            ConfirmationPresenter.InteractionState.SEARCH -> {
                view?.navigateToBookingStart()
            }
            ConfirmationPresenter.InteractionState.BACK -> {
                onBackAction()
            }
            ConfirmationPresenter.InteractionState.TRIP -> {
                view?.navigateToMyBooking(LocatorAndSurname(tripsState.locator, tripsState.surname))
            }
            ConfirmationPresenter.InteractionState.CHECKIN -> {
                view?.navigateToCheckin(getLocatorAndSurnameFromOrderResponse(tripsState.issueOrderResponse))
            }
            ConfirmationPresenter.InteractionState.NONE -> {}
        }
    }

    /**
     * Reads the first booking reference and the first passenger's first surname. If the response
     * is null or either value is missing, the result is empty strings. For example, reference
     * "ABC123" with a null surname yields ("", "").
     */
    private fun getLocatorAndSurnameFromOrderResponse(response: IssueOrderResponse?): LocatorAndSurname {
        if (response == null) return LocatorAndSurname("", "")
        val bookingRef: BookingReference? = response.order?.bookingReferences?.get(0)
        val passenger: OrderPassenger? = response.passengers?.get(0)

        val locator: String? = bookingRef?.reference
        val surname: String? = passenger?.personalInfo?.firstSurname

        return if (locator != null && surname != null) {
            LocatorAndSurname(locator, surname)
        } else {
            LocatorAndSurname("", "")
        }
    }

    /**
     * Back does not leave directly. An info alert is shown: the first callback navigates home, and
     * the second hides the alert and keeps the user here.
     */
    private fun onBackAction() {
        view?.showError(
            localizationUtils.get(R.string.alert_title_info),
            localizationUtils.get(R.string.alert_message_go_home),
            { _ -> view?.navigateToHome() },
            { _ -> hideError() })
    }

    override fun onBackPressed() {
        // Recording BACK means that once the rating dialog finishes,
        // continueWithOriginalInteraction shows the go-home alert instead of dropping the back
        // press.
        state = ConfirmationPresenter.InteractionState.BACK
        if (userStorageService.isAppRatingShown()) {
            continueWithOriginalInteraction()
        } else {
            view?.showAppRatingDialog()
        }
    }

}
