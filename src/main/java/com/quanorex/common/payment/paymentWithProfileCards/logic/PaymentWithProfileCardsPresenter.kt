/*
 * Runs the payment step in which a logged-in user pays with a card stored in their profile,
 * building on BasePaymentPresenter. On attach it keeps only the cards that match the current
 * issuing country and the card types the vault-backed method accepts, builds a
 * PaymentWithProfileCardsPresenterState from them, or sends the user to the full payment form when
 * none qualify. Every view edit goes through onFieldChanged into presenterState or the shared
 * suitableForPaymentState and ends in updateView, which settles the method, validates and pushes a
 * new view model. Submission validates, may fetch a token and update the vault with the CVV, then
 * calls submitPayment, which subclasses must supply.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.listeners.BasePaymentServiceListener
import com.quanorex.booking.common.net.listeners.DeleteVoucherListener
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.payment.common.logic.BasePaymentPresenter
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.common.payment.common.net.listener.IberiaPayTokenListener
import com.quanorex.common.payment.common.net.listener.UpdateIberiaPayVaultListener
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsViewController
import com.quanorex.common.payment.paymentWithProfileCards.ui.adapter.StoredCardAdapterListener
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse
import com.quanorex.core.services.iberiaPay.requests.UpdateIberiaPayVaultRequest
import com.quanorex.core.services.iberiaPay.responses.IberiaPayTokenResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayUpdateVaultResponse
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.orm.responses.CreateOrderResponse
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
 * Open so that flow-specific subclasses can supply canAttach, submitPayment and removeDiscounts;
 * the presenter passes itself as the callback for the card adapter and for every network request
 * it starts.
 */
