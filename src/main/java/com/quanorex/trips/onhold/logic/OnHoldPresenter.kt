/*
 * Drives the screen for an order on hold, reading and writing the shared TripsState throughout. On
 * attach it derives a selected discount for partner vouchers, renders the view model, starts
 * loading payment methods into paymentMethods and records analytics. Purchasing starts at
 * checkCheckout, which either goes straight to continuePurchase or shows an express sheet. The
 * Google Pay path runs continueGooglePay, then the view's Google Pay launch, then
 * finalizeGooglePayment, and ends in continuePurchase, which builds PaymentDataBridge and a price
 * breakdown and navigates to payment. Cancelling passes this presenter to TripsManager as
 * DeleteOnHoldOrderListener, whose success callback removes the locally saved order.
 */
package com.quanorex.trips.onhold.logic

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.ExpressCheckoutAction
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.android.domain.common.useCases.payment.CheckExpressCheckoutAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalytics
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalyticsEvent
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.listeners.DeleteOnHoldOrderListener
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.analytics.buildCabin
import com.quanorex.trips.common.analytics.buildFareFamily
import com.quanorex.trips.common.analytics.buildFlightStatus
import com.quanorex.trips.common.analytics.buildFlights
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldCountdown
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldViewModelBuilder
import com.quanorex.trips.onhold.ui.OnHoldViewController

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnHoldPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val bookingState: BookingState,
    private val onHoldViewModelBuilder: OnHoldViewModelBuilder,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val dateUtils: DateUtils,
    private val deleteSavedOrderUseCase: DeleteSavedOrderUseCase,
    private val userStorageService: UserStorageService,
    private val getPointsSummaryUseCase: BuildAndGetPointsSummaryUseCase,
    private val priceBreakdownHelper: PriceBreakdownHelper,
    private val parameterService: ParameterService,
    private val issuePaymentUseCase: PostIssuePaymentUseCase,
    private val paymentAFOPPaymentDetailUseCase: PostAFOPPaymentDetailUseCase,
    private val paymentMethodsUseCase: GetPaymentMethodsUseCaseLegacy,
    private val expressCheckoutAvailabilityUseCase: CheckExpressCheckoutAvailabilityUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val expressCheckoutAnalytics: ExpressCheckoutAnalytics,
) : BasePresenter<OnHoldViewController>(), DeleteOnHoldOrderListener {

    /**
     * Stays null until the load started in afterAttach succeeds, and stays null if that load
     * fails. checkCheckout, continueGooglePay and finalizeGooglePayment all read it, so they
     * depend on that load having finished.
     */
    var paymentMethods: AvailablePaymentMethods? = null

    override fun afterAttach() {
        super.afterAttach()

        // Only a voucher whose type string is exactly PARTNER turns into a selectedDiscount. It is
        // set before build(tripsState) runs below, so the build sees it.
        if (tripsState.retrieveOrderResponse?.order?.voucherDiscount?.type == "PARTNER") {
            val voucherDiscount = tripsState.retrieveOrderResponse!!.order!!.voucherDiscount!!
            // Maps the type string onto the enum by name and falls back to VOUCHER when no
            // constant matches. A PARTNER result takes the partnerId as discount id; any other
            // result takes the voucherId.
            val discountType = Discount.DiscountType.entries
                .firstOrNull { it.name == voucherDiscount.type }
                ?: Discount.DiscountType.VOUCHER
            val discountId = if (discountType == Discount.DiscountType.PARTNER)
                voucherDiscount.partnerId
            else
                voucherDiscount.voucherId
            val discountAmount = voucherDiscount.amount
            // A missing description becomes an empty string, so SelectedDiscount always gets a
            // non-null text.
            val discountDescription = voucherDiscount.description ?: ""

            tripsState.selectedDiscount = SelectedDiscount(
                discountType = discountType,
                discountId = discountId,
                remaining = discountAmount,
                description = discountDescription
            )
        }

        view?.update(onHoldViewModelBuilder.build(tripsState))

        // Runs on Main so the loading indicator and the assignment to paymentMethods happen on the
        // UI thread. Both outcomes hide the loading indicator, but only success stores the result.
        launch(Dispatchers.Main) {
            showLoading()
            // A missing import model gives an empty flowId and an empty country rather than
            // skipping the request.
            val params = GetPaymentMethodsUseCaseLegacy.Params(
                flowId = tripsState.importOrderModel?.flowId.orEmpty(),
                country = tripsState.importOrderModel?.contextMetadata?.country.orEmpty()
            )
            paymentMethodsUseCase(params).onSuccess {
                hideLoading()
                paymentMethods = it
            }.onFailure {
                hideLoading()
            }
        }
        // Google Pay is initialised straight away, without waiting for the payment method load
        // above to finish.
        view?.initGooglePay(tripsState.importOrderModel?.contextMetadata?.country.orEmpty(), true)


        // The flow is initialised before any parameters are added, and the view event is sent only
        // after all the order parameters below are in place.
        IBAnalyticsManager.initFlow(Analytics.FlowViews.MMB)

        // The order parameters are added only when a retrieved order exists; the view event is
        // sent either way.
        tripsState.retrieveOrderResponse?.let {
            IBAnalyticsManager.addParam(
                AnalyticsParameters.MARKET_EP2,
                it.contextMetadata?.country
            )
            IBAnalyticsManager.addParam(
                AnalyticsParameters.FLIGHT_HAUL_EP12,
                it.order.flightRatio
            )
            IBAnalyticsManager.addParam(AnalyticsParameters.CABIN_EP16, it.order.slices.buildCabin())
            IBAnalyticsManager.addParam(AnalyticsParameters.CURRENCY_EP97, it.order.price?.currency)
            IBAnalyticsManager.addParam(
                AnalyticsParameters.OPERATOR_EP15,
                it.order.bookingReferences.firstOrNull()?.provider
            )
            IBAnalyticsManager.addParam(
                AnalyticsParameters.FLIGHT_STATUS_EP_114,
                it.order.slices.buildFlightStatus()
            )
            IBAnalyticsManager.addParam(
                AnalyticsParameters.FARE_FAMILY_EP17,
                it.buildFareFamily()
            )
            IBAnalyticsManager.addParam(AnalyticsParameters.FLIGHTS_EP14, it.order.slices.buildFlights())
        }

        val analyticsEvent = "resumen viaje oh"

        IBAnalyticsManager.sendViewEvent(analyticsEvent)
    }

    /**
     * The remote flag is checked first; when it is off, the express checkout use case is never
     * called and purchase goes straight to the standard path. When the flag is on, the !! on
     * paymentMethods throws if the afterAttach load has not succeeded.
     */
    fun checkCheckout(expressCheckoutAvailable: Boolean) {
        if (remoteConfiguration.bool(RemoteConfigurationsKeys.EXPRESS_CHECKOUT.key)) {
            when(
                expressCheckoutAvailabilityUseCase.execute(
                    CheckExpressCheckoutAvailabilityUseCase.Input(
                        flow = AncillaryFlow.BOOKING,
                        paymentMethods = paymentMethods!!,
                        isGooglePayReady = expressCheckoutAvailable
                    )
                )
            ) {
                ExpressCheckoutAction.ProceedToStandardCheckout -> continuePurchase()
                // ShowModal shows the express sheet only when the on-hold feature is also active;
                // otherwise it falls back to the standard purchase just like
                // ProceedToStandardCheckout.
                ExpressCheckoutAction.ShowModal -> {
                    if (isFeatureActivated(Features.EXPRESS_CHECKOUT_ONHOLD)) {
                        expressCheckoutAnalytics.emitAnalyticEvent(
                            ExpressCheckoutAnalyticsEvent.OnBottomSheetShown
                        )
                        // The sheet's two callbacks carry the terms checkbox state back into
                        // onPayExpressCheckout and onOtherPaymentMethodsClicked.
                        view?.showExpressCheckout(
                            paymentMethods = paymentMethods,
                            pay = { onPayExpressCheckout(it) },
                            otherMethods = { onOtherPaymentMethodsClicked(it) },
                        )
                    } else continuePurchase()
                }
            }
        } else continuePurchase()
    }

    /**
     * The click event is recorded with the terms state every time, but Google Pay starts only when
     * the terms were accepted; otherwise nothing else happens.
     */
    private fun onPayExpressCheckout(termsAccepted: Boolean) {
        expressCheckoutAnalytics.emitAnalyticEvent(
            ExpressCheckoutAnalyticsEvent.OnGooglePayClicked(termsAccepted)
        )

        if (termsAccepted) continueGooglePay()
    }

    /**
     * Unlike the Google Pay button, this path goes on to the standard purchase whether or not the
     * terms were accepted.
     */
    private fun onOtherPaymentMethodsClicked(termsAccepted: Boolean) {
        expressCheckoutAnalytics.emitAnalyticEvent(
            ExpressCheckoutAnalyticsEvent.OnOtherPaymentMethodsClicked(termsAccepted)
        )
        continuePurchase()
    }

    /**
     * The view calls this with the token and network that Google Pay returned once the payment
     * sheet closes. A PaymentResult.Success is saved under the PaymentResult key before
     * continuePurchase runs; any other result, or a failed call, shows an error.
     */
    fun finalizeGooglePayment(token: String, network: String) {
        // Holds the Google Pay payment method itself. The !! throws before the coroutine starts
        // when no Google Pay method was loaded.
        val appliedGPayDiscount = paymentMethods?.googlePayPaymentMethod!!
        launch(Dispatchers.Main) {
            showLoading()
            val params = PostAFOPPaymentDetailUseCase.Params(
                paymentChoice = PaymentChoice.GooglePay(
                    flow = PaymentFlow.ConfirmOnHold(
                        orderId = tripsState.importOrderModel?.flowId.orEmpty()
                    ),
                    orderItemIds = tripsState.importOrderModel?.order?.orderItems?.map {
                        // Item ids come from the import model; when it has no order items the list
                        // is empty rather than failing.
                        it.orderItemId
                    } ?: emptyList(),
                    paymentId = paymentMethods?.paymentId.orEmpty(),
                    method = appliedGPayDiscount,
                    payerInfo = PayerInfo(
                        name = tripsState.importOrderModel?.passengers?.firstOrNull()
                            ?.personalInfoModel?.name.orEmpty(),
                        surname = tripsState.importOrderModel?.passengers?.firstOrNull()
                            ?.personalInfoModel?.surname.orEmpty(),
                        email = tripsState.importOrderModel?.order?.primaryContactInfo?.email.orEmpty(),
                        phone = userStorageService.getUserInfo()?.phone.orEmpty(),
                        country = Country(
                            tripsState.importOrderModel?.contextMetadata?.country.orEmpty()
                        ),
                        issuerCountry = Country(
                            tripsState.importOrderModel?.contextMetadata?.country.orEmpty()
                        ),
                        phoneType = null
                    ),
                    associatedDiscounts = listOfNotNull(appliedGPayDiscount.appliedDiscounts?.firstOrNull()),
                    network = network,
                    token = token
                )
            )
            // Loading is hidden on none of these branches here: on success it is left to
            // continuePurchase, which shows and hides its own indicator.
            paymentAFOPPaymentDetailUseCase(params).onSuccess {
                when (it) {
                    is PaymentResult.Success -> {
                        parameterService.saveValue(NavArgsKeys.PaymentResult.key, it)
                        continuePurchase()
                    }

                    else -> {
                        showError()
                    }
                }
            }.onFailure {
                showError()
            }
        }
    }

    fun continueGooglePay() {
        launch(Dispatchers.Main) {
            showLoading()
            // Without a Google Pay method the coroutine stops here and no payment is issued.
            val googlePayPaymentMethod = paymentMethods?.googlePayPaymentMethod ?: return@launch
            // Issuing a payment differs from finalizeGooglePayment in its payer data: the phone
            // falls back to the order's contact phone when the stored user has none, and phoneType
            // is taken from the contact info instead of being null.
            val params = PostIssuePaymentUseCase.Params(
                flowId = tripsState.flowId,
                paymentChoice = PaymentChoice.GooglePay(
                    flow = PaymentFlow.ConfirmOnHold(
                        orderId = tripsState.importOrderModel?.flowId.orEmpty()
                    ),
                    orderItemIds = tripsState.importOrderModel?.order?.orderItems?.map {
                        it.orderItemId
                    } ?: emptyList(),
                    paymentId = paymentMethods?.paymentId.orEmpty(),
                    method = googlePayPaymentMethod,
                    payerInfo = PayerInfo(
                        name = tripsState.importOrderModel?.passengers?.firstOrNull()
                            ?.personalInfoModel?.name.orEmpty(),
                        surname = tripsState.importOrderModel?.passengers?.firstOrNull()
                            ?.personalInfoModel?.surname.orEmpty(),
                        email = tripsState.importOrderModel?.order?.primaryContactInfo?.email.orEmpty(),
                        phone = userStorageService.getUserInfo()?.phone
                            ?: tripsState.importOrderModel?.order?.primaryContactInfo?.phone,
                        country = Country(
                            tripsState.importOrderModel?.contextMetadata?.country.orEmpty()
                        ),
                        issuerCountry = Country(
                            tripsState.importOrderModel?.contextMetadata?.country.orEmpty()
                        ),
                        phoneType = tripsState.importOrderModel?.order?.primaryContactInfo?.phoneType
                    ),
                    associatedDiscounts = listOfNotNull(googlePayPaymentMethod.appliedDiscounts?.firstOrNull())
                ),
                false,
                false
            )
            // Only after the issue call succeeds does the Google Pay sheet open; its callback
            // feeds finalizeGooglePayment, which completes the chain.
            issuePaymentUseCase(params).onSuccess {
                hideLoading()
                expressCheckoutAnalytics.emitAnalyticEvent(ExpressCheckoutAnalyticsEvent.OnInvokePaymentSDK)
                view?.launchGooglePay(
                    total = paymentMethods?.googlePayPaymentMethod?.total ?: 0.0,
                    currency = paymentMethods?.currency?.code ?: "EUR",
                    onFinished = { token, network ->
                        finalizeGooglePayment(token, network)
                    }
                )
            }.onFailure {
                hideLoading()
                view?.showError()
            }
        }
    }

    /**
     * Builds everything the payment screen needs and then navigates. The steps run in order
     * because later ones read state that earlier ones write.
     */
    fun continuePurchase() {
        launch {
            showLoading()

            // The points summary is fetched first and stored in tripsState because getPoints,
            // further down, reads tripsState.passengerAviosInfo. A failed fetch stores null.
            tripsState.passengerAviosInfo = getPointsSummaryUseCase.execute(
                BuildAndGetPointsSummaryUseCase.Input(
                    null,
                    tripsState.importOrderModel,
                    null,
                    null,
                    null
                )
            ).getDataOrNull()

            // Matches the stored user against the passengers by name and surname, ignoring case.
            // Only on a match are the user's phone and phone code passed on; otherwise both are
            // empty strings.
            val isActive = tripsState.passengers.any {
                it.name.equals(
                    userStorageService.getUserInfo()?.name,
                    true
                ) && it.surname.equals(
                    userStorageService.getUserInfo()?.surname,
                    true
                )
            }
            val phone: String? = if (isActive) {
                userStorageService.getUserInfo()?.phone
            } else ""

            val phoneCode: String? = if (isActive) {
                userStorageService.getUserInfo()?.phoneCode
            } else ""

            val flowId: String = tripsState.flowId
            // Null item ids are dropped. A missing order item list, a missing first passenger
            // email or a missing country code throws IllegalStateException inside this coroutine,
            // before anything is navigated to.
            val orderItemIds: List<String> =
                tripsState.retrieveOrderResponse?.order?.orderItems?.mapNotNull { it.orderItemId }
                    ?: throw IllegalStateException("Missing order items")
            val customerEmail: String = tripsState.firstPassengerEmail ?: throw IllegalStateException(
                "Missing email"
            )
            // The name comes from the first passenger of the retrieved order; either part may be
            // null.
            val customerFullName = Pair(tripsState.retrieveOrderResponse?.passengers?.firstOrNull()?.personalInfo?.name, tripsState.retrieveOrderResponse?.passengers?.firstOrNull()?.personalInfo?.surname);
            val contactInfo = PaymentDataBridge.ContactInfo(customerEmail, customerFullName.first,
                customerFullName.second, phoneCode, phone, null, null
            )

            val country: String = tripsState.retrieveOrderResponse?.contextMetadata?.country ?: throw IllegalStateException("Missing country code")
            // Origin and destination are taken from the first slice only; missing codes become
            // empty strings.
            val origin: String = tripsState.retrieveOrderResponse?.order?.slices?.first()?.departure?.code.orEmpty()
            val destination: String = tripsState.retrieveOrderResponse?.order?.slices?.first()?.arrival?.code.orEmpty()
            // More than one slice counts as a round trip, so 2 slices gives true and 1 slice or no
            // slices gives false.
            val roundTrip = (tripsState.retrieveOrderResponse?.order?.slices?.size ?: 0) > 1

            val paymentData = PaymentDataBridge(
                flowId = tripsState.flowId,
                orderItemsIds = orderItemIds,
                contactInfo = contactInfo,
                country = country,
                departure = origin,
                arrival = destination,
                isRoundTrip = roundTrip,
                flowType = "MMB",
                paymentFlow = PaymentFlow.ConfirmOnHold(
                    orderId = flowId
                ),
                null,
                false,
                true,
                avios = userStorageService.getUserAviosAmount(),
                isOptedOutNewsletter = bookingState.isOptedOutNewsletter,
                isRegisterFailed = bookingState.isRegisterFailed,
                passengers = tripsState.retrieveOrderResponse?.passengers?.associate {
                    // Maps passenger id to full name; if two passengers share an id, the later one
                    // wins, as associate keeps the last value.
                    it.passengerId to it.getFullName()
                },
                isFreeOnHold = tripsState.retrieveOrderResponse?.onHoldInformation?.isFreeOnHold() == true,
                orderLocator = tripsState.retrieveOrderResponse?.locator.orEmpty()
            )

            var priceBreakDownUiModel: PriceBreakDownUiModel

            // The breakdown is assembled here from the import model; with no import model the
            // total is empty text and the passenger section is left out.
            priceBreakDownUiModel = PriceBreakDownUiModel(
                title = UiText.Empty,
                total = tripsState.importOrderModel?.let {
                    // The total is formatted with the context currency matching the order's
                    // currency string, or the first context currency when none matches.
                    CurrencyUtils.getAsString(it.order.price.total, it.contextMetadata.getCurrencyForCodeOrFirst(it.order.price.currencyString))
                }.orEmpty().asUiText(),
                sections = listOfNotNull(
                    tripsState.importOrderModel?.let {
                        priceBreakdownHelper.buildPassengerGroups(
                            it,
                        )
                    },
                    tripsState.importOrderModel?.onHoldInformation?.paidDeposit?.takeIf { it.fare != 0.0 }
                        ?.let {
                            PriceBreakdownSection(
                                sectionId = "DISCOUNT",
                                title = UiText.StringResource(R.string.label_discounts),
                                subSections = listOf(
                                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                        itemsList = listOf(
                                            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                                itemConcept = UiText.StringResource(R.string.label_onhold_breakdown_prebooking),
                                                price = ("- " + CurrencyUtils.getAsString(
                                                    it.fare,
                                                    tripsState.importOrderModel?.contextMetadata?.getCurrencyForCodeOrFirst(
                                                        it.currency
                                                    )
                                                )).asUiText()
                                            )
                                        )
                                    )
                                )
                            )
                        },
                ),
                aviosSectionInfoUiModel = priceBreakdownHelper.getPoints(
                    flightPointsSummary = tripsState.passengerAviosInfo,
                    importOrderModel = tripsState.importOrderModel,
                ),
                faresConditions = tripsState.importOrderModel?.fareFamilyConditions?.let {
                    priceBreakdownHelper.getFareConditions(
                        it
                    )
                }
            )

            val priceBreakdownProvider = BasicPriceBreakdownProvider().apply {
                this.priceBreakDownUiModel = priceBreakDownUiModel
            }

            // The breakdown is stored under the PriceBreakDown key before navigation, so it is
            // already in place when the payment screen opens.
            parameterService.saveValue(NavArgsKeys.PriceBreakDown.key, priceBreakdownProvider)
            view?.navigateToPaymentScreen(paymentData)
            hideLoading()
        }
    }

    /**
     * Passes this presenter as the listener, so completion arrives in onDeleteOnHoldOrderSuccess.
     * Loading is hidden there after the local copy is removed.
     */
    fun cancelReservation() {
        showLoading()
        tripsManager.deleteOnHoldOrder(tripsState.retrieveOrderResponse?.flowId, this)
    }

    /**
     * Moves the countdown back one second, with borrowing: 1:00:00 becomes ss -1, then mm -1 with
     * ss 59, then hh 0 with mm 59, giving 0:59:59. Likewise 0:01:00 gives 0:00:59.
     */
    fun updateCountdown(onHoldCountdown: OnHoldCountdown) {
        var hh = onHoldCountdown.hours
        var mm = onHoldCountdown.minutes
        var ss = onHoldCountdown.seconds
        var finished = false

        ss--
        if (ss < 0) {
            mm--
            ss = 59
        }
        if (mm < 0) {
            hh--
            mm = 59
        }
        // Once every part has reached zero or below, the result is clamped to 0:00:00 and marked
        // finished; for example 0:00:01 becomes 0:00:00 with finished true.
        if (hh <= 0 && mm <= 0 && ss <= 0) {
            finished = true
            hh = 0
            mm = 0
            ss = 0
        }

        view?.updateCountdown(OnHoldCountdown(hh, mm, ss, finished))
    }

    /**
     * Analytics are sent first. The locally saved copy of the order is deleted on IO, then loading
     * is hidden back on Main and the cancelled hold's confirmation shown.
     */
    override fun onDeleteOnHoldOrderSuccess() {
        sendLinkEventWhenCancelOrder()
        // Runs on a scope created here rather than on the presenter's launch, so its lifetime is
        // independent of the presenter. It switches back to Main only for the UI updates.
        CoroutineScope(Dispatchers.IO).launch {
            deleteSavedOrderUseCase.invoke(
                DeleteSavedOrderUseCase.Input(
                    locator = tripsState.retrieveOrderResponse?.order?.locator!!
                )
            )

            withContext(Dispatchers.Main) {
                hideLoading()
                notifyOnHoldCanceled()
            }
        }
    }

    private fun sendLinkEventWhenCancelOrder() {
        // The paid label is chosen only when isFreeOnHold() returns false. Missing on-hold
        // information, like a free hold, gives the free label.
        val analyticsLabel = if (tripsState.retrieveOrderResponse?.onHoldInformation?.isFreeOnHold() == false) "anular oh pago" else "anular oh gratuito"

        IBAnalyticsManager.sendLinkEvent(
            parameters = mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to "anular oh",
                AnalyticsParameters.EVENT_LABEL_EP123 to analyticsLabel
            )
        )
    }



    /**
     * Builds a hotel search link from the flight dates and passenger counts, opens it and records
     * the interaction. The !! accesses throw when there is no retrieved order or when a slice,
     * segment or arrival time is missing.
     */
    fun onHotelsClick() {
        val lang = Locale.getDefault().language
        val iata = tripsState.retrieveOrderResponse?.arrivalCode
        // Check-in is the arrival of the first slice's last segment; check-out starts as the
        // arrival of the last slice's last segment, which for a one-way trip is the same moment.
        val flightArrivalDate = tripsState.retrieveOrderResponse!!.order?.slices?.first()?.segments?.last()?.arrivalDateTime!!
        var checkOutDate = tripsState.retrieveOrderResponse!!.order?.slices?.last()?.segments?.last()?.arrivalDateTime!!
        // A check-out equal to the arrival is pushed one day later, so the stay is never zero
        // nights.
        if (checkOutDate == flightArrivalDate) {
            checkOutDate = checkOutDate.plusDays(1)
        }
        // A stay of more than 30 days is cut to 7 nights. For example, arriving on day D with the
        // last arrival on D+45: D+45 minus 30 is D+15, which is after D, so check-out becomes D+7.
        if (checkOutDate.minusDays(30).isAfter(flightArrivalDate)) {
            checkOutDate = flightArrivalDate.plusDays(7)
        }

        val pickUpDay = flightArrivalDate.dayOfMonth
        val pickUpMonth = flightArrivalDate.monthOfYear
        val pickUpYear = flightArrivalDate.year

        val dropOffDay = checkOutDate.dayOfMonth
        val dropOffMonth = checkOutDate.monthOfYear
        val dropOffYear = checkOutDate.year
        // Adults are counted alone, while the children count includes both CHILD and INFANT
        // passengers.
        val numAdults = tripsState.retrieveOrderResponse!!.passengers.filter { it.passengerType_2 == PassengerType.ADULT }.size
        val numChildren = tripsState.retrieveOrderResponse!!.passengers.filter { it.passengerType_2 == PassengerType.CHILD || it.passengerType_2 == PassengerType.INFANT }.size

        // The month is inserted as the plain number from monthOfYear.
        val hotelsBooking = "https://hotels.travel.example/searchresults.$lang.html?aid=AFFILIATE_ID;label=pagemanagebooking-hyb-app;" +
                "checkin_monthday=$pickUpDay&checkin_year_month=$pickUpYear-$pickUpMonth" +
                "&checkout_monthday=$dropOffDay&checkout_year_month=$dropOffYear-$dropOffMonth" +
                "&iata=$iata&iata_orr=1&no_rooms=1&group_adults=$numAdults&group_children=$numChildren"

        view?.launchUrl(hotelsBooking)

        IBAnalyticsManager.sendInteractionEvent(
            "resumen viaje",
            "enlaces externos",
            "hoteles",
            hotelsBooking
        )
    }

    fun onGuidesClick() {
        val lang = Locale.getDefault().language
        val iata = tripsState.retrieveOrderResponse?.arrivalCode
        // The start date is the arrival of the first slice's last segment. The end date is the
        // arrival of the last slice's first segment, and both are passed through
        // getDateForSmartVel.
        val flightArrivalDate = dateUtils.getDateForSmartVel(
            tripsState.retrieveOrderResponse!!.order?.slices?.first()?.segments!!.last().arrivalDateTime?.toLocalDate()!!
        )
        var checkOutDate = dateUtils.getDateForSmartVel(
            tripsState.retrieveOrderResponse!!.order?.slices?.last()?.segments!!.first().arrivalDateTime?.toLocalDate()!!
        )

        // When the two formatted dates are equal, the end date becomes seven days after the first
        // slice's arrival instead.
        if (checkOutDate == flightArrivalDate) {
            checkOutDate = dateUtils.getDateForSmartVel(
                tripsState.retrieveOrderResponse!!.order!!.slices!!.first().segments!!.last().arrivalDateTime!!.toLocalDate().plusDays(7)
            )
        }

        val guides =
            "https://guides.travel.example/?lang=$lang&dt=$iata&fds=$iata&sd=$flightArrivalDate&ed=$checkOutDate&afi=true"

        // Unlike the hotel link, this one is opened in an external browser.
        view?.launchUrl(guides, externalBrowser = true)

        IBAnalyticsManager.sendInteractionEvent(
            "resumen viaje",
            "enlaces externos",
            "guias de viaje",
            guides
        )
    }

    fun onCarsClick() {
        // The address is a localized string resource, looked up again for the analytics event.
        view?.launchUrl(localizationUtils.get(R.string.url_rent_a_car))
        IBAnalyticsManager.sendInteractionEvent(
            "resumen viaje",
            "enlaces externos",
            "coches",
            localizationUtils.get(R.string.url_rent_a_car)
        )
    }

    fun onBagOnBoardClick() {
    }

    /**
     * With no retrieved order the presenter lacks the state it needs. Otherwise any one of the
     * three on-hold flags is enough.
     */
    override fun hasRequiredState(): Boolean {
        with(tripsState.retrieveOrderResponse ?: return false) {
            return isOnHold || isOnHoldConfirmable || isOnHoldFraud
        }
    }

    /**
     * The chosen slice index is written to tripsState before navigating. The view!! throws if no
     * view is attached.
     */
    fun navigateToDetail(index: Int) {
        tripsState.sliceIndex = index
        view!!.navigateToDetail()
    }

    /**
     * The breakdown flow is set to ON_HOLD in tripsState before the price breakdown screen is
     * opened.
     */
    fun onPriceBreakdownClicked() {
        tripsState.priceBreakdownFlow = PriceBreakdownFlow.ON_HOLD
        view!!.navigateToPriceBreakdown()
    }
}
