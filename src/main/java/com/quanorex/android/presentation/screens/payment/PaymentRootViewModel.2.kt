/*
 * Holds the state of one payment flow: contact, passenger and avios data, the payment methods
 * offered, and the current error. setup must run before anything reads the lateinit fields such as
 * flowId or email, otherwise Kotlin throws UninitializedPropertyAccessException. Several public
 * properties are plain accessors over Compose MutableState fields, so composables that read them
 * recompose when they change. handleError, clearError and clearErrorAndUpdatePaymentMethods each
 * end by setting error back to IberiaCoreError.None; the first two do this on every path, the
 * third after its optional refresh.
 */
package com.quanorex.android.presentation.screens.payment

import android.text.Spanned
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.LazyMutable
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardViewModel
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState

class PaymentRootViewModel : ViewModel() {

    // Flow data
    lateinit var flowId: String
        private set
    lateinit var paymentFlow: PaymentFlow
        private set
    lateinit var orderItemIds: List<String>
        private set
    lateinit var countryCode: String
        private set
    /**
     * phoneNum and phonePrefix are kept apart and only joined by getPhone.
     */
    var phoneNum: String? = null
        private set
    var phonePrefix: String? = null
        private set
    lateinit var email: String
        private set
    var onHoldOption: OnHoldOptionModel? = null
        private set
    /**
     * Unlike most flow fields, this one has a public setter, so screens can change it after setup.
     */
    var isLargeFamilyDiscountSelected: Boolean = false
    var firstPassengerName: String? = null
        private set
    var firstPassengerSurname: String? = null
        private set
    private var firstPassengerSecondLastname: String? = null
    var onBackToSearch: Boolean = false
    var mayShowNavToStartDialog: Boolean = false
    var partnerDiscount: AppliedDiscount? = null
    var showOnHoldDialog: Boolean = false
    var totalAvios: Int? = null
    var redemptionAvios: Int? = null
    /**
     * The private fields from here on are written only by setup in the code shown.
     */
    private var isFreeOnHoldOption: Boolean = false
    private var locator: String? = null
    private var priceBreakdownProvider: PriceBreakdownProvider? = null
    private var isBids = false
    private var onHoldOptions: List<OnHoldOptionModel>? = null
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase
    lateinit var priceBreakDown: MutableState<PriceBreakDownModel>
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
    var phoneType: String? = null
    var flightRatio: String? = null
    var threeDS: ThreeDS? = null
    var passengers: Map<String, String>? = null
    /**
     * When true, handleError emits Event.GotoSearch after any case-specific handling.
     */
    private var unmanageableError: Boolean = false

    /**
     * Only the two retry error types get case-specific handling. Any other error skips the when
     * block but still goes through the unmanageableError check and the reset.
     */
    fun handleError() {
        when (error) {
            is PaymentError.Retry -> {
                // deleteAvios runs only when some avios are selected. With aviosSelected = 0, the
                // payment methods are refreshed directly.
                if (aviosSelected > 0) {
                    deleteAvios()
                }
                // The explicit cast is needed because error is a mutable property, so Kotlin
                // cannot smart-cast it inside the when branch.
                updatePaymentMethods((error as PaymentError.Retry).availablePaymentMethods)
            }

            is PaymentError.PartnerFailedRetry -> {
                updatePaymentMethods((error as PaymentError.PartnerFailedRetry).availablePaymentMethods)
                // The partner discount is switched off before GoBackFlow is emitted, so the
                // previous step sees it already removed.
                onPartnerDiscountAction(false)

                emitEvent(Event.GoBackFlow)
            }
        }

        if (unmanageableError) {
            emitEvent(Event.GotoSearch)
        }

        // Resetting here stops a later call from handling the same error twice.
        error = IberiaCoreError.None
    }

    /**
     * Drops the error with no side effects: no refresh and no navigation.
     */
    fun clearError() {
        error = IberiaCoreError.None
    }

    /**
     * Does the payment-method refresh from the PartnerFailedRetry branch of handleError, but does
     * not disable the partner discount or emit a navigation event.
     */
    fun clearErrorAndUpdatePaymentMethods() {
        if (error is PaymentError.PartnerFailedRetry) {
            val availablePaymentMethods = (error as PaymentError.PartnerFailedRetry).availablePaymentMethods
            updatePaymentMethods(availablePaymentMethods)
        }
        error = IberiaCoreError.None
    }

    private val _uiState: MutableState<PaymentTypeSelectionUIState>
    val uiState: State<PaymentTypeSelectionUIState>

    var availablePaymentMethodsFetched: AvailablePaymentMethods? = null

    /**
     * HtmlCompat parses this again on every read. The result is null when no methods have been
     * loaded or they carry no terms.
     */
    val terms: Spanned?
        get() = availablePaymentMethods.value?.termsAndConditions?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    
    /**
     * Same source as terms, but left as unparsed HTML.
     */
    val termsRaw: String?
        get() = availablePaymentMethods.value?.termsAndConditions

    /**
     * Reads the current value, passes it to block and writes back the result; the two steps are
     * not atomic.
     */
    inline fun <T> MutableState<T>.update(block: (T) -> T) {
        value = block(value)
    }

    /**
     * Backs paypalTermsAccepted so Compose readers observe changes.
     */
    private val paypalTermsAcceptedState: MutableState<Boolean>

    var paypalTermsAccepted: Boolean
        get() = paypalTermsAcceptedState.value
        set(paypalTermsAccepted) {
            paypalTermsAcceptedState.value = paypalTermsAccepted
        }

    /**
     * Backs onHoldChanged; null means no on-hold option has been chosen here.
     */
    private val onHoldChangedState: MutableState<OnHoldOptionModel?>

