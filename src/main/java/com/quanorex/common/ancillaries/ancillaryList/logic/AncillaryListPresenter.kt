/*
 * Drives the ancillaries list screen for the booking, check-in and trips flows, reading and
 * writing one shared SuitableForAncillariesState that other screens also change. On attach it
 * either goes straight to payment when no ancillary is available, or draws the list and runs
 * flow-specific checks; on reattach it fetches the ancillaries summary again when the state's
 * update flag is set. In check-in, submit starts a chain of manager calls that report back through
 * the listener methods here: payment methods, then boarding passes, then additional information,
 * ending in the payment screen or the boarding pass download. The hasSomethingToPay field carries
 * the choice between those two endings across the callbacks. buildPaymentDataBridge collects
 * contact, route and on-hold data for each flow type into the object handed to the payment screen,
 * and the on-hold methods offer, record and confirm a pre-reservation option before payment.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic

import android.app.Dialog

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.remoteconfig.RemoteConfiguration
import com.quanorex.android.common.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.common.state.PriceBreakdownSharedState
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.entities.order.OnHoldOption
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.ui.viewControllers.AncillaryListViewController
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.services.listeners.GetAncillariesSummaryListener
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The presenter implements all five listener interfaces and passes itself as the callback to the
 * managers, so the override methods below are reached only through those asynchronous calls.
 */
