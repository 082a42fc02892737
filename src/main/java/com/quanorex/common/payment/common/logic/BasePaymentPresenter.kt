/*
 * Shares the presenter logic of the payment screens: analytics on attach, informational dialogs,
 * profile card and on-hold checks, and 3-D Secure handling. A 3DS response enters through
 * on3dsRequired. It either opens a web redirect or shows an Adyen fingerprint, challenge or
 * redirect component, and records that component's action type in presenterState. The component's
 * result comes back through sendPaymentDetails, or through recoverFromError on failure. Either one
 * hands it to the subclass's getIssueAfter3ds2 via suitableForPaymentState and then clears it. The
 * managingAdyenComponent flag keeps a second result from being forwarded while one is being
 * handled, and subclasses supply presenterState and the screen-specific handlers.
 */
package com.quanorex.common.payment.common.logic

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.adyen.checkout.components.model.payments.response.Threeds2ChallengeAction
import com.adyen.checkout.components.model.payments.response.Threeds2FingerprintAction
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.listeners.BasePaymentServiceListener
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.common.payment.common.net.response.DS3Response
import com.quanorex.common.payment.common.net.response.DS3Type
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.paymentForm.logic.BookingPaymentFormPresenter
import com.quanorex.common.payment.paymentWithProfileCards.logic.BookingPaymentWithProfileCardsPresenter
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.android.R

/**
 * Generic over the view controller type. It is also the listener for payment-method fetches and
 * payment service callbacks, so manager calls that receive this presenter report back here.
 */