    var onHoldChanged: OnHoldOptionModel?
        get() = onHoldChangedState.value
        set(onHoldOptionModel) {
            onHoldChangedState.value = onHoldOptionModel
        }

    val availablePaymentMethods: MutableLiveData<AvailablePaymentMethods>

    var countries: List<Country>? = null
        private set

    var aviosInfo: AviosSectionInfoUiModel? = null
    /**
     * Zero means no avios are applied; handleError checks this before a retry.
     */
    var aviosSelected: Int = 0

    private var outNewsletter: Boolean? = null
    private var isRegisterFailed: Boolean? = null

    /**
     * Calls the use case on every call; the result is never cached.
     */
    fun isLoggedIn(): Boolean {
        return checkUserIsLoggedUseCase.invoke()
    }

    /**
     * Removes any copy of the prefix from the number, then adds the prefix in front. For example,
     * prefix "+34" with number "+34600111222" or "600111222" both give "+34600111222". A null
     * prefix returns the number unchanged, and a null number returns null.
     */
    fun getPhone(): String? {
        return phoneNum?.let { number ->
            phonePrefix?.let { prefix ->
                prefix + number.replace(prefix, "")
            } ?: number
        }
    }

    /**
     * Reads flowId, so it throws if setup has not run yet.
     */
    fun getFingerprint(): DeviceFingerprint {
        return DeviceFingerprint(flowId)
    }

    /**
     * Backs googlePayAvailable so Compose readers observe changes.
     */
    private val googlePayAvailableState: MutableState<Boolean>
    var googlePayAvailable: Boolean
        get() = googlePayAvailableState.value
        set(googlePayAvailable) {
            googlePayAvailableState.value = googlePayAvailable
        }

    /**
     * Reads and writes of creditCardViewModel go through this delegate's getValue and setValue,
     * passing this property's reference.
     */
    private val creditCardViewModelDelegate: LazyMutable<CreditCardViewModel>
    var creditCardViewModel: CreditCardViewModel
        get() = creditCardViewModelDelegate.getValue(this, ::creditCardViewModel)
        set(creditCardViewModel) {
            creditCardViewModelDelegate.setValue(this, ::creditCardViewModel, creditCardViewModel)
        }

    var surveyFlow: SurveyFlow? = null

    /**
     * Copies every argument into its field and merges the route data into the UI state. It then
     * starts an analytics flow and replaces priceBreakdownProvider only when one is given.
     */
    fun setup(
        flowId: String,
        paymentFlow: PaymentFlow,
        orderItemIds: List<String>,
        contactPhoneNum: String?,
        contactPhonePrefix: String?,
        contactEmail: String,
        countryCode: String,
        departure: String,
        arrival: String,
        isRoundTrip: Boolean,
        onHoldOption: OnHoldOptionModel?,
        isLargeFamilyDiscountSelected: Boolean,
        firstPassengerName: String?,
        firstPassengerSurname: String?,
        mayShowNavToStartDialog: Boolean,
        onBackToSearch: Boolean,
        totalAvios: Int?,
        secondLastName: String?,
        outNewsletter: Boolean?,
        isRegisterFailed: Boolean?,
        isFreeOnHoldOption: Boolean = false,
        redemptionAvios: Int?,
        priceBreakDownModel: MutableState<PriceBreakDownModel>,
        phoneType: String?,
        flightRatio: String? = null,
        priceBreakdownProvider: PriceBreakdownProvider? = null,
        isBids: Boolean = false,
        onHoldOptions: List<OnHoldOptionModel>? = null,
        locator: String
    ) {
        this.flowId = flowId
        this.countryCode = countryCode
        this.paymentFlow = paymentFlow
        this.phoneNum = contactPhoneNum
        this.phonePrefix = contactPhonePrefix
        this.email = contactEmail
        this.orderItemIds = orderItemIds
        this.onHoldOption = onHoldOption
        this.isLargeFamilyDiscountSelected = isLargeFamilyDiscountSelected
        this.firstPassengerName = firstPassengerName
        this.firstPassengerSurname = firstPassengerSurname
        this.mayShowNavToStartDialog = mayShowNavToStartDialog
        this.onBackToSearch = onBackToSearch
        this.totalAvios = totalAvios
        this.firstPassengerSecondLastname = secondLastName
        this.outNewsletter = outNewsletter
        this.isRegisterFailed = isRegisterFailed
        this.redemptionAvios = redemptionAvios
        this.isFreeOnHoldOption = isFreeOnHoldOption
        this.priceBreakDown = priceBreakDownModel
        this.phoneType = phoneType
        this.flightRatio = flightRatio
        this.locator = locator

        // copy keeps every other field of the current UI state.
        _uiState.value = _uiState.value.copy(
            departure = departure,
            arrival = arrival,
            isRoundTrip = isRoundTrip,
        )

        this.isBids = isBids
        this.onHoldOptions = onHoldOptions

        // A free on-hold booking takes precedence. With isFreeOnHoldOption = true and a non-null
        // onHoldOption, only FREE_ON_HOLD is started. With both unset, no flow is started.
        if (isFreeOnHoldOption) {
            ibAnalyticsManager.initFlow(Analytics.FlowViews.FREE_ON_HOLD)
        } else if (onHoldOption != null) {
            ibAnalyticsManager.initFlow(Analytics.FlowViews.ON_HOLD)
        }

        // Passing null keeps any provider set by an earlier setup call. isBids and onHoldOptions,
        // by contrast, are always overwritten.
        priceBreakdownProvider?.let {
            this.priceBreakdownProvider = it
        }
    }

    /**
     * A null value, meaning unknown or never set, is treated as false.
     */
    fun isRegisterFailed(): Boolean {
        return isRegisterFailed ?: false
    }
}