open class PaymentWithProfileCardsPresenter @Inject constructor(
    localizationUtils: LocalizationUtils,
    suitableForPaymentState: SuitableForPaymentState,
    suitableForPaymentManager: SuitableForPaymentManager,
    IBAnalyticsManager: IBAnalyticsManager,
    private val paymentMethodsManager: PaymentMethodsManager,
    private val paymentWithProfileCardsValidator: PaymentWithProfileCardsValidator,
    private val paymentWithProfileCardsViewModelBuilder: PaymentWithProfileCardsViewModelBuilder,
    encodingUtils: EncodingUtils,
    dmpEventLogger: DMPEventLogger,
    currencyUtils: CurrencyUtils
) : BasePaymentPresenter<PaymentWithProfileCardsViewController>(
    localizationUtils,
    suitableForPaymentState,
    suitableForPaymentManager,
    IBAnalyticsManager,
    dmpEventLogger,
    currencyUtils,
    encodingUtils
), StoredCardAdapterListener,
    GetPaymentMethodsWithExtrasListener,
    DeleteVoucherListener,
    BasePaymentServiceListener,
    IberiaPayTokenListener,
    UpdateIberiaPayVaultListener {

    /**
     * Issuing country chosen in onFieldChanged while the payment-method reload is in flight;
     * onGetPaymentMethodsWithExtraSuccess uses the current issuing country when this is null and
     * then commits the value to the shared state.
     */
    private var countryTmp: String? = null
    /**
     * Assigned in afterAttach only when cards qualify, and replaced after a country reload; as
     * with any lateinit property, reading it before the first assignment throws.
     */
    override lateinit var presenterState: PaymentWithProfileCardsPresenterState

    override fun afterAttach() {
        super.afterAttach()
        if (hasAvailableProfileCards()) {
            iBAnalyticsManager.addPaymentFillMethod("Perfil")
            // The on-hold vault method is chosen only when the regular one is absent and the
            // on-hold one is present; every other combination starts on IBERIA_PAY.
            val paymentMethodId = if (suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod != null) {
                PaymentMethodId.IBERIA_PAY
            } else {
                if (suitableForPaymentState.paymentMethodsResponse?.onHoldIberiaPaymentMethod != null) {
                    PaymentMethodId.ONHOLD_IBERIA_PAY
                } else {
                    PaymentMethodId.IBERIA_PAY
                }
            }
            // currentPaymentIssuingCountry must already be set, because the !! throws otherwise,
            // and the card list passed in is the same filtered list that hasAvailableProfileCards
            // just checked.
            presenterState = PaymentWithProfileCardsPresenterState.init(
                paymentMethodId,
                suitableForPaymentState.currentPaymentIssuingCountry!!,
                getAvailableProfileCards(),
                suitableForPaymentState.firstPassengerEmail
            )
            if (suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod != null) {
                presenterState.iberiaPayVault = suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod!!.vault.id
            }
            // When both vault methods are present, this second assignment runs last, so the
            // on-hold vault id is the one kept.
            if (suitableForPaymentState.paymentMethodsResponse?.onHoldIberiaPaymentMethod != null) {
                presenterState.iberiaPayVault = suitableForPaymentState.paymentMethodsResponse?.onHoldIberiaPaymentMethod!!.vaultDetails.id
            }
            // The base canAttach throws NotImplementedError, so every concrete subclass has to
            // override it or attaching fails here.
            canAttach()
            iBAnalyticsManager.sendCheckout(suitableForPaymentState.isBooking, "pago")
        } else {
            // With no qualifying card the full card form takes over and this presenter finishes,
            // so presenterState is never assigned on this path.
            view?.navigateToPaymentForm()
            finish()
        }
    }

    open fun canAttach() {
        throw NotImplementedError("This method should be overrided!")
    }

    override fun afterReattach() {
        super.afterReattach()
        // On reattach the screen stays if a card qualifies, a voucher method exists, or avios is
        // the only listed payment method; otherwise the form is shown, but unlike afterAttach the
        // presenter does not finish.
        if (hasAvailableProfileCards() || suitableForPaymentState.paymentMethodsResponse?.voucherPaymentMethod != null || (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null && suitableForPaymentState.paymentMethodsResponse?.paymentMethods?.size == 1)) {
            updateView()
        } else {
            view?.navigateToPaymentForm()
        }
    }

    /**
     * The card list only has to be non-null here, so an empty list passes and is then handled by
     * hasAvailableProfileCards in afterAttach.
     */
    override fun hasRequiredState(): Boolean {
        return suitableForPaymentState.isUserLogged &&
            !suitableForPaymentState.countries.isNullOrEmpty() &&
            suitableForPaymentState.profileCards != null
    }

    override fun hasAvailableProfileCards(): Boolean {
        return getAvailableProfileCards().isNotEmpty()
    }

    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        super.sendAnalyticsImp(firstLaunch)
        // Copied into a local val so the is checks below can smart-cast it to the flow-specific
        // state types.
        val suitableForPaymentState = suitableForPaymentState
        when (suitableForPaymentState) {
            is BookingState -> {
                when {
                    // Free and paid on-hold bookings both report the on-hold view, and the flag
                    // tells the two apart.
                    suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold -> {
                        iBAnalyticsManager.sendOnHoldView("pago", suitableForPaymentState.freeOnHold)
                    }
                    else -> {
                        iBAnalyticsManager.sendBookingView("pago")
                    }
                }
            }
            is CheckinState -> {
                iBAnalyticsManager.sendCheckinView("pago")
            }
            is TripsState -> {
                // In the trips flow, retrieveOrderResponse must already be loaded, because the !!
                // throws otherwise.
                when (suitableForPaymentState.retrieveOrderResponse!!.isOnHold) {
                    true -> iBAnalyticsManager.sendMMBView("pago OH")
                    false -> iBAnalyticsManager.sendMMBView("pago")
                }
            }
        }
    }

    /**
     * Each value is cast to the type its id implies, so a value of the wrong type throws
     * ClassCastException; ids with no branch are ignored but still cause a re-render.
     */
    override fun onFieldChanged(id: BasePaymentViewController.Id, value: Any?) {
        when (id) {
            BasePaymentViewController.Id.SELECTED_CARD -> presenterState.selectedCardIdx = value as Int
            BasePaymentViewController.Id.PAYMENT_METHOD -> presenterState.paymentMethodId = value as PaymentMethodId
            BasePaymentViewController.Id.ISSUING_COUNTRY -> {
                // A reload starts only when the country actually changes; the loading indicator
                // stays until onGetPaymentMethodsWithExtraSuccess hides it.
                if (presenterState.issuingCountry != value) {
                    countryTmp = value as String
                    showLoading()
                    suitableForPaymentManager.getPaymentMethodsWithExtras(
                        suitableForPaymentState.flowId,
                        countryTmp!!,
                        this,
                        suitableForPaymentState.isUserLogged
                    )
                }
            }
            // Card-detail edits change the currently selected card object in place, so they follow
            // whichever index SELECTED_CARD last set.
            BasePaymentViewController.Id.EXPIRATION -> {
                presenterState.selectedProfileCard.expirationDate = value as CardExpiration
            }
            BasePaymentViewController.Id.CVV -> presenterState.selectedProfileCard.cvv = value as String
            BasePaymentViewController.Id.CARDHOLDER_EMAIL -> presenterState.email = value as String
            BasePaymentViewController.Id.VOUCHER_NAME -> presenterState.voucherName = value as String
            BasePaymentViewController.Id.VOUCHER_SURNAME -> presenterState.voucherSurname = value as String
            BasePaymentViewController.Id.STREET -> presenterState.selectedProfileCard.street = value as String
            BasePaymentViewController.Id.CITY -> presenterState.selectedProfileCard.city = value as String
            BasePaymentViewController.Id.ZIP_CODE -> presenterState.selectedProfileCard.zipCode = value as String
            BasePaymentViewController.Id.STATE -> presenterState.selectedProfileCard.state = value as String
            BasePaymentViewController.Id.REGION -> presenterState.selectedProfileCard.region = value as String
            // The discount lives in the shared flow state rather than in presenterState, so it
            // outlives a rebuild of presenterState; null clears it.
            BasePaymentViewController.Id.DISCOUNT -> suitableForPaymentState.selectedDiscount = value as SelectedDiscount?
            BasePaymentViewController.Id.TERMS_AGREEMENT -> presenterState.termsAndConditions = value as Boolean
            else -> {}
        }
        updateView()
    }

    override fun updateView() {
        // The first matching branch wins. A voucher method always forces VOUCHER, and the other
        // branches keep the user's choice while the response still offers it. IBERIA_PAY becomes
        // FULL_PAY_AVIOS only when the vault method is missing and avios exists. For example, a
        // response with only avios and a chosen IBERIA_PAY gives FULL_PAY_AVIOS. If no branch
        // matches, the id is left as it was.
        when {
            suitableForPaymentState.paymentMethodsResponse!!.voucherPaymentMethod != null -> {
                presenterState.paymentMethodId = PaymentMethodId.VOUCHER
            }
            suitableForPaymentState.paymentMethodsResponse!!.paypalPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.PAYPAL -> {
                presenterState.paymentMethodId = PaymentMethodId.PAYPAL
            }
            suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY -> {
                presenterState.paymentMethodId = PaymentMethodId.IBERIA_PAY
            }
            suitableForPaymentState.paymentMethodsResponse!!.aviosPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY -> {
                presenterState.paymentMethodId = PaymentMethodId.FULL_PAY_AVIOS
            }
            suitableForPaymentState.paymentMethodsResponse!!.onHoldPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.ONHOLD -> {
                presenterState.paymentMethodId = PaymentMethodId.ONHOLD
            }
            suitableForPaymentState.paymentMethodsResponse!!.onHoldIberiaPaymentMethod != null && presenterState.paymentMethodId == PaymentMethodId.ONHOLD_IBERIA_PAY -> {
                presenterState.paymentMethodId = PaymentMethodId.ONHOLD_IBERIA_PAY
            }
        }
        // The same validation result goes to the view-model builder, so field errors shown on
        // screen match what onSubmitClick checks.
        val cardPaymentValidationResult = paymentWithProfileCardsValidator.validate(
            presenterState,
            suitableForPaymentState.paymentMethodsResponse!!,
            suitableForPaymentState.isCheckin
        )
        view?.update(
            paymentWithProfileCardsViewModelBuilder.build(
                presenterState,
                suitableForPaymentState,
                cardPaymentValidationResult
            )
        )
    }

    override fun onSubmitClick() {
        hideKeyboard()
        val cardPaymentValidationResult = paymentWithProfileCardsValidator.validate(
            presenterState,
            suitableForPaymentState.paymentMethodsResponse!!,
            suitableForPaymentState.isCheckin
        )
        when {
            // Terms are checked first, so an unchecked agreement shows its dialog even when other
            // fields are also invalid.
            !cardPaymentValidationResult.isValid(BasePaymentViewController.Id.TERMS_AGREEMENT) -> {
                view?.showError(R.string.alert_message_terms_and_condition)
            }
            !cardPaymentValidationResult.isValid() -> {
                // isDirty is set before the re-render, so the rebuilt view model comes from a
                // state flagged dirty together with the failing validation result.
                presenterState.isDirty = true
                updateView()
                view?.showToast(
                    localizationUtils.get(R.string.alert_title_service_error),
                    localizationUtils.get(R.string.alert_review_card_data),
                    true
                )
            }
            else -> {
                // With IBERIA_PAY and a pending cvvForIssue, submission goes through
                // getTokenSuccess and then the vault update before submitPayment runs; otherwise
                // payment is submitted directly.
                if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {
                    if (presenterState.cvvForIssue != null) {
                        showLoading()
                        paymentMethodsManager.getIberiaPayToken(this)
                    } else {
                        submitPayment()
                    }
                } else {
                    submitPayment()
                }
            }
        }

        when {
            // The interaction event is sent after the branch above, whatever the validation
            // outcome. The three flags send identical arguments, and when none is set nothing is
            // sent.
            suitableForPaymentState.isCheckin -> iBAnalyticsManager.sendInteractionEvent(
                "pago", "pago", "forma carga tarjeta pago", "perfil"
            )
            suitableForPaymentState.isBooking -> iBAnalyticsManager.sendInteractionEvent(
                "pago", "pago", "forma carga tarjeta pago", "perfil"
            )
            suitableForPaymentState.isTrips -> iBAnalyticsManager.sendInteractionEvent(
                "pago", "pago", "forma carga tarjeta pago", "perfil"
            )
        }
    }

    /**
     * Subclass hook reached from onSubmitClick and both vault-update callbacks; the base version
     * throws NotImplementedError.
     */
    open fun submitPayment() {
        throw NotImplementedError("This method should be overrided!")
    }

    override fun onDiscountClick() {
        // Any applied discount is cleared before the user is sent to pick one.
        removeDiscounts()
        view?.navigateToDiscounts()
    }

    override fun onDiscountDeleteClick() {
        // Removing a partner voucher needs confirmation. Confirming updates both flags before
        // dismissing and calling removeDiscounts, and cancelling only dismisses.
        if (suitableForPaymentState.partnerVoucher) {
            view?.showError(
                IberiaDialogViewModel(
                    localizationUtils.get(R.string.alert_title_attention),
                    localizationUtils.get(R.string.alert_voucher_remove),
                    localizationUtils.get(R.string.button_ok),
                    localizationUtils.get(R.string.button_cancel),
                    {
                        suitableForPaymentState.partnerVoucher = false
                        suitableForPaymentState.partnerVoucherDeleted = true
                        it.dismiss()
                        removeDiscounts()
                    },
                    { it.dismiss() },
                    true
                )
            )
        } else {
            removeDiscounts()
        }
    }

    /**
     * Empty by default, so discount clicks only navigate or show the dialog unless a subclass
     * overrides this.
     */
    open fun removeDiscounts() {}

    override fun getIssueAfter3ds2() {
        TODO("Not yet implemented")
    }

    override fun getIssueAfter3ds() {
        TODO("Not yet implemented")
    }

    override fun onGetPaymentMethodsNothingToPay() {}

    override fun onExpired(error: HttpClientError) {
        // Both session-expired callbacks end up here and only show the expired-session error.
        view?.showSessionExpiredError()
    }

    override fun onGetPaymentMethodsWithExtraSuccess(
        response: GetPaymentMethodsResponse,
        states: List<State>,
        profileCards: List<ProfileCard>,
        countries: List<Country>
    ) {
        // With no pending country change, the current issuing country is reused; in either case a
        // null value throws at the !!.
        countryTmp = if (countryTmp != null) countryTmp!! else presenterState.issuingCountry!!

        suitableForPaymentState.paymentMethodsResponse = response
        suitableForPaymentState.currentPaymentIssuingCountry = countryTmp!!
        if (countries != null) {
            suitableForPaymentState.countries = countries
            // States are stored under the country the reload was requested for.
            suitableForPaymentState.setStatesForCountry(countryTmp!!, states)
        }
        suitableForPaymentState.profileCards = profileCards

        // Checked after the new response and cards are stored, so the filter sees the reloaded
        // data.
        if (!hasAvailableProfileCards(countryTmp!!)) {
            view?.navigateToPaymentForm()
        } else {
            // Unlike afterAttach, this prefers VOUCHER and otherwise always picks IBERIA_PAY, and
            // only the regular vault id is copied afterwards.
            val paymentMethodId = when {
                suitableForPaymentState.paymentMethodsResponse!!.voucherPaymentMethod != null -> PaymentMethodId.VOUCHER
                suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod != null -> PaymentMethodId.IBERIA_PAY
                else -> PaymentMethodId.IBERIA_PAY
            }
            // A new state object replaces the old one, so selections and typed values held in the
            // previous presenterState are discarded.
            presenterState = PaymentWithProfileCardsPresenterState.init(
                paymentMethodId,
                countryTmp!!,
                getAvailableProfileCards(),
                suitableForPaymentState.firstPassengerEmail
            )
            if (suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod != null) {
                presenterState.iberiaPayVault = suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod!!.vault.id
            }
            updateView()
        }
        // Runs on both branches, which ends the loading started in onFieldChanged.
        hideLoading()
    }

    override fun showExpirationPickerDialog() {
        // The picked expiry goes through onFieldChanged so that it updates the selected card and
        // re-renders like any other field.
        view?.showExpirationPickerDialog { expiration ->
            onFieldChanged(
                BasePaymentViewController.Id.EXPIRATION,
                expiration
            )
        }
    }

    override fun getTokenSuccess(iberiaPayTokenResponse: IberiaPayTokenResponse) {
        // The vault id is read again from the current response, with an empty id when the method
        // or its vault is missing, before the vault is updated with the token and cvvForIssue.
        presenterState.iberiaPayVault = suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod?.vault?.id ?: ""
        paymentMethodsManager.updateIberiaPayVault(presenterState.iberiaPayVault, iberiaPayTokenResponse.accessToken, UpdateIberiaPayVaultRequest(null, presenterState.cvvForIssue), this)
    }

    override fun onUpdateIberiaPayVaultSuccess(response: IberiaPayUpdateVaultResponse) {
        // The BIN returned by the vault update is stored for submitPayment to use.
        presenterState.iberiaPayBin = response.bin
        submitPayment()
    }

    override fun onUpdateIberiaPayVaultNoCvvSuccess() {
        // When the vault update reports success without a CVV, any earlier BIN is cleared so
        // submitPayment does not reuse it.
        presenterState.iberiaPayBin = null
        submitPayment()
    }

    override fun onDeleteVoucherSuccess(
        response: CreateOrderResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        // The order and payment methods returned by the deletion replace the stored ones, and the
        // discount is dropped before re-rendering.
        suitableForPaymentState.setCreateOrderResponse(response)
        suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse
        suitableForPaymentState.selectedDiscount = null
        hideLoading()
        updateView()
    }

    override fun on449(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
        // Unlike on8009, the current payment methods and discount are kept; only the reason is
        // shown and the view re-rendered.
        hideLoading()
        view?.showError(paymentErrorResponseWithNewPaymentResponse.error.reason)
        updateView()
    }

    override fun on8009(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
        // The methods sent with the error replace the current ones and the discount is cleared.
        // This handler then hides loading and re-renders.
        suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
        suitableForPaymentState.selectedDiscount = null
        hideLoading()
        view?.showError(paymentErrorResponseWithNewPaymentResponse.error.reason)
        updateView()
    }

    /**
     * Empty override, so the unknown 3DS web-view behaviour leaves the screen unchanged.
     */
    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {}

    // Profile cards from the current issuing country whose type the available Iberia Pay method accepts, default card first
    private fun getAvailableProfileCards(): List<ProfileCard> {
        // Both branches filter the same way and differ only in which method's card types are
        // consulted: the regular vault method when present, otherwise the on-hold one. A missing
        // types list excludes every card. Example: with issuing country ES and accepted type VI,
        // the cards ES/VI, ES/MC and FR/VI leave only ES/VI. Both the response and profileCards
        // must be non-null.
        return if (suitableForPaymentState.paymentMethodsResponse!!.iberiaPayPaymentMethod != null) {
            suitableForPaymentState.profileCards!!
                .filter {
                    it.profileAddressInfo != null &&
                        it.profileAddressInfo!!.country != null &&
                        it.profileAddressInfo!!.country?.code == suitableForPaymentState.currentPaymentIssuingCountry &&
                        suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod?.types?.any { paymentTypes -> paymentTypes.cardTypeId == it.cardTypeId } == true &&
                        it.nameOnCard != null &&
                        it.surnameOnCard != null
                }
                .sortedByDescending { it.defaultCard }
        } else {
            suitableForPaymentState.profileCards!!
                .filter {
                    it.profileAddressInfo != null &&
                        it.profileAddressInfo!!.country != null &&
                        it.profileAddressInfo!!.country?.code == suitableForPaymentState.currentPaymentIssuingCountry &&
                        suitableForPaymentState.paymentMethodsResponse?.onHoldIberiaPaymentMethod?.types?.any { paymentTypes -> paymentTypes.cardTypeId == it.cardTypeId } == true &&
                        it.nameOnCard != null &&
                        it.surnameOnCard != null
                }
                .sortedByDescending { it.defaultCard }
        }
    }

    /**
     * Price breakdown clicks are ignored on this screen.
     */
    override fun onPriceBreakdownClick() {}

    fun on3DSFinalize(result: String) {
        // Only the exact result string "return" continues to getIssueAfter3ds; any other value
        // shows the 3DS failure message.
        if (result == "return") {
            getIssueAfter3ds()
        } else {
            view?.showError(localizationUtils.get(R.string.alert_message_3ds_failed))
        }
    }
}
