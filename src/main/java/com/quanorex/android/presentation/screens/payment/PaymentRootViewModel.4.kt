/*
 * Loads everything the payment type selection screen needs inside one coroutine and publishes it
 * through a Compose state holder. Payment methods are fetched first, then countries, then, for a
 * logged-in user, whether profile cards exist. The payment response's currency formats each
 * on-hold option's price into the UI options. Any IberiaError stops the sequence and switches the
 * screen to an error state instead of calling the success callback.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserProfileCardsUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import kotlinx.coroutines.launch

class PaymentRootViewModel(
    private val getProfileCardsUseCase: GetUserProfileCardsUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val paymentMethodsUseCase: GetPaymentMethodsUseCaseLegacy
) : ViewModel() {

    /**
     * Null means profile cards have not been checked yet, so the lookup runs at most once while
     * the value stays non-null.
     */
    private var hasProfileCards: Boolean? = null
    private var onHoldOptions: List<OnHoldOptionModel>? = null
    /**
     * Each update replaces the whole state through copy, so fields not named in the copy keep
     * their previous values.
     */
    private val _uiState: MutableState<PaymentTypeSelectionUIState> = mutableStateOf(PaymentTypeSelectionUIState())
    private var countries: List<Country> = emptyList()

    // Loads the payment methods, the countries and, once for a logged-in user, whether profile
    // cards exist; then refreshes the on-hold options and reports the checkout.
fun fetchData(onSuccessBlock: () -> Unit) {
        // Only the catch branch clears loading in this method.
        setLoading(true)
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into a thrown error, so a payment-method
                // failure skips the country and card lookups.
                val availablePayments = paymentMethodsUseCase.invoke(
                    GetPaymentMethodsUseCaseLegacy.Params(
                        flowId,
                        countryCode
                    )
                ).getOrThrow()
                countries = getCountriesUseCase.invoke().getOrThrow()
                if(hasProfileCards == null && isLoggedIn){
                    // A failed card lookup gives null, which isNullOrEmpty treats as empty, so it
                    // stores false and is not retried.
                    hasProfileCards = getProfileCardsUseCase.invoke().getOrNull().isNullOrEmpty().not()
                }
                updatePaymentMethods(availablePayments)

                setOnHoldChanged(null)
              _uiState.value = _uiState.value.copy(
                    onHoldOptions = onHoldOptions?.map {
                        // For example, an option with hours 72 and total 0.0 gets the 72h clock
                        // icon and isFree true, while hours 48 falls back to the plain clock icon.
                        UiOnHoldOption(
                            onHoldId = it.onHoldOptionId,
                            daysString = it.hours.toString(),
                            description = CurrencyUtils.getAsString(
                                it.price.total,
                                availablePayments.currency
                            ),
                            value = it.price.total,
                            icon = when (it.hours) {
                                24 -> R.drawable.ic_clock_24h
                                72 -> R.drawable.ic_clock_72h
                                else -> R.drawable.ic_clock
                            },
                            isFree = it.price.total == 0.0,
                            onClick = {
                                modifyOnHold(it,) {
                                    setOnHoldChanged(it)
                                }
                            }
                        )
                    } ?: emptyList()
                )

                // isFirstCheckout is true only for the Issue and ConfirmOnHold flows.
                ibAnalyticsManager.sendCheckout(
                    isFirstCheckout = paymentFlow is PaymentFlow.Issue || paymentFlow is PaymentFlow.ConfirmOnHold
                )
                // Reached only when every earlier step succeeded.
                onSuccessBlock()
            } catch (error: IberiaError) {
                setError(error)
                setUnmanageableError(true)
                setLoading(false)
            }
        }
    }

}
