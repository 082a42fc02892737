/*
 * Builds the payment screen's child form view models and turns Adyen action results into a retry
 * of the payment. The card, Bizum and full-voucher builders read the state held here at the moment
 * they run: the available payment methods, the currency, the terms, the chosen Avios count and the
 * first passenger's name. The Bizum and voucher models sit behind LazyMutable delegates that are
 * given their builders, so reads and writes of those properties go through the delegate.
 * onAdyenResult needs threeDS to have been set first. It maps the Adyen action into an AdyenResult
 * and hands it to retryPay with the stored payment choice and BIN, and it turns an
 * IllegalStateException into an unknown error.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.core.model.getStringOrNull
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.utils.LazyMutable
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserProfileCardsUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardDCCUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardsFeeUseCase
import com.quanorex.android.presentation.screens.payment.form.bizum.BizumViewModel
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardViewModel
import com.quanorex.android.presentation.screens.payment.form.fullVoucher.FullVoucherViewModel

class PaymentRootViewModel(
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val getProfileCardsUseCase: GetUserProfileCardsUseCase,
    private val getStatesOfCountryUseCase: GetStatesOfCountryUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val validationUtils: ValidationUtils,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val getCreditCardsFeeUseCase: GetCreditCardsFeeUseCase,
    private val getCardTypeUseCase: GetCardTypeUseCase,
    private val getCreditCardDCCUseCase: GetCreditCardDCCUseCase,
    private val localizationUtils: LocalizationUtils,
    private val remoteConfiguration: RemoteConfiguration
) : ViewModel() {

    /**
     * Pending 3DS step whose paymentChoice and bin are reused when Adyen reports back. If it is
     * still null, onAdyenResult ends in an unknown error.
     */
    private var threeDS: ThreeDS? = null

    /**
     * Source for each builder's currency and card settings. Builders read its current value, so a
     * builder run before it is set gets the defaults.
     */
    private val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()
    private var countries = listOf<Country>()
    private var isBids: Boolean = false
    /**
     * Number of Avios the user applied. Any value above zero makes the card and Bizum builders
     * attach an AVIOS discount; zero means no discount.
     */
    private var aviosSelected: Int = 0

    /**
     * Passed through orEmpty to the card form, but passed as nullable to the Bizum form.
     */
    private var firstPassengerName: String? = null
    private var firstPassengerSurname: String? = null
    private var phonePrefix: String? = null

    /**
     * Both delegates keep the builder lambda, so a model built from them sees the state as it is
     * when the builder actually runs.
     */
    private val bizumViewModelDelegate = LazyMutable { buildBizumViewModel() }
    private val voucherViewModelDelegate = LazyMutable { fullVoucherViewModel() }

    /**
     * Every card setting comes from the IberiaPay entry of the available methods, if there is one.
     * With no such entry, or no value yet, the form gets empty type and field lists, default
     * additional fields, a 0.0 total, dccAvailable false and a default VaultDetails. By Kotlin
     * precedence, updateUserData is true for PayAndIssue, or for PayAndIssueMMB only when email is
     * empty. For example, aviosSelected = 4000 yields AppliedDiscount(null, 0.0, 4000, AVIOS,
     * null, null, null).
     */
    private fun buildCreditCardViewModel(): CreditCardViewModel = CreditCardViewModel(
        isBids = isBids,
        isLoggedUser = checkUserIsLoggedUseCase(),
        updateUserData = (paymentFlow is PaymentFlow.PayAndIssue || paymentFlow is PaymentFlow.PayAndIssueMMB && email.isEmpty()),
        creditCardTypes = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.creditCardTypes
            ?: emptyList(),
        requiredFields = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.requiredFields
            ?: emptyList(),
        additionalFields = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.additionalFields
            ?: PaymentAdditionalFields(),
        total = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.total
            ?: 0.0,
        initialCountry = countryCode,
        countries = countries,
        terms = terms,
        currency = availablePaymentMethods.value?.currency ?: Currency(),
        getStatesOfCountryUseCase = getStatesOfCountryUseCase,
        getProfileCardsUseCase = getProfileCardsUseCase,
        getCreditCardsFeeUseCase = getCreditCardsFeeUseCase,
        getCardTypeUseCase = getCardTypeUseCase,
        getCreditCardDCCUseCase = getCreditCardDCCUseCase,
        remoteConfiguration = remoteConfiguration,
        validationUtils = validationUtils,
        appliedDiscount = if (aviosSelected > 0) AppliedDiscount(
            null,
            0.0,
            aviosSelected,
            AppliedDiscount.DiscountType.AVIOS,
            null,
            null,
            null
        ) else null,
        firstPassengerName = firstPassengerName.orEmpty(),
        firstPassengerSurname = firstPassengerSurname.orEmpty(),
        defaultEmail = email,
        dccAvailable = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.dccAvailable
            ?: false,
        vault = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.vault
            ?: VaultDetails(""),
        localizationUtils = localizationUtils,
        payWithoutFee = paymentFlow
    )

    /**
     * Setting this property replaces the model held by the delegate; getting it goes through
     * bizumViewModelDelegate.
     */
    var bizumViewModel: BizumViewModel by bizumViewModelDelegate

    /**
     * Uses the same Avios discount rule as the card builder but asks for no card data. Only the
     * currency is taken from the available methods.
     */
    private fun buildBizumViewModel(): BizumViewModel = BizumViewModel(
        terms = terms,
        currency = availablePaymentMethods.value?.currency ?: Currency(),
        getPhoneCodesUseCase = getPhoneCodesUseCase,
        checkUserIsLoggedUseCase = checkUserIsLoggedUseCase,
        getUserInfoUseCase = getUserInfoUseCase,
        firstPassengerName = firstPassengerName,
        firstPassengerSurname = firstPassengerSurname,
        phonePrefix = phonePrefix,
        validationUtils = validationUtils,
        appliedDiscount = if (aviosSelected > 0) AppliedDiscount(
            null,
            0.0,
            aviosSelected,
            AppliedDiscount.DiscountType.AVIOS,
            null,
            null,
            null
        ) else null,
        localizationUtils = localizationUtils
    )

    var voucherViewModel: FullVoucherViewModel by voucherViewModelDelegate

    /**
     * Needs only the terms, the currency and the utilities, so no discount or passenger data
     * reaches the voucher form.
     */
    private fun fullVoucherViewModel(): FullVoucherViewModel = FullVoucherViewModel(
        terms = terms,
        currency = availablePaymentMethods.value?.currency ?: Currency(),
        validationUtils = validationUtils,
        localizationUtils = localizationUtils
    )

    /**
     * Entry point for the result of an Adyen action. The action string selects how details are
     * read: redirect, threeDS2Fingerprint or threeDS2Challenge.
     */
    fun onAdyenResult(
        actionComponentData: ActionComponentData?,
        action: String,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit
    ) {
        // paymentChoice is evaluated before toAdyenResult. With a null threeDS the throw happens
        // first, so no Adyen analytics event is sent.
        try {
            // The catch also covers IllegalStateException thrown from toAdyenResult for an unknown
            // action type, and any such exception that retryPay throws synchronously.
            retryPay(
                data = RetryPayData(
                    paymentChoice = threeDS?.paymentChoice ?: throw IllegalStateException(),
                    result = toAdyenResult(
                        actionComponentData = actionComponentData,
                        actionType = action
                    ),
                    bin = threeDS!!.bin
                ),
                onPaid = onPaid,
                on3ds = on3ds
            )
        } catch (e: IllegalStateException) {
            // Every IllegalStateException caught here ends in the same generic error, so the cause
            // is not kept.
            setError(IberiaCommonError.CommonError.Unknown)
        }
    }

    /**
     * Maps an Adyen action into the AdyenResult shape for one of three paymentMethod tags. Any
     * other action type throws IllegalStateException, which the caller catches.
     */
    private fun toAdyenResult(
        actionComponentData: ActionComponentData?,
        actionType: String
    ): AdyenResult {
        // A redirect may come without component data. Any other type without data is logged, and
        // the result then falls back to a fixed encoded value.
        if (actionComponentData == null && actionType != "redirect") ibAnalyticsManager.sendEvent(
            "DEV_errorAdyen"
        )
        // For redirect, md and pares are each null when the data, its details or the key is
        // missing; no event is sent in that case.
        return when (actionType) {
            "redirect" -> AdyenResult(
                paymentMethod = "REDIRECT",
                md = actionComponentData?.details?.getStringOrNull("MD"),
                pares = actionComponentData?.details?.getStringOrNull("PaRes")
            )

            "threeDS2Fingerprint" -> AdyenResult(
                paymentMethod = "FINGERPRINT",
                fingerprint = if (actionComponentData != null) {
                    // When data exists but has no fingerprint key, the result carries a null
                    // fingerprint, and the event below is the only trace of it.
                    actionComponentData.details?.getStringOrNull("threeds2.fingerprint")
                        .also {
                            if (it == null) {
                                // Sent only on the fingerprint path. A missing challengeResult key
                                // on the challenge path is not logged.
                                ibAnalyticsManager.sendEvent(
                                    "DEV_errorAdyenNull"
                                )
                            }
                        }
                } else "eyJ0aHJlZURTQ29tcEluZCI6Ik4ifQ=="
            )

            "threeDS2Challenge" -> AdyenResult(
                paymentMethod = "CHALLENGE",
                transStatus = if (actionComponentData != null) {
                    // With data present, transStatus comes straight from the details and may be
                    // null. Without data, the fixed encoded constant is used instead.
                    actionComponentData.details?.getStringOrNull("threeds2.challengeResult")
                } else "eyJ0cmFuc1N0YXR1cyI6Ik4ifQ=="
            )

            else -> throw IllegalStateException()
        }
    }
}
