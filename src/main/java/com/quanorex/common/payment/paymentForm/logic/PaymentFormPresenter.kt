/*
 * Runs a payment form screen. It picks a starting payment method from the payment-methods response
 * held in the shared suitableForPaymentState, copies each field edit from the view into a
 * PaymentFormPresenterState, and after every change revalidates and pushes a freshly built view
 * model to the view. On submit it validates and then branches by method: PAYPAL starts a checkout
 * and resumes in submitPaypalPayment, the IBERIA_PAY variants fetch a token and update a vault
 * before submitPayment, and the other methods call submitPayment directly. Network results return
 * through the listener callbacks, which write into the shared state and redraw. presenterState is
 * only usable once afterAttach has run.
 */
package com.quanorex.common.payment.paymentForm.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.listeners.BasePaymentServiceListener
import com.quanorex.booking.common.net.listeners.DeleteVoucherListener
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.payment.common.logic.BasePaymentPresenter
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.CheckoutPaypalListener
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.common.payment.common.net.listener.IberiaPayTokenListener
import com.quanorex.common.payment.common.net.listener.UpdateIberiaPayVaultListener
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder
import com.quanorex.common.payment.common.net.entities.Discount.DiscountType
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder
import com.quanorex.common.payment.paymentForm.ui.PaymentFormViewController
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse
import com.quanorex.core.services.iberiaPay.requests.UpdateIberiaPayVaultRequest
import com.quanorex.core.services.iberiaPay.responses.IberiaPayTokenResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayUpdateVaultResponse
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder
import com.quanorex.core.services.ppm.responses.AviosAvailableDiscount
import com.quanorex.core.services.ppm.responses.CheckoutPaypalResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

/**
 * Screen context passed to every view and interaction analytics call here; on-hold TripsState
 * orders append " OH" to it.
 */
const val BOOKING_PAYMENT_SCREEN_CONTEXT = "pago"

/**
 * Some injected dependencies only go to the base presenter. This instance passes itself as the
 * callback for the payment-methods lookup, PayPal checkout, token fetch and vault update, which is
 * why it implements those listener interfaces.
 */