class AncillaryListPresenter(
    private val suitableForAncillariesState: SuitableForAncillariesState,
    private val ancillaryListViewModelBuilder: AncillaryListViewModelBuilder,
    private val ancillariesManager: AncillariesManager,
    private val userStorageService: UserStorageService,
    private val checkinManager: CheckinManager,
    private val localizationUtils: LocalizationUtils,
    private val suitableForPaymentManager: SuitableForPaymentManager,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val currencyUtils: CurrencyUtils,
    private val getPointsSummaryUseCase: GetPointsSummaryUseCase,
    private val summaryPointsInfoBuilder: SummaryPointsInfoBuilder,
    private val bookingManager: BookingManager,
    private val remoteConfiguration: RemoteConfiguration

) : BasePresenter<AncillaryListViewController>(), GetSeatMapListener, GetBoardingPassesListener,
    GetAdditionalInformationListener, GetPaymentMethodsListener, GetAncillariesSummaryListener {

    /**
     * getAviosInfo launches on the main dispatcher, so its writes to the shared singleton and its
     * hideLoading call happen on the main thread.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Read from remote configuration on every access, so a changed remote value applies the next
     * time the seats screen is opened.
     */
    private val isSeatMapEnable: Boolean
        get() = remoteConfiguration.bool(RemoteConfigurationsKeys.SEAT_MAP.key)

    /**
     * Preconditions: ancillariesResponse must already be set (hasRequiredState checks the same
     * field), and outside booking so must ancillariesSummaryResponse. Either missing value makes a
     * !! below throw.
     */
    override fun afterAttach() {
        if (!suitableForAncillariesState.isBooking) {
            // The summary's issue country becomes the payment issuing country.
            // buildPaymentDataBridge throws without it, and onSubmitClick and onSuccess
            // dereference it with !!.
            val issueCountry =
                suitableForAncillariesState.ancillariesSummaryResponse!!.getIssueCountry()
            suitableForAncillariesState.currentPaymentIssuingCountry = issueCountry
        }
        // Cleared on every attach, so afterReattach fetches again only if another screen sets the
        // flag after this point.
        suitableForAncillariesState.ancillariesUpdateNeeded = false
        val ancillariesResponse = suitableForAncillariesState.ancillariesResponse!!
        // With nothing on offer the list is never drawn. The loading indicator is shown and the
        // payment screen is opened directly.
        if (!ancillariesResponse.isAnyAvailable) {
            showLoading()
            view?.navigateToPaymentScreen(buildPaymentDataBridge())
        } else {
            if (suitableForAncillariesState.isBooking) {
                // Runs asynchronously. The list below is drawn at once and does not wait for the
                // points summary.
                getAviosInfo()
            }
            showAncillaryList()
            // Can show the one-time registration toast in the booking flow.
            checkResultRegister()
            if (suitableForAncillariesState.isCheckin) {
                // The cast depends on isCheckin being true only for a CheckinState; any other
                // combination would throw ClassCastException here.
                val acceptedSegments =
                    (suitableForAncillariesState as CheckinState).acceptedSegments
                // The warning only lets the user dismiss it. onSubmitClick repeats the same check
                // and refuses to continue while any accepted segment still requires a seat
                // purchase.
                if (acceptedSegments.any { segmentPassengerSeatSelection -> segmentPassengerSeatSelection.requireSeatPurchase() }) {
                    view?.showError(
                        localizationUtils.get(R.string.alert_early_checkin_seat_warn),
                        Dialog::dismiss
                    )
                }
            }
            if (suitableForAncillariesState.isBooking)
                IBAnalyticsManager.sendQuantumEvent(
                    442,
                    "",
                    Analytics.FlowViews.BOOKING
                )
        }
    }

    /**
     * At most one view event is sent, chosen in the order check-in, booking, trips; with none of
     * the flags set only the impressions can fire, and those only on the first launch.
     */
    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        if (suitableForAncillariesState.isCheckin) {
            IBAnalyticsManager.sendCheckinView("ancillaries")
        } else if (suitableForAncillariesState.isBooking) {
            IBAnalyticsManager.sendBookingView("ancillaries")
        } else if (suitableForAncillariesState.isTrips) {
            IBAnalyticsManager.sendMMBView("ancillaries")
        }
        if (firstLaunch)
            IBAnalyticsManager.sendAnalyticsImpressions(suitableForAncillariesState)
    }

    /**
     * Pending Tealium events are dropped before anything else. Booking refreshes through
     * onSuccess, which fetches payment methods before onGetPaymentMethodsSuccess redraws the list.
     * Other flows redraw directly from the summary. On failure only the loading indicator is
     * hidden, so the list already shown stays as it was.
     */
    override fun afterReattach() {
        IBAnalyticsManager.deleteTealiumEventsPending()
        if (suitableForAncillariesState.isBooking && suitableForAncillariesState.ancillariesUpdateNeeded
        ) {
            showLoading()
            // The method reference routes the summary to onSuccess, which stores it and chains
            // into getPaymentMethods with this presenter as the listener.
            ancillariesManager.getAncillariesSummary(
                suitableForAncillariesState.flowId,
                ::onSuccess, { hideLoading() }, this
            )
            suitableForAncillariesState.ancillariesUpdateNeeded = false
        } else if (suitableForAncillariesState.ancillariesUpdateNeeded) {
            suitableForAncillariesState.ancillariesUpdateNeeded = false
            showLoading()
            ancillariesManager.getAncillariesSummary(
                suitableForAncillariesState.flowId, {
                    suitableForAncillariesState.ancillariesSummaryResponse = it
                    showAncillaryList()
                    hideLoading()
                }, { hideLoading() }, this
            )
        } else {
            // Nothing to refresh, so the view model is rebuilt from the current state. Edits made
            // on a sub-screen that only touched the state still show up.
            showAncillaryList()
        }
    }

    /**
     * Shows the registration success toast once. It fires only for a booking with a registration
     * intent that has not failed, and clearing isRegisterIntent stops it from showing again on a
     * later attach.
     */
    private fun checkResultRegister() {
        if (suitableForAncillariesState.isBooking &&
            (suitableForAncillariesState as BookingState).isRegisterIntent &&
            !(suitableForAncillariesState as BookingState).isRegisterFailed
        ) {
            var msg =
                localizationUtils.get(com.quanorex.android.R.string.label_success_register_booking)
            // Locale.ROOT makes the uppercase result independent of the device language, so it is
            // not affected by locale-specific case rules.
            msg = msg.uppercase(Locale.ROOT)
            view?.showToast(
                msg,
                null,
                false
            )
            (suitableForAncillariesState as BookingState).isRegisterIntent = false
        }
    }


    /**
     * Trips with an empty pending list does nothing, and check-in is blocked while a seat purchase
     * is pending. Check-in then either fetches additional information (something to pay) or
     * payment methods, whose listener callbacks continue the flow. Booking and trips with items
     * open payment directly. The checkout event is sent as soon as the request or navigation
     * starts, not when it completes.
     */
    fun onSubmitClick() {
        // The == true comparison means a null summary or null pending list does not return here,
        // so trips then opens the payment screen.
        if (suitableForAncillariesState is TripsState && (suitableForAncillariesState as TripsState).ancillariesSummaryResponse?.pendingPaymentItems?.isEmpty() == true) {
            return
        }
        if (suitableForAncillariesState is CheckinState && suitableForAncillariesState.acceptedSegments.any { it.requireSeatPurchase() }) {
            view?.showError(
                localizationUtils.get(R.string.alert_early_checkin_seat_warn),
                Dialog::dismiss
            )
            return
        }

        if (suitableForAncillariesState is CheckinState) {
            showLoading()
            // hasSomethingToPay is set before the request so that
            // onGetAdditionalInformationSuccess chooses the payment screen.
            if (suitableForAncillariesState.ancillariesSummaryResponse?.pendingPaymentItems?.isNotEmpty() == true) {
                hasSomethingToPay = true
                checkinManager.getAdditionalInformationForPassengers(
                    suitableForAncillariesState.flowId,
                    suitableForAncillariesState.passengers.map { it.id }, this
                )
            } else {
                // This call ends in either onGetPaymentMethodsSuccess, which redraws the list, or
                // onGetPaymentMethodsNothingToPay, which continues to boarding passes.
                suitableForPaymentManager.getPaymentMethods(
                    suitableForAncillariesState.flowId,
                    suitableForAncillariesState.currentPaymentIssuingCountry!!, this
                )
            }
        } else {
            view?.navigateToPaymentScreen(buildPaymentDataBridge())
        }

        if (suitableForAncillariesState.ancillariesSummaryResponse != null) {
            IBAnalyticsManager.sendCheckout(suitableForAncillariesState.isBooking)
        }
    }

    /**
     * Shared between onSubmitClick and the callbacks. It is set to true only in the check-in
     * pending-items branch and to false only in onGetPaymentMethodsNothingToPay; it starts false.
     */
    private var hasSomethingToPay = false

    /**
     * Besides building the bridge, this sets priceBreakdownFlow on the shared state as a side
     * effect. It throws IllegalStateException for a state that is none of the three flow types, or
     * when the payment issuing country is null.
     */
    private fun buildPaymentDataBridge(): PaymentDataBridge {
        // Only a booking with a chosen onHoldOptionId gets an option. It is looked up by id among
        // the first offer's on-hold options, and the result is null when nothing matches.
        val onHoldOptionData =
            (suitableForAncillariesState as? BookingState)?.onHoldOptionId?.let { optionId ->
                (suitableForAncillariesState as? BookingState)?.fareResponse?.offers?.firstOrNull()?.onHoldOptions?.firstOrNull {
                    it.onHoldOptionId == optionId
                }
            }
        // Booking pays by orderId, while check-in and trips pay by flowId. Any other state type
        // throws before the bridge is built.
        val paymentFlow = when (suitableForAncillariesState) {
            is BookingState ->
                PaymentFlow.Issue(
                    (suitableForAncillariesState as BookingState).orderId
                )
            is CheckinState -> PaymentFlow.PayAndIssue(
                suitableForAncillariesState.flowId
            )
            is TripsState -> PaymentFlow.PayAndIssueMMB(
                suitableForAncillariesState.flowId
            )
            else -> throw IllegalStateException()
        }
        val userInfo = userStorageService.getUserInfo()
        // True when any passenger's name and surname both equal the stored user's, ignoring case;
        // for example, a passenger "ANA" matches a stored name "Ana".
        val isUserWhoIsLoggedIn =
            suitableForAncillariesState.passengers.any {
                it.name.equals(
                    userInfo?.name,
                    true
                ) && it.surname.equals(userInfo?.surname, true)
            }

        // For a matched check-in passenger, the stored phone is used, and an empty stored phone
        // falls back to the first additional-information entry's disruption contact. ifEmpty
        // covers only "", so a null stored phone stays null. Other check-in passengers use the
        // disruption contact, booking uses contactData, and trips gets null.
        val phone = if (isUserWhoIsLoggedIn && suitableForAncillariesState is CheckinState) {
            userStorageService.getUserInfo()?.phone?.ifEmpty {
                (suitableForAncillariesState as CheckinState).additionalInformationResponse?.firstOrNull()?.disruptionContact?.phone?.number
            }
        } else if (suitableForAncillariesState is CheckinState) {
            (suitableForAncillariesState as CheckinState).additionalInformationResponse?.firstOrNull()?.disruptionContact?.phone?.number
        } else {
            (suitableForAncillariesState as? BookingState)?.contactData?.phoneNumber
        }
        // Same source order as the phone number above, applied to the country calling code.
        val phoneCode = if (isUserWhoIsLoggedIn && suitableForAncillariesState is CheckinState) {
            userStorageService.getUserInfo()?.phoneCode?.ifEmpty {
                (suitableForAncillariesState as CheckinState).additionalInformationResponse?.firstOrNull()?.disruptionContact?.phone?.countryCode?.code
            }
        } else if (suitableForAncillariesState is CheckinState) {
            (suitableForAncillariesState as CheckinState).additionalInformationResponse?.firstOrNull()?.disruptionContact?.phone?.countryCode?.code
        } else {
            (suitableForAncillariesState as? BookingState)?.contactData?.phoneCode?.code
        }
        // Trips and any other state map to MMB here, while onShowBasket maps an unknown state to
        // NONE.
        suitableForAncillariesState.priceBreakdownFlow =
            if (suitableForAncillariesState is CheckinState) {
                PriceBreakdownFlow.CHECKIN
            } else if (suitableForAncillariesState is BookingState) {
                PriceBreakdownFlow.BOOKING
            } else PriceBreakdownFlow.MMB
        // Route: booking takes the first slice's first-segment departure and last-segment arrival;
        // check-in prefers the first outward segment and falls back to the first return segment;
        // trips uses the first slice; anything missing becomes "". Round trip means more than one
        // slice, or any return segment in check-in. Check-in calls passengers.first(), which
        // throws on an empty list. The phone prefix loses "+", so "+44" becomes "44". The on-hold
        // time limit is converted to the device's default zone and requires timeLimits to be
        // non-null. isFreeOnHold is true only for a total of exactly 0.0.
        return PaymentDataBridge(
            flowId = suitableForAncillariesState.flowId,
            orderItemsIds = suitableForAncillariesState.orderItems,
            contactInfo = PaymentDataBridge.ContactInfo(
                email = suitableForAncillariesState.firstPassengerEmail.orEmpty(),
                name = when (suitableForAncillariesState) {
                    is BookingState -> (suitableForAncillariesState as BookingState).createOrderResponse?.passengers?.firstOrNull()?.personalInfo?.firstName
                    is CheckinState -> (suitableForAncillariesState as CheckinState).passengers.first().name
                    else -> (suitableForAncillariesState as? TripsState)?.retrieveOrderResponse?.passengers?.firstOrNull()?.personalInfo?.name
                },
                surname = when (suitableForAncillariesState) {
                    is BookingState -> (suitableForAncillariesState as BookingState).createOrderResponse?.passengers?.firstOrNull()?.personalInfo?.firstSurname
                    is CheckinState -> (suitableForAncillariesState as CheckinState).passengers.first().surname
                    else -> (suitableForAncillariesState as? TripsState)?.retrieveOrderResponse?.passengers?.firstOrNull()?.personalInfo?.surname
                },
                phonePrefix = phoneCode?.replace("+", ""),
                phoneNum = phone,
                secondSurname = (suitableForAncillariesState as? BookingState)?.createOrderResponse?.passengers?.firstOrNull()?.personalInfo?.lastSurname
            ),
            country = suitableForAncillariesState.currentPaymentIssuingCountry
                ?: throw IllegalStateException("Missing country code"),
            departure = when (suitableForAncillariesState) {
                is BookingState -> (suitableForAncillariesState as BookingState).createOrderResponse.order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code
                    ?: ""
                is CheckinState -> (suitableForAncillariesState as CheckinState).outwardSegments.firstOrNull()?.departure?.airportCode
                    ?: ((suitableForAncillariesState as CheckinState).returnSegments.firstOrNull()?.departure?.airportCode
                        .orEmpty())
                else -> (suitableForAncillariesState as? TripsState)?.retrieveOrderResponse?.order?.slices?.firstOrNull()?.departure?.code
                    ?: ""
            },
            arrival = when (suitableForAncillariesState) {
                is BookingState -> (suitableForAncillariesState as BookingState).createOrderResponse.order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code
                    ?: ""
                is CheckinState -> (suitableForAncillariesState as CheckinState).outwardSegments.firstOrNull()?.arrival?.airportCode
                    ?: ((suitableForAncillariesState as CheckinState).returnSegments.firstOrNull()?.arrival?.airportCode
                        ?: "")
                else -> (suitableForAncillariesState as? TripsState)?.retrieveOrderResponse?.order?.slices?.firstOrNull()?.arrival?.code
                    ?: ""
            },
            isRoundTrip = when (suitableForAncillariesState) {
                is BookingState -> (suitableForAncillariesState as BookingState).createOrderResponse.order.slices.size > 1
                is CheckinState -> (suitableForAncillariesState as CheckinState).returnSegments.isNotEmpty()
                is TripsState -> ((suitableForAncillariesState as TripsState).retrieveOrderResponse?.order?.slices?.size ?: 0) > 1
                else -> false
            },
            flowType = when (suitableForAncillariesState) {
                is CheckinState -> PriceBreakdownFlow.CHECKIN.name
                is BookingState -> PriceBreakdownFlow.BOOKING.name
                is TripsState -> PriceBreakdownFlow.MMB.name
                else -> PriceBreakdownFlow.NONE.name
            },
            paymentFlow = paymentFlow,
            onHoldOption = onHoldOptionData?.let { onHoldOption ->
                OnHoldOption(
                    id = onHoldOption.onHoldOptionId,
                    hours = onHoldOption.hours,
                    timeLimits = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(onHoldOption.timeLimits!!.toInstant().millis),
                        ZoneId.systemDefault()
                    ),
                    referenceCity = City(
                        onHoldOption.referenceCity.code,
                        Country(onHoldOption.referenceCity.countryCode),
                        onHoldOption.referenceCity.countryCode,
                        onHoldOption.referenceCity.description,
                        null
                    )

                )
            },
            partnerDiscount = suitableForAncillariesState.selectedDiscount?.discountId,
            isLargeFamilyDiscountSelected = (suitableForAncillariesState as? BookingState)?.hasSelectedLargeFamilyDiscount()
                ?: false,
            avios = userStorageService.getUserAviosAmount(),
            isOptedOutNewsletter = (suitableForAncillariesState as? BookingState)?.isOptedOutNewsletter ?: false,
            isRegisterFailed = (suitableForAncillariesState as? BookingState)?.isRegisterFailed ?: false,
            passengers = (suitableForAncillariesState as? BookingState)?.createOrderResponse?.passengers?.associate { it.passengerId to it.personalInfo.fullName() },
            isFreeOnHold = onHoldOptionData?.price?.total == 0.0
        )
    }

    /**
     * Reached from the check-in submit path and from onSuccess after a booking refresh. The stored
     * response supplies the currency that offerOnHold uses to format prices.
     */
    override fun onGetPaymentMethodsSuccess(response: GetPaymentMethodsResponse) {
        suitableForAncillariesState.paymentMethodsResponse = response
        hideLoading()
        if (suitableForAncillariesState.isBooking) {
            getAviosInfo()
        }
        showAncillaryList()
    }

    /**
     * Clearing the flag makes the final additional-information callback open the boarding pass
     * download. The loading indicator started in onSubmitClick stays up until that callback.
     */
    override fun onGetPaymentMethodsNothingToPay() {
        hasSomethingToPay = false
        checkinManager.getBoardingPasses(suitableForAncillariesState.flowId, this)
    }

    /**
     * The boarding pass response is stored first, then additional information is requested for
     * every passenger id in the state.
     */
    override fun onGetBoardingPassesSuccess(response: GetBoardingPassesMethodsResponse) {
        suitableForAncillariesState.boardingPassesMethodsResponse = response
        checkinManager.getAdditionalInformationForPassengers(
            suitableForAncillariesState.flowId,
            suitableForAncillariesState.passengers.map { traveler -> traveler.id }, this
        )
    }

    /**
     * The response is stored before the bridge is built, so buildPaymentDataBridge can use its
     * disruption contact phone as the fallback for check-in contact details.
     */
    override fun onGetAdditionalInformationSuccess(
        response: GetAdditionalInformationResponse?,
        passengerId: String
    ) {
        hideLoading()
        suitableForAncillariesState.additionalInformationResponse = response
        if (hasSomethingToPay) {
            view?.navigateToPaymentScreen(buildPaymentDataBridge())
        } else {
            view?.navigateToBoardingPassDownload()
        }
    }

    /**
     * The check-in session for this flowId is deleted before navigating back. The cast requires a
     * CheckinState.
     */
    fun navigateToCheckinStart() {
        checkinManager.deleteSession(suitableForAncillariesState.flowId)
        view?.navigateToCheckinStart((suitableForAncillariesState as CheckinState).getLocatorAndSurname())
    }

    /**
     * Expiry from any of the listeners is handled the same way as onCheckinExpired.
     */
    override fun onExpired(error: HttpClientError) {
        onCheckinExpired()
    }

    /**
     * The whole view model is rebuilt from the shared state on every call; nothing from earlier
     * builds is kept here.
     */
    private fun showAncillaryList() {
        val viewModel = ancillaryListViewModelBuilder.build(suitableForAncillariesState)
        view?.showAncillaryList(viewModel)
    }

    private fun onBaggageClick(isSpecialBaggage: Boolean) {
        view?.navigateToBaggageAncillaryView(isSpecialBaggage)
    }
    private fun onInsuranceAncillaryClick() {
        view?.navigateToInsuranceAncillaryView()
    }
    /**
     * Both responses must be non-null or the !! throws. onGetSeatMapSuccess navigates with the
     * same arguments.
     */
    private fun onSeatsAncillaryClick() {
        view?.navigateToSeatsAncillary(
            suitableForAncillariesState.ancillariesResponse!!,
            suitableForAncillariesState.ancillariesSummaryResponse!!,
            isSeatMapEnable
        )
    }

    private fun onFlexibilityClicked() {
        view?.navigateToFlexibilityAncillaryView()
    }

    /**
     * With no preorder ancillary the URL passed on is an empty string.
     */
    private fun onSpecialMealsClicked(isProposal: Boolean) {
        view?.navigateToSpecialMealsAncillaryView(
            isProposal,
            suitableForAncillariesState.ancillariesResponse?.preorderAncillary?.externalUrl.orEmpty()
        )
    }

    private fun onPriorityBoardingClicked() {
        view?.navigateToPriorityBoardingAncillaryView()
    }

    /**
     * The seat map is stored in the shared state before navigating, so the seats screen can read
     * it from there.
     */
    override fun onGetSeatMapSuccess(segmentId: String, getSeatMapResponse: GetSeatMapResponse) {
        hideLoading()
        suitableForAncillariesState.seatMapResponse = getSeatMapResponse
        view?.navigateToSeatsAncillary(
            suitableForAncillariesState.ancillariesResponse!!,
            suitableForAncillariesState.ancillariesSummaryResponse!!,
            isSeatMapEnable
        )
    }

    /**
     * The cast assumes the error is an HttpClientError; any other ErrorResponse throws
     * ClassCastException.
     */
    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse) {
        view?.showError(errorResponse as HttpClientError)
    }

    /**
     * For check-in, paymentMethodsResponse is cleared and the locator and surname are passed on.
     * Every other flow gets null.
     */
    override fun onCheckinExpired() {
        hideLoading()
        if (suitableForAncillariesState is CheckinState) {
            suitableForAncillariesState.paymentMethodsResponse = null
            view?.onCheckinSessionExpired((suitableForAncillariesState as CheckinState).getLocatorAndSurname())
        } else {
            view?.onCheckinSessionExpired(null)
        }
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view?.showError(error)
    }

    /**
     * The three listed codes are handled specially: the first shows the seat warning, and the
     * other two open the boarding pass download anyway. Every other code shows the generic service
     * error.
     */
    override fun onGetBoardingPassesFailure(error: DefaultErrorResponse) {
        view?.hideLoading()
        when (error.getFirstErrorCode()) {
            "PAC_BPM_9014" -> {
                view?.showError(
                    localizationUtils.get(R.string.alert_early_checkin_seat_warn),
                    Dialog::dismiss
                )
            }
            "PAC_BPM_9017",
            "PAC_BPM_9022" -> {
                view?.navigateToBoardingPassDownload()
            }
            else -> {
                view?.showError(localizationUtils.get(R.string.alert_message_service_error))
            }
        }
    }

    /**
     * Stores the refreshed summary, then requests payment methods; the result comes back through
     * onGetPaymentMethodsSuccess. Requires a payment issuing country to be set already.
     */
    private fun onSuccess(response: AncillariesSummaryResponse) {
        suitableForAncillariesState.ancillariesSummaryResponse = response
        suitableForPaymentManager.getPaymentMethods(
            suitableForAncillariesState.flowId,
            suitableForAncillariesState.currentPaymentIssuingCountry!!, this
        )
    }

    /**
     * The flow is recorded even when the arrow is hidden; navigation to the price breakdown
     * happens only when the arrow is visible.
     */
    fun onShowBasket(breakdownArrowVisible: Boolean) {
        suitableForAncillariesState.priceBreakdownFlow =
            if (suitableForAncillariesState is CheckinState) {
                PriceBreakdownFlow.CHECKIN
            } else if (suitableForAncillariesState is BookingState) {
                PriceBreakdownFlow.BOOKING
            } else if (suitableForAncillariesState is TripsState) {
                PriceBreakdownFlow.MMB
            } else PriceBreakdownFlow.NONE
        if (breakdownArrowVisible) view?.navigateToPriceBreakdown()
    }

    /**
     * Matches the !! on ancillariesResponse in afterAttach.
     */
    override fun hasRequiredState() = suitableForAncillariesState.ancillariesResponse != null

    fun onDeleteOrder() {
        bookingManager.deleteOrder(suitableForAncillariesState.flowId)
    }

    /**
     * Maps the type string to a navigation. Both baggage types share one screen, told apart by the
     * special flag. An unknown type does nothing.
     */
    fun onAncillaryClick(type: String) {
        when (type) {
            "SPECIAL_EQUIPMENT" -> {
                onBaggageClick(true)
            }
            "INSURANCE" -> {
                onInsuranceAncillaryClick()
            }
            "BAGGAGE" -> {
                onBaggageClick(false)
            }
            "PREORDER" -> {
                (view as AncillaryListViewController).openURLInWebview(
                    suitableForAncillariesState.ancillariesResponse!!.preorderAncillary!!.externalUrl
                )
            }
            "SPECIAL_MEALS" -> {
                // The proposal variant is chosen only when both the preorder and special meals
                // ancillaries are available; for example, special meals alone passes false.
                onSpecialMealsClicked(suitableForAncillariesState.ancillariesResponse?.preorderAncillary?.isAvailable() == true && suitableForAncillariesState.ancillariesResponse?.specialMealsAncillary?.isAvailable() == true)
            }
            "PRIORITY_BOARDING" -> {
                onPriorityBoardingClicked()
            }
            "SEAT" -> {
                onSeatsAncillaryClick()
            }
            "FLEXIBILITY_ON_DEMAND" -> {
                onFlexibilityClicked()
            }
        }
    }

    /**
     * Returns false once an on-hold option has been chosen (paid or free) or when the first offer
     * has no options. Otherwise it shows the dialog with one or two buttons and returns true. A
     * priced option needs paymentMethodsResponse for its currency, and an option of 24 hours gets
     * the 24h clock icon while any other value, such as 48, gets the 72h icon.
     */
    fun offerOnHold(): Boolean {
        return if (suitableForAncillariesState.paymentOnHold ||
            suitableForAncillariesState.freeOnHold
        ) {
            false
        } else {
            val onHoldOptionsList = (suitableForAncillariesState as BookingState)
                .fareResponse.firstOffer.onHoldOptions

            if (!onHoldOptionsList.isNullOrEmpty()) {
                val item = onHoldOptionsList.first()
                val firstOption = FieldViewModel(
                    id = item.onHoldOptionId,
                    hint =
                    if (item.price.total == 0.0) {
                        localizationUtils.get(R.string.button_onhold_option_free)
                    } else {
                        // A null total is formatted as 0.0 instead of failing.
                        val total = item.price.total ?: 0.0
                        localizationUtils
                            .get(R.string.label_prereserve_for).replace(
                                "{{price}}",
                                currencyUtils.getAsString(total, suitableForAncillariesState.paymentMethodsResponse!!.currency)
                            )
                    },
                    value =
                    if (item.hours == 24) {
                        R.drawable.ic_clock_24h
                    } else {
                        R.drawable.ic_clock_72h
                    },
                    true,
                    true,
                    true,
                    false
                )

                // A second button exists only when there are at least two options; options after
                // the second are never offered.
                val secondOption = if (onHoldOptionsList.size < 2) {
                    null
                } else {
                    val item = onHoldOptionsList[1]
                    FieldViewModel(
                        id = item.onHoldOptionId,
                        hint =
                        if (item.price.total == 0.0) {
                            localizationUtils.get(R.string.button_onhold_option_free)
                        } else {
                            val total = item.price.total ?: 0.0
                            localizationUtils
                                .get(R.string.label_prereserve_for).replace(
                                    "{{price}}",
                                    currencyUtils.getAsString(total, suitableForAncillariesState.paymentMethodsResponse!!.currency)
                                )
                        },
                        value =
                        if (item.hours == 24) {
                            R.drawable.ic_clock_24h
                        } else {
                            R.drawable.ic_clock_72h
                        },
                        true,
                        true,
                        true,
                        false
                    )
                }
                // Only two buttons are filled; the third control is passed as null.
                val bottomControlsViewModel = BottomControlsViewModel(
                    button1 = firstOption,
                    button2 = secondOption,
                    null
                )
                (view as AncillaryListViewController).showOnHoldDialog(bottomControlsViewModel = bottomControlsViewModel)
                true
            } else {
                false
            }
        }
    }

    /**
     * An unknown id or a missing options list returns without changing anything. A positive total
     * sets paymentOnHold and exactly 0.0 sets freeOnHold; a null total sets neither, since it
     * becomes 0.0 for the first test and is not equal to 0.0 in the second. Either flag makes
     * offerOnHold return false afterwards.
     */
    fun onHoldOptionSelected(id: String?) {
        val onHoldOptions =
            (suitableForAncillariesState as BookingState).fareResponse.offers.first().onHoldOptions
        val item = onHoldOptions?.firstOrNull { it.onHoldOptionId == id } ?: return
        if ((item.price.total ?: 0.0) > 0.0) {
            suitableForAncillariesState.paymentOnHold = true
        } else if (item.price.total == 0.0) {
            suitableForAncillariesState.freeOnHold = true
        }

        (suitableForAncillariesState as BookingState).onHoldOptionId = item.onHoldOptionId
        showLoading()
        suitableForPaymentManager.modifyOnHold(
            suitableForAncillariesState.flowId,
            success = {
                hideLoading()
                view?.navigateToPaymentScreen(buildPaymentDataBridge())
            },
            failure = {
                hideLoading()
                (view as AncillaryListViewController).showError(it)
            }
        )
    }

    /**
     * Callers invoke this only in the booking flow, and the cast throws for any other state. The
     * request is published to the PriceBreakdownSharedState singleton before the call, so the
     * price breakdown can read it even if the call fails.
     */
    private fun getAviosInfo() {
        showLoading()
        launch(coroutineDispatcher) {
            val summaryPointsRequest = summaryPointsInfoBuilder.build((suitableForAncillariesState as BookingState))

            PriceBreakdownSharedState.getInstance().summaryPointsRequest =
                summaryPointsRequest

            // getOrNull gives null on failure, in which case any passengerAviosInfo stored earlier
            // is kept unchanged.
            val getPointsSummaryListener = getPointsSummaryUseCase(summaryPointsRequest).getOrNull()
            if (getPointsSummaryListener != null) {
                PriceBreakdownSharedState.getInstance()
                    .passengerAviosInfo = getPointsSummaryListener
            }
            hideLoading()
        }
    }
}