abstract class BasePaymentPresenter<V : BasePaymentViewController>(
    val localizationUtils: LocalizationUtils,
    val suitableForPaymentState: SuitableForPaymentState,
    val suitableForPaymentManager: SuitableForPaymentManager,
    val iBAnalyticsManager: IBAnalyticsManager,
    val dmpEventLogger: DMPEventLogger,
    val currencyUtils: CurrencyUtils,
    val encodingUtils: EncodingUtils
) : BasePresenter<V>(), GetPaymentMethodsWithExtrasListener, BasePaymentServiceListener {

    /**
     * Blocks duplicate Adyen results. It is set while a result is handled, and cleared when a new
     * fingerprint or challenge component is shown, a result is skipped, or a generic error arrives.
     */
    private var managingAdyenComponent: Boolean = false

    override fun afterAttach() {
        super.afterAttach()
        // Records the total of the first available payment method in string form, or "0" when the
        // response or that method is missing.
        dmpEventLogger.putAttribute(DMPEventLogger.ATTR_PAYMENT_TOTAL, (suitableForPaymentState.paymentMethodsResponse?.firstAvailablePaymentMethod?.total ?: 0).toString())
        // The two form-style subclasses report the page as "pago"; every other subclass reports
        // "compra".
        dmpEventLogger.trackPage(if ((this is BookingPaymentFormPresenter) || (this is BookingPaymentWithProfileCardsPresenter)) "pago" else "compra")
    }

    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        // The checkout event goes out only on the first launch, while the view events below are
        // checked on every call.
        if(firstLaunch) {
            iBAnalyticsManager.sendCheckout(suitableForPaymentState.isBooking, "pago")
        }
        // Check-in takes precedence over trips; when neither flag is set, no view event is sent.
        if(suitableForPaymentState.isCheckin) {
            iBAnalyticsManager.sendCheckinView("pago")
        } else if(suitableForPaymentState.isTrips) {
            iBAnalyticsManager.sendMMBView("pago")
        }
    }

    fun showCvvInfo() {
        // One-button dialog whose OK action only dismisses it.
        getView()?.showError(
                IberiaDialogViewModel(
                        localizationUtils.get(R.string.alert_title_cvv),
                        localizationUtils.get(R.string.alert_message_cvv),
                        localizationUtils.get(android.R.string.ok),
                        null, { it.dismiss() }, null,
                        R.drawable.ic_cvv_help
                )
        )
    }

    fun onConfirmFlowRestart() {
        getView()?.showError(
            localizationUtils.get(R.string.alert_title_info),
            localizationUtils.get(R.string.alert_message_go_home),
            {
                // The flow is closed by order id before navigating, and the !! assumes the view is
                // still attached when the button is tapped.
                suitableForPaymentManager.closeFlow(suitableForPaymentState.orderId)
                getView()!!.navigateToStart()
            },
            {
                // Cancelling only hides the dialog and keeps the flow.
                hideError()
            }
        )
    }

    fun hasAvailableProfileCards(issuingCountry: String): Boolean {
        // A card qualifies only if every check passes: the user is logged in, its address country
        // code equals issuingCountry, its card type is one of the payment method types read here,
        // and both names on the card are set. The first match returns true, and a missing payment
        // methods response or method counts as no match.
        if (suitableForPaymentState.isUserLogged) {
            suitableForPaymentState.profileCards?.forEach { profileCard ->
                if (profileCard.profileAddressInfo?.country?.code == issuingCountry &&
                    (suitableForPaymentState.paymentMethodsResponse?.iberiaPayPaymentMethod?.types?.any {
                            it.cardTypeId == profileCard.cardTypeId}  ?: false &&
                    profileCard.nameOnCard != null &&
                    profileCard.surnameOnCard != null)) {
                    return true
                }
            }
        }
        return false
    }

    fun offerOnHold(): Boolean {
        // No dialog is offered once a paid or free on-hold option has been chosen.
        if (suitableForPaymentState.paymentOnHold || suitableForPaymentState.freeOnHold) {
            return false
        }
        (suitableForPaymentState as BookingState).fareResponse.firstOffer.onHoldOptions?.takeIf { it.isNotEmpty() }?.let {
            val firstOnHoldViewModel = with (it.first()) {
                // A total of exactly 0.0 shows the free label. Any other total fills {{price}}
                // with the amount formatted in the response currency, so that response must be
                // loaded.
                val text: String = if (price.total == 0.0) {
                    localizationUtils.get(R.string.button_onhold_option_free)
                } else {
                    localizationUtils.get(R.string.label_prereserve_for).replace("{{price}}", currencyUtils.getAsString(price.total!!, suitableForPaymentState.paymentMethodsResponse!!.currency))
                }
                // Only a value of 24 hours picks the 24h icon; any other value gets the 72h one.
                val icon = if (hours == 24) R.drawable.ic_clock_24h else R.drawable.ic_clock_72h
                FieldViewModel<Int>(onHoldOptionId, text, icon, true, true, true, false)
            }
            // With a single option, the dialog gets only one button.
            val secondOnHoldViewModel = if (it.size < 2) {
                null
            } else {
                with (it[1]) {
                    val text: String = if (price.total == 0.0) {
                        localizationUtils.get(R.string.button_onhold_option_free)
                    } else {
                        localizationUtils.get(R.string.label_prereserve_for).replace("{{price}}", currencyUtils.getAsString(price.total!!, suitableForPaymentState.paymentMethodsResponse!!.currency))
                    }
                    val icon = if (hours == 24) R.drawable.ic_clock_24h else R.drawable.ic_clock_72h
                    FieldViewModel<Int>(onHoldOptionId, text, icon, true, true, true, false)
                }
            }
            getView()!!.showOnHoldDialog(BottomControlsViewModel(firstOnHoldViewModel, secondOnHoldViewModel, null))
            return true
        }
        return false
    }

    fun onHoldOptionSelected(id: String?) {
        (suitableForPaymentState as BookingState).fareResponse.offers.first().onHoldOptions?.firstOrNull {
            it.onHoldOptionId == id
        }?.apply {
            // A positive total marks a paid hold and exactly zero marks a free hold; either makes
            // offerOnHold return false afterwards. A null total throws at the !!.
            if (price.total!! > 0) {
                suitableForPaymentState.paymentOnHold = true
            } else if (price.total == 0.0) {
                suitableForPaymentState.freeOnHold = true
            }
            suitableForPaymentState.onHoldOptionId = onHoldOptionId
            showLoading()
            // On success, payment methods are fetched again for the current issuing country, which
            // must be set, with this presenter as listener. On failure, loading is hidden and the
            // error shown.
            suitableForPaymentManager.modifyOnHold(
                suitableForPaymentState.flowId,
                {
                    suitableForPaymentManager.getPaymentMethodsWithExtras(
                        suitableForPaymentState.flowId, suitableForPaymentState.currentPaymentIssuingCountry!!,
                        this@BasePaymentPresenter, suitableForPaymentState.isUserLogged)
                },
                {
                    hideLoading()
                    getView()!!.showError(it)
                }
            )
        }
    }

    abstract fun onPriceBreakdownClick()
    abstract fun onSubmitClick()
    abstract fun onDiscountClick()
    abstract fun onDiscountDeleteClick()
    abstract fun updateView()
    abstract fun hasAvailableProfileCards(): Boolean
    /**
     * Called by sendPaymentDetails and recoverFromError, which set actionComponentData or
     * adyenFail just before the call and clear them right after, so implementations must read them
     * during the call.
     */
    abstract fun getIssueAfter3ds()
    abstract fun getIssueAfter3ds2()

    override fun onGetPaymentMethodsWithExtraSuccess(response: GetPaymentMethodsResponse, states: List<State>, profileCards: List<ProfileCard>, countries: List<Country>) {
        TODO("Not yet implemented")
    }

    override fun onGetPaymentMethodsNothingToPay() {
        TODO("Not yet implemented")
    }

    override fun onExpired(error: HttpClientError) {
        TODO("Not yet implemented")
    }

    override fun on3dsRequired(ds3Response: DS3Response) {
        // Loading is hidden first; the component branch shows it again.
        getView()?.hideLoading()
        when (ds3Response.type) {
            DS3Type.REDIRECT_URL_AUTH_ONLY -> {
                // For the two payment method ids checked here, the 3DS page is opened without post
                // data. Every other method posts redirectData encoded as a UTF-8 form, and
                // redirectData must be present.
                if (presenterState.paymentMethodIdForIssue != PaymentMethodId.IBERIA_PAY && presenterState.paymentMethodIdForIssue != PaymentMethodId.ONHOLD_IBERIA_PAY) {
                    getView()?.navigateTo3DS(
                        ds3Response.redirectURL,
                        encodingUtils.encodeMapToUTF8Form(ds3Response.redirectData!!)
                    )
                } else {
                    getView()!!.navigateTo3DS(
                        ds3Response.redirectURL,
                        null
                    )
                }
            }
            DS3Type.REDIRECT_COMPONENT -> {
                showLoading()
                // An unknown component type leaves loading shown and opens nothing. Fingerprint
                // and challenge keep loading shown, while the redirect loader hides it.
                when (ds3Response.component!!.type) {
                    "CHALLENGE" -> loadChallengeComponent(ds3Response)
                    "REDIRECT" -> loadRedirectComponent(ds3Response)
                    "FINGERPRINT" -> loadFingerprintComponent(ds3Response)
                }
            }
        }
    }

    private fun loadFingerprintComponent(ds3Response: DS3Response) {
        // The recorded type tells sendPaymentDetails which component the next result belongs to.
        presenterState.adyenActionType = "threeDS2Fingerprint"
        getView()!!.showAdyenComponent(
            Threeds2FingerprintAction(
                token = ds3Response.component!!.token
            ).apply {
                paymentData = ds3Response.component!!.paymentData
                paymentMethodType = ds3Response.component!!.paymentMethodType
                type = "threeDS2Fingerprint"
            }
        )
        // Clearing the guard lets this new component's result through, even if an earlier result
        // left it set.
        managingAdyenComponent = false
    }

    private fun loadChallengeComponent(ds3Response: DS3Response) {
        presenterState.adyenActionType = "threeDS2Challenge"
        getView()!!.showAdyenComponent(
            Threeds2ChallengeAction(
                token = ds3Response.component!!.token
            ).apply {
                paymentData = ds3Response.component!!.paymentData
                paymentMethodType = ds3Response.component!!.paymentMethodType
                type = "threeDS2Challenge"
            }
        )
        managingAdyenComponent = false
    }

    private fun loadRedirectComponent(ds3Response: DS3Response) {
        // Unlike the 3DS2 loaders, this one leaves managingAdyenComponent unchanged.
        presenterState.adyenActionType = "redirect"
        getView()!!.showAdyenRedirectComponent(
            RedirectAction().apply {
                url = ds3Response.component!!.url
                paymentData = ds3Response.component!!.paymentData
                type = "redirect"
            }
        )
        hideLoading()
    }

    /**
     * Subclass-owned state holding the issue payment method id, the pending Adyen action type and
     * the failure flag that this class reads and writes.
     */
    protected abstract val presenterState: BasePaymentPresenterState

    fun sendPaymentDetails(actionComponentData: ActionComponentData?) {
        // Ignore results while a previous Adyen component result is still being handled
        if (managingAdyenComponent) {
            return
        }
        // Stays true after a forwarded result, so later results are ignored until a component load
        // or a generic error resets it. A skipped result clears it.
        managingAdyenComponent = true
        // A result is skipped when a fingerprint detail arrives while a challenge is pending, or
        // when no action type is pending at all. For example, type threeDS2Fingerprint with a
        // fingerprint detail is forwarded, but type threeDS2Challenge with one is skipped. If
        // reading the key throws, the catch yields false and the result is forwarded whatever the
        // type. A null result is always skipped.
        if (actionComponentData != null && !(try { actionComponentData.details?.getString("threeds2.fingerprint").let {
                    it != null && presenterState.adyenActionType == "threeDS2Challenge" ||
                    presenterState.adyenActionType == null
                }
            } catch(e: Exception) { false })) {
            // The data sits in shared state only while getIssueAfter3ds2 runs, then is cleared
            // along with the action type. A result arriving after the guard is reset, with no new
            // component shown, therefore finds no pending type.
            suitableForPaymentState.actionComponentData = actionComponentData
            getIssueAfter3ds2()
            presenterState.adyenActionType = null
            suitableForPaymentState.actionComponentData = null
        } else {
            hideLoading()
            managingAdyenComponent = false
        }
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    open fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
         //NO-OP
     }

    override fun <T : HttpClientError> onGenericError(error: T) {
        // Besides the shared error handling, loading is hidden and the guard is cleared so a later
        // Adyen result is accepted.
        super<BasePresenter>.onGenericError(error)
        hideLoading()
        managingAdyenComponent = false
     }

    fun recoverFromError() {
        // Loading is hidden even when the call returns early because a result is already being
        // handled.
        hideLoading()
         if (managingAdyenComponent) {
             return
         }
        managingAdyenComponent = true
        // adyenFail is true only while getIssueAfter3ds2 runs, so the subclass can tell the call
        // comes from a failure. The guard stays set afterwards, as it does after a forwarded
        // result.
        presenterState.adyenFail = true
        getIssueAfter3ds2()
        presenterState.adyenFail = false
        presenterState.adyenActionType = null
        suitableForPaymentState.actionComponentData = null
    }
}