open class PaymentFormPresenter @Inject constructor(
        localizationUtils: LocalizationUtils,
        suitableForPaymentState: SuitableForPaymentState,
        suitableForPaymentManager: SuitableForPaymentManager,
        private val paymentFormViewModelBuilder: PaymentFormViewModelBuilder,
        private val checkoutPaypalRequestBuilder: CheckoutPaypalRequestBuilder,
        protected val userManager: UserManager,
        private val paymentMethodsManager: PaymentMethodsManager,
        private val saveCreditCardRequestBuilder: SaveCreditCardRequestBuilder,
        private val paymentFormValidator: PaymentFormValidator,
        currencyUtils: CurrencyUtils,
        private val ibAnalyticsManager: IBAnalyticsManager,
        encodingUtils: EncodingUtils,
        dmpEventLogger: DMPEventLogger
) : BasePaymentPresenter<PaymentFormViewController>(localizationUtils, suitableForPaymentState, suitableForPaymentManager, ibAnalyticsManager, dmpEventLogger, currencyUtils, encodingUtils), GetPaymentMethodsWithExtrasListener, BasePaymentServiceListener, DeleteVoucherListener, CheckoutPaypalListener, UpdateIberiaPayVaultListener, IberiaPayTokenListener {

    /**
     * Set in afterAttach and replaced as a whole by resetState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenterState: PaymentFormPresenterState

    override fun afterAttach() {
        super.afterAttach()

        val defaultPaymentMethod = getInitialPaymentMethod()
        // Needs a non-null paymentMethodsResponse and currentPaymentIssuingCountry in the shared
        // state, otherwise the !! operators throw.
        presenterState = PaymentFormPresenterState.init(
                defaultPaymentMethod,
                suitableForPaymentState.currentPaymentIssuingCountry!!,
                suitableForPaymentState.firstPassengerEmail)
        // The first redraw also runs updateView's reconciliation, so a voucher in the response
        // overrides the method picked above.
        updateView()
    }

    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        // The view event depends on the concrete state type. Booking sends a regular view only
        // when neither on-hold flag is set, and otherwise an on-hold view that carries freeOnHold.
        if (suitableForPaymentState is BookingState) {
            if (!suitableForPaymentState.freeOnHold && !suitableForPaymentState.paymentOnHold) {
                ibAnalyticsManager.sendBookingView(BOOKING_PAYMENT_SCREEN_CONTEXT)
            } else {
                ibAnalyticsManager.sendOnHoldView(BOOKING_PAYMENT_SCREEN_CONTEXT, suitableForPaymentState.freeOnHold)
            }
        } else if (suitableForPaymentState is CheckinState) {
            ibAnalyticsManager.sendCheckinView(BOOKING_PAYMENT_SCREEN_CONTEXT)
        } else if (suitableForPaymentState is TripsState) {
            // Requires retrieveOrderResponse to be loaded for trips; a null here throws.
            val order = (suitableForPaymentState as TripsState).retrieveOrderResponse!!
            if (order.isOnHold) {
                ibAnalyticsManager.sendMMBView(BOOKING_PAYMENT_SCREEN_CONTEXT + " OH")
            } else {
                ibAnalyticsManager.sendMMBView(BOOKING_PAYMENT_SCREEN_CONTEXT)
            }
        }

    }

    /**
     * Priority order: IBERIA_PAY, then VOUCHER, then ONHOLD (only when freeOnHold), then
     * ONHOLD_IBERIA_PAY, then PAYPAL. For example, a response with a voucher and an on-hold method
     * but freeOnHold false yields VOUCHER.
     */
    protected fun getInitialPaymentMethod(): PaymentMethodId {

        return if (suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod != null) {
            PaymentMethodId.IBERIA_PAY
        } else if (suitableForPaymentState.paymentMethodsResponse!!.voucherPaymentMethod != null) {
            PaymentMethodId.VOUCHER
        } else if (suitableForPaymentState.paymentMethodsResponse!!.onHoldPaymentMethod != null && suitableForPaymentState.freeOnHold) {
            PaymentMethodId.ONHOLD
        } else if (suitableForPaymentState.paymentMethodsResponse!!.onHoldIberiaPaymentMethod != null) {
            PaymentMethodId.ONHOLD_IBERIA_PAY
        } else {
            PaymentMethodId.PAYPAL
        }
    }

    fun onDebugAutofill() {}

    /**
     * Redraws from the retained presenterState, without rebuilding it.
     */
    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    /**
     * Each id casts value to its own type, so a value of the wrong type throws ClassCastException,
     * and null for a non-null field also throws. Every call ends with updateView, including ids
     * that fall into else.
     */
    fun onFieldChanged(id: BasePaymentViewController.Id, value: Any?) {
        when (id) {
            BasePaymentViewController.Id.PAYMENT_METHOD -> presenterState.paymentMethodId = value as PaymentMethodId

            BasePaymentViewController.Id.ISSUING_COUNTRY -> {
                // Only a real change triggers a reload. The reply arrives in
                // onGetPaymentMethodsWithExtraSuccess, which resets the form for the new country.
                if (presenterState.issuingCountry != value) {
                    presenterState.issuingCountry = value as String

                    showLoading()

                    suitableForPaymentManager.getPaymentMethodsWithExtras(suitableForPaymentState.flowId, presenterState.issuingCountry!!, this, suitableForPaymentState.isUserLogged)
                }
            }

            BasePaymentViewController.Id.CARD_TYPE -> presenterState.cardType = value as String

            BasePaymentViewController.Id.CARD_NUMBER -> presenterState.cardNumber = value as String

            BasePaymentViewController.Id.CARDHOLDER_NAME -> presenterState.cardHolderName = value as String

            BasePaymentViewController.Id.CARDHOLDER_SURNAME -> presenterState.cardHolderSurname = value as String

            BasePaymentViewController.Id.CARDHOLDER_EMAIL -> presenterState.email = value as String

            BasePaymentViewController.Id.EXPIRATION -> presenterState.expirationDate = value as CardExpiration

            BasePaymentViewController.Id.CVV -> presenterState.cvv = value as String

            BasePaymentViewController.Id.STORE_CARD_CHECK -> presenterState.storeCard = value as Boolean

            BasePaymentViewController.Id.STORE_CARD_NAME -> presenterState.storeCardName = value as String

            BasePaymentViewController.Id.STREET -> presenterState.street = value as String

            BasePaymentViewController.Id.CITY -> presenterState.city = value as String

            BasePaymentViewController.Id.VOUCHER_SURNAME -> presenterState.voucherSurname = value as String

            BasePaymentViewController.Id.VOUCHER_NAME -> presenterState.voucherName = value as String

            BasePaymentViewController.Id.ZIP_CODE -> presenterState.zipCode = value as String

            BasePaymentViewController.Id.STATE -> presenterState.state = value as String

            BasePaymentViewController.Id.REGION -> presenterState.region = value as String

            // The discount is kept in the shared state, not in presenterState, so it survives
            // resetState.
            BasePaymentViewController.Id.DISCOUNT -> suitableForPaymentState.selectedDiscount = value as SelectedDiscount?

            BasePaymentViewController.Id.TERMS_AGREEMENT -> presenterState.termsAndConditions = value as Boolean

            else -> {
            }
        }

        // A second pass for CARD_TYPE records the chosen card type for analytics after it has been
        // stored above.
        if (id == BasePaymentViewController.Id.CARD_TYPE) {
            val cardTypeId = value as String?
            var selectedCardType: CreditCardType? = null
            // In the on-hold flow the type list comes from onHoldIberiaPaymentMethod, and that
            // method and its types must be non-null.
            if (suitableForPaymentState.paymentOnHold) {
                selectedCardType = suitableForPaymentState.paymentMethodsResponse!!.onHoldIberiaPaymentMethod!!.types!!.
                        firstOrNull { it.cardTypeId == cardTypeId }
            } else if (suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod != null
                    && suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod!!.types != null) {
                selectedCardType = suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod!!.types!!.firstOrNull { it.cardTypeId == cardTypeId }

            }
            // Formatted as "code:description". When no type matches, both halves render as the
            // text null, giving "null:null".
            ibAnalyticsManager.addParam(AnalyticsParameters.PAYMENT_METHOD_EP105,
                    selectedCardType?.cardTypeCode.toString() + ":" + if (selectedCardType != null) selectedCardType.description.toString() else null)
        }

        updateView()
    }

    /**
     * Reconciles the selected method with the current response. A voucher always forces VOUCHER.
     * Otherwise the current id stays if its method exists, and IBERIA_PAY becomes FULL_PAY_AVIOS
     * when only aviosPaymentMethod is present. If nothing matches, the id is left as it is.
     */
    override fun updateView() {
        if (suitableForPaymentState.paymentMethodsResponse!!.voucherPaymentMethod != null) {
            presenterState.paymentMethodId = PaymentMethodId.VOUCHER
        } else if (suitableForPaymentState.paymentMethodsResponse!!.paypalPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.PAYPAL) {
            presenterState.paymentMethodId = PaymentMethodId.PAYPAL
        } else if (suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {
            presenterState.paymentMethodId = PaymentMethodId.IBERIA_PAY
        } else if (suitableForPaymentState.paymentMethodsResponse!!.aviosPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {
            presenterState.paymentMethodId = PaymentMethodId.FULL_PAY_AVIOS
        } else if (suitableForPaymentState.paymentMethodsResponse!!.onHoldPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.ONHOLD) {
            presenterState.paymentMethodId = PaymentMethodId.ONHOLD
        } else if (suitableForPaymentState.paymentMethodsResponse!!.onHoldIberiaPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.ONHOLD_IBERIA_PAY) {
            presenterState.paymentMethodId = PaymentMethodId.ONHOLD_IBERIA_PAY
        }

        // Strips spaces so validation and the vault request see digits only, e.g. "1234 5678"
        // becomes "12345678".
        presenterState.cardNumber = presenterState.cardNumber.replace(" ", "")

        // Validation runs on every redraw, and its result is handed to the view-model builder
        // along with both states.
        val validationResult = paymentFormValidator.validate(presenterState, suitableForPaymentState.paymentMethodsResponse!!, suitableForPaymentState.isCheckin)
        // With no view attached the built model is discarded, but the state changes above still
        // apply.
        view?.update(paymentFormViewModelBuilder.build(presenterState, suitableForPaymentState, validationResult))
    }

    /**
     * Called from the voucher, Avios, on-hold, PayPal and vault paths, and has an empty body here.
     */
    open fun submitPayment() {}

    override fun onSubmitClick() {
        hideKeyboard()

        // Applies the same space stripping before validating, so submit checks exactly what the
        // vault request will send.
        presenterState.cardNumber = presenterState.cardNumber.replace(" ", "")
        val validationResult = paymentFormValidator.validate(presenterState, suitableForPaymentState.paymentMethodsResponse!!, suitableForPaymentState.isCheckin)


        // Terms are checked first. With terms unchecked, only the terms message shows and isDirty
        // is not set, even if other fields are invalid.
        if (!validationResult.isValid(BasePaymentViewController.Id.TERMS_AGREEMENT)) {
            view?.showError(R.string.alert_message_terms_and_condition)
        } else if (!validationResult.isValid) {
            // isDirty is set before the redraw so the rebuilt model reflects the failed submit.
            presenterState.isDirty = true
            updateView()

            view?.showToast(
                    localizationUtils.get(R.string.alert_title_service_error),
                    localizationUtils.get(R.string.alert_review_card_data),
                    true
            )
        } else if (presenterState.paymentMethodId == PaymentMethodId.PAYPAL) checkoutWithPaypal()
        else if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY || presenterState.paymentMethodId == PaymentMethodId.ONHOLD_IBERIA_PAY) {
            // Flow continues in getTokenSuccess and then the vault update callbacks, which end in
            // submitPayment.
            showLoading()
            paymentMethodsManager.getIberiaPayToken(this)
        } else if (presenterState.paymentMethodId == PaymentMethodId.VOUCHER || presenterState.paymentMethodId == PaymentMethodId.FULL_PAY_AVIOS) {
            showLoading()
            submitPayment()
        } else if (presenterState.paymentMethodId == PaymentMethodId.ONHOLD) {
            showLoading()
            submitPayment()
        }

        // The interaction event is sent after whichever branch ran above, including failed
        // validation, and it carries the current fill method's name.
        if (suitableForPaymentState.isCheckin) ibAnalyticsManager.sendInteractionEvent(
                BOOKING_PAYMENT_SCREEN_CONTEXT, BOOKING_PAYMENT_SCREEN_CONTEXT, "forma carga tarjeta pago", presenterState.fillMethod.name)
        else if (suitableForPaymentState.isBooking) ibAnalyticsManager.sendInteractionEvent(BOOKING_PAYMENT_SCREEN_CONTEXT, BOOKING_PAYMENT_SCREEN_CONTEXT, "forma carga tarjeta pago", presenterState.fillMethod.name)

        else if (suitableForPaymentState.isTrips) ibAnalyticsManager.sendInteractionEvent(BOOKING_PAYMENT_SCREEN_CONTEXT, BOOKING_PAYMENT_SCREEN_CONTEXT, "forma carga tarjeta pago", presenterState.fillMethod.name)

    }

    /**
     * Stores the method for the submit analytics and sends a label for it; ESCANEO is reported as
     * "Scanner" and MANUAL as "Formulario".
     */
    fun sendFillMethod(fillMethod: FillMethod) {
        presenterState.fillMethod = fillMethod
        when (fillMethod) {
            PaymentFormPresenter.FillMethod.NFC -> ibAnalyticsManager.addPaymentFillMethod("NFC")
            PaymentFormPresenter.FillMethod.ESCANEO -> ibAnalyticsManager.addPaymentFillMethod("Scanner")
            PaymentFormPresenter.FillMethod.MANUAL -> ibAnalyticsManager.addPaymentFillMethod("Formulario")
        }
    }

    /**
     * Needs paymentId in the response. The selected discount shapes the request, and the reply
     * comes to checkoutPaypalSuccess or checkoutPaypalFailed.
     */
    private fun checkoutWithPaypal() {
        showLoading()
        suitableForPaymentManager.checkoutPaypal(checkoutPaypalRequestBuilder.build(suitableForPaymentState.selectedDiscount), suitableForPaymentState.flowId, suitableForPaymentState.paymentMethodsResponse!!.paymentId!!, this)
    }

    /**
     * Entry point after the PayPal flow. It forces PAYPAL as the method and overwrites the token
     * stored by checkoutPaypalSuccess with the one received here.
     */
    fun submitPaypalPayment(token: String?, payerId: String?) {
        presenterState.paymentMethodId = PaymentMethodId.PAYPAL
        presenterState.paypalToken = token
        presenterState.paypalPayerId = payerId

        submitPayment()
    }

    override fun on449(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
    }

    /**
     * The error carries fresh payment options. They replace the old response, the discount is
     * cleared, and updateView then reconciles the selected method against the new options.
     */
    override fun on8009(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
        suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
        suitableForPaymentState.selectedDiscount = null

        hideLoading()
        view?.showError(paymentErrorResponseWithNewPaymentResponse.error.reason)
        updateView()
    }

    fun on3DSFinalize(result: String) {
        // Only the exact string "return" continues the payment; any other value shows the 3DS
        // failure message.
        if (result == "return") {
            getIssueAfter3ds()
        } else {
            view?.showError(localizationUtils.get(R.string.alert_message_3ds_failed))
        }
    }

    override fun getIssueAfter3ds() {}

    override fun getIssueAfter3ds2() {}

    override fun onDiscountClick() {
        // Discounts are removed before opening the discount screen, so the user picks again from
        // none.
        removeDiscounts()
        view?.navigateToDiscounts()
    }

    override fun onDiscountDeleteClick() {
        // A partner voucher needs confirmation. Confirming clears partnerVoucher, sets
        // partnerVoucherDeleted, reports it to analytics and removes discounts; cancelling only
        // dismisses the dialog.
        if (suitableForPaymentState.partnerVoucher) {

            view?.showError(
                    IberiaDialogViewModel(
                            localizationUtils.get(R.string.alert_title_attention),
                            localizationUtils.get(R.string.alert_voucher_remove),
                            localizationUtils.get(R.string.button_ok),
                            localizationUtils.get(R.string.button_cancel),
                            { dialog ->
                                suitableForPaymentState.partnerVoucher = false
                                suitableForPaymentState.partnerVoucherDeleted = true
                                dialog.dismiss()
                                ibAnalyticsManager.addDumboPossible(false)
                                removeDiscounts()
                            },
                            { dialog ->
                                dialog.dismiss()
                            }, true)
            )

        } else {
            removeDiscounts()
        }
    }

    open fun removeDiscounts() {}

    override fun onPriceBreakdownClick() {
        // A card type is picked only for IBERIA_PAY. With an Avios discount, the types come from
        // the Avios possibility for the selected aviosAmount; with any other discount or none,
        // they come from the response's iberiaPayPaymentMethod. The result is null if no type id
        // equals presenterState.cardType.
        suitableForPaymentState.selectedCardType = if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) (suitableForPaymentState.selectedDiscount?.let {
            // The response must list an AVIOS discount of type AviosAvailableDiscount, with an
            // IBERIA_PAY method for that amount, or this throws.
            if (it.isAvios()) (suitableForPaymentState.paymentMethodsResponse!!.availableDiscounts!!.firstOrNull { it.type == DiscountType.AVIOS } as AviosAvailableDiscount).getPossibilityForAmount(suitableForPaymentState.selectedDiscount!!.aviosAmount!!).iberiaPayPaymentMethod!!
            else suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod!!
        } ?: suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod!!).types!!.firstOrNull {
            it.cardTypeId == presenterState.cardType
        } else null

        // Tells the breakdown screen which flow it belongs to, based on the state's concrete type.
        suitableForPaymentState.priceBreakdownFlow = when (suitableForPaymentState) {
            is CheckinState -> PriceBreakdownFlow.CHECKIN
            is BookingState -> PriceBreakdownFlow.BOOKING
            is TripsState -> PriceBreakdownFlow.MMB
            else -> PriceBreakdownFlow.NONE
        }

        view?.navigateToPriceBreakdown()
    }

    /**
     * The action runs in every outcome: right after a successful save, after the user dismisses
     * the save-failure dialog, or at once when storeCard is false. Loading is hidden before the
     * action each time.
     */
    open fun storeCardAndContinue(action: () -> Unit) {
        if (presenterState.storeCard) {
            userManager.saveProfileCard(saveCreditCardRequestBuilder.build(presenterState, presenterState.iberiaCardMask, presenterState.iberiaPayTokenizedCard), {
                hideLoading()
                action()
            }, {
                hideLoading()
                view?.showError(localizationUtils.get(R.string.alert_message_save_card_failed), {
                    it.dismiss()
                    action()
                })
            }
            )
        } else {
            hideLoading()
            action()
        }
    }

    override fun onExpired(error: HttpClientError) {
        view?.showSessionExpiredError()
    }

    protected fun resetState() {
        // Unlike getInitialPaymentMethod, this checks only the on-hold flags: freeOnHold gives
        // ONHOLD, paymentOnHold gives ONHOLD_IBERIA_PAY, and anything else gives IBERIA_PAY.
        val paymentMethod = if (suitableForPaymentState.freeOnHold) {
            PaymentMethodId.ONHOLD
        } else if (suitableForPaymentState.paymentOnHold) {
            PaymentMethodId.ONHOLD_IBERIA_PAY
        } else {
            PaymentMethodId.IBERIA_PAY
        }

        // Only the method, the current issuing country and the first passenger email are passed
        // on; other values typed earlier are not copied into the new state.
        presenterState = PaymentFormPresenterState.init(paymentMethod, presenterState.issuingCountry!!, suitableForPaymentState.firstPassengerEmail)
    }

    override fun hasRequiredState(): Boolean {
        // Both a non-empty country list and a payment-methods response that passes isValid are
        // required.
        return (!suitableForPaymentState.countries.isNullOrEmpty()
                && suitableForPaymentState.paymentMethodsResponse != null && suitableForPaymentState.paymentMethodsResponse!!.isValid())
    }

    override fun onGetPaymentMethodsWithExtraSuccess(response: GetPaymentMethodsResponse, states: List<State>, profileCards: List<ProfileCard>, countries: List<Country>) {
        suitableForPaymentState.paymentMethodsResponse = response
        // Records the country this response belongs to, so later reads of the shared state match
        // it.
        suitableForPaymentState.currentPaymentIssuingCountry = presenterState.issuingCountry!!

        if (countries != null) {
            suitableForPaymentState.countries = countries
            suitableForPaymentState.setStatesForCountry(presenterState.issuingCountry!!, states)
        }

        // Profile cards are stored before the check below, which reads them for the current
        // issuing country.
        suitableForPaymentState.profileCards = profileCards

        if (hasAvailableProfileCards(presenterState.issuingCountry!!)) {
            // The positive button opens the profile-card payment screen; the negative one only
            // dismisses the dialog.
            view?.showError(localizationUtils.get(R.string.alert_payment_profilecard_saved_title),
                    localizationUtils.get(R.string.alert_payment_profilecard_saved_msg),
                    { view?.navigateToPaymentWithProfileCards() },
                    { dialog -> dialog.dismiss() })
        }

        hideLoading()
        // The reset happens after the new response is stored, so the redraw reconciles the fresh
        // form with the new options.
        resetState()
        updateView()
    }

    override fun onGetPaymentMethodsNothingToPay() {}

    override fun hasAvailableProfileCards(): Boolean {
        return hasAvailableProfileCards(presenterState.issuingCountry!!)
    }

    /**
     * The deleted voucher yields a new order and new payment options; both replace the old ones,
     * and the discount is cleared before redrawing.
     */
    override fun onDeleteVoucherSuccess(response: CreateOrderResponse, paymentMethodsResponse: GetPaymentMethodsResponse) {
        suitableForPaymentState.setCreateOrderResponse(response)
        suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse
        suitableForPaymentState.selectedDiscount = null

        hideLoading()

        updateView()
    }

    override fun checkoutPaypalSuccess(checkoutPaypalResponse: CheckoutPaypalResponse) {
        hideLoading()

        // The token is kept while the user is away at the PayPal checkoutURL; the flow resumes
        // through submitPaypalPayment.
        presenterState.paypalToken = checkoutPaypalResponse.token
        view?.navigateToPaypal(checkoutPaypalResponse.checkoutURL)
    }

    override fun checkoutPaypalFailed(errors: DefaultErrorResponse) {
        view?.showError(errors)
    }

    override fun getTokenSuccess(iberiaPayTokenResponse: IberiaPayTokenResponse) {
        presenterState.iberiaPayToken = iberiaPayTokenResponse.accessToken
        // The vault id prefers the on-hold method's vaultDetails id, then the IBERIA_PAY method's
        // vault id, and otherwise falls back to an empty string.
        presenterState.iberiaPayVault = suitableForPaymentState.paymentMethodsResponse!!.onHoldIberiaPaymentMethod?.vaultDetails?.id
                ?: suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod?.vault?.id
                        ?: ""

        // Sends the space-stripped card number and the CVV with the new access token. The reply
        // comes to onUpdateIberiaPayVaultSuccess or onUpdateIberiaPayVaultNoCvvSuccess.
        paymentMethodsManager.updateIberiaPayVault(presenterState.iberiaPayVault, iberiaPayTokenResponse.accessToken, UpdateIberiaPayVaultRequest(presenterState.cardNumber, presenterState.cvv), this)
    }

    override fun onUpdateIberiaPayVaultSuccess(response: IberiaPayUpdateVaultResponse) {
        // The bin falls back to an empty string when the response has none, before submitPayment
        // runs.
        presenterState.iberiaPayBin = response.bin ?: ""

        submitPayment()
    }

    override fun onUpdateIberiaPayVaultNoCvvSuccess() {
        // The no-CVV path clears the bin and still goes on to submitPayment.
        presenterState.iberiaPayBin = ""

        submitPayment()
    }

    //region Enums
    enum class FillMethod {
        /**
         * The value's name is sent in the submit interaction event, and sendFillMethod maps each
         * value to its own analytics label.
         */
        NFC, MANUAL, ESCANEO
    }
    //endregion

}
