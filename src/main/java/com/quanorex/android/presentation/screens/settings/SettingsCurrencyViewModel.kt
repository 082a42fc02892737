/*
 * Loads the booking markets and the stored market preference once, when the ViewModel is created.
 * Each market becomes a selectable option, and loading, options, selection and error are exposed
 * through one StateFlow. onCurrencyChosen saves a code and selects the matching option from the
 * list that is already loaded. So it can only find a match after the initial load has filled
 * currencyOptions. Every change is made through _state.update on a copy of State.
 */
package com.quanorex.android.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase
import com.quanorex.android.domain.core.error.IberiaError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsCurrencyViewModel @Inject constructor(
    private val getCurrenciesUseCase: GetBookingMarketsUseCase,
    private val getCurrencyPreference: GetBookingMarketPreferenceUseCase,
    private val setCurrencyPreference: SetCurrencyPreferenceUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    init {
        isLoading(true)
        viewModelScope.launch {
            try {
                // getOrThrow rethrows a failed Result. Only IberiaError is caught below, but the
                // finally block still clears loading for any exception.
                val marketList: List<BookingMarket> = getCurrenciesUseCase().getOrThrow()
                val prefMarket: BookingMarket = getCurrencyPreference().getOrThrow()
                val currenciesToPresent = marketList.map { bookingMarket ->
                    val marketNameText = bookingMarket.marketDescription ?: ""
                    val currencySymbol = bookingMarket.currency?.code ?: ""

                    OptionItem(
                        bookingMarket.marketCode,
                        when {
                            // For example, description "Spain" with currency code "EUR" gives
                            // "Spain (EUR)". If either value is null or blank,
                            // currencyDescriptionToShow is shown instead.
                            marketNameText.isBlank() or currencySymbol.isBlank() -> bookingMarket.currencyDescriptionToShow.asUiText()
                            else -> "$marketNameText ($currencySymbol)".asUiText()
                        }
                    )
                }


                // This is null when the stored market code matches none of the loaded markets.
                val selectedOption = currenciesToPresent.firstOrNull { it.id == prefMarket.marketCode }

                _state.update {
                    it.copy(
                        currencyOptions = currenciesToPresent,
                        selectedOption = selectedOption,
                        error = null
                    )
                }
            } catch (error: IberiaError) {
                _state.update {
                    it.copy(error = error)
                }
            } finally {
                // This runs after both success and a caught error, so loading never stays true
                // after those paths.
                isLoading(false)
            }
        }
    }

    fun onCurrencyChosen(code: String) {
        isLoading(true)
        viewModelScope.launch {
            setCurrencyPreference(code)
            // If the code matches no loaded option, for example before the initial load finishes,
            // the selection becomes null.
            val selectedOption = state.value.currencyOptions.firstOrNull { it.id == code }
            // Selection and loading change in a single update, so no state is emitted with the new
            // selection while still loading.
            _state.update { it.copy(selectedOption = selectedOption, loading = false) }
        }
    }

    private fun isLoading(value: Boolean) {
        _state.update { it.copy(loading = value) }
    }

    /**
     * The defaults start in loading with no options, which matches the isLoading(true) call made
     * in init.
     */
    data class State(
        val loading: Boolean = true,
        val currencyOptions: List<OptionItem> = listOf(),
        val selectedOption: OptionItem? = null,
        val error: IberiaError? = null
    )
}
