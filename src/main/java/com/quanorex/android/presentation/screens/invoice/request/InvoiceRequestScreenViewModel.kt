/*
 * Backs an invoice request form. On creation it reads a RequestInvoice and a country list from
 * ParameterService; if both exist it builds three field lists in State, and otherwise it asks the
 * screen to go back. Edits arrive through updateFieldEntry, which routes each entry by id to the
 * person, business or common list. A change of country also starts a province lookup that refills
 * the common list. onContinueClicked validates the common list plus the active tab's list and, if
 * every entry passes, sends them together to the confirm step through the event flow.
 */
package com.quanorex.android.presentation.screens.invoice.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest
import com.quanorex.android.presentation.navigation.NavArg
import com.quanorex.android.presentation.screens.invoice.list.RequestInvoice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceRequestScreenViewModel @Inject constructor(
    private val invoiceRequestCalculations: InvoiceRequestCalculations = InvoiceRequestCalculations(),
    private val parameterService: ParameterService,
    private val localizationUtils: LocalizationUtils,
    private val validationUtils: ValidationUtils,
    private val getStatesOfCountryUseCase: GetStatesOfCountryUseCase,
) : ViewModel() {

    /**
     * One-off actions for the screen. The shared flow has no replay, so an event emitted while
     * nobody collects is dropped.
     */
    sealed class Event {
        data class OnContinueToConfirmData(val requestInvoice: RequestInvoice, val fieldEntries: List<FieldEntry>) : Event()
        data class CustomAlert(val type: CustomAlertType, val title: String, val msg: String) : Event()
        object GoBack : Event()
    }

    /**
     * The person and business lists are kept apart so that only the active tab's list is validated
     * and sent, alongside the common list.
     */
    data class State(
        val loading: Boolean = false,
        val businessFieldEntries: List<FieldEntry> = listOf(),
        val personFieldEntries: List<FieldEntry> = listOf(),
        val commonFieldEntries: List<FieldEntry> = listOf()
    )

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Both are read once in init and stay null if the navigation parameter was absent. Later code
     * uses !! on them, which relies on init having found both.
     */
    private var requestInvoice: RequestInvoice? = null
    private var countries: List<Country>? = null
    /**
     * Holds the running province lookup so that a newer country choice can cancel it.
     */
    private var statesJob: Job? = null

    init {
        requestInvoice = parameterService.getValue<RequestInvoice>(NavArg.RequestInvoice.key)
        countries = parameterService.getValue<List<Country>>(NavArg.Countries.key)

        // The entries are built only when both parameters exist; otherwise all three lists stay
        // empty.
        if (countries != null && requestInvoice != null) _state.update {
            it.copy(
                businessFieldEntries = invoiceRequestCalculations.createInitialBusinessFieldEntries(),
                personFieldEntries = invoiceRequestCalculations.createInitialPersonFieldEntries(),
                commonFieldEntries = invoiceRequestCalculations.createCommonInitialFieldEntries(
                    localizationUtils,
                    countries!!
                )
            )
        }
        else viewModelScope.launch {
            // Waits until the screen collects events, because a GoBack emitted before that would
            // be dropped by the replay-less flow.
            _event.subscriptionCount.first { it > 0 }
            _event.emit(Event.GoBack)
        }
    }

    fun updateFieldEntry(updateFieldEntry: FieldEntry) {
        // NAME, LAST_NAME and DOCUMENT go to the person list, and BUSINESS_NAME and ID go to the
        // business list. Every other id is treated as common.
        when(updateFieldEntry.id) {
            InvoiceRequest.NAME -> updatePersonFieldEntry(updateFieldEntry)
            InvoiceRequest.LAST_NAME -> updatePersonFieldEntry(updateFieldEntry)
            InvoiceRequest.BUSINESS_NAME -> updateBusinessFieldEntry(updateFieldEntry)
            InvoiceRequest.DOCUMENT -> updatePersonFieldEntry(updateFieldEntry)
            InvoiceRequest.ID -> updateBusinessFieldEntry(updateFieldEntry)
            else -> updateCommonFieldEntries(updateFieldEntry)
        }
    }

    /**
     * Replaces the entry whose id matches. If no entry has that id, the list is left unchanged.
     */
    private fun updateBusinessFieldEntry(updateFieldEntry: FieldEntry) {
        _state.update {
            it.copy(businessFieldEntries = it.businessFieldEntries.map { entry ->
                if (entry.id == updateFieldEntry.id) updateFieldEntry else entry
            })
        }
    }

    private fun updatePersonFieldEntry(updateFieldEntry: FieldEntry) {
        _state.update {
            it.copy(personFieldEntries = it.personFieldEntries.map { entry ->
                if (entry.id == updateFieldEntry.id) updateFieldEntry else entry
            })
        }
    }

    private fun updateCommonFieldEntries(updateFieldEntry: FieldEntry) {
        _state.update {
            it.copy(commonFieldEntries = it.commonFieldEntries.map { entry ->
                if (entry.id == updateFieldEntry.id) updateFieldEntry else entry
            })
        }

        // The chosen value is matched against country descriptions, and first throws if none
        // matches. The field's value must therefore be one of the stored descriptions.
        if (updateFieldEntry.id == InvoiceRequest.COUNTRY) {
            val country = countries!!.first { it.description == updateFieldEntry.value}
            getStates(country)
        }
    }

    /**
     * Loading is cleared in the same update that sets the provinces. Each country change cancels
     * the previous lookup, so the latest country decides the options.
     */
    private fun getStates(country: Country) {
        showLoading()
        statesJob?.cancel()
        statesJob = viewModelScope.launch {
            // A failed lookup still updates the province field, with no states
            val response = getStatesOfCountryUseCase(country).getOrNull()
            _state.update {
                it.copy(
                    loading = false,
                    commonFieldEntries = invoiceRequestCalculations.updateProvinceWithOptions(
                        localizationUtils = localizationUtils,
                        fieldEntries = it.commonFieldEntries,
                        response
                    )
                )
            }
        }
    }


    /**
     * activeTab 0 means the person tab, and any other value means the business tab. Only the
     * active tab's list and the common list are rechecked; the other tab's entries are kept as
     * they were.
     */
    fun onContinueClicked(activeTab: Int) {
        _state.update { localState ->
            localState.copy(
                businessFieldEntries = if (activeTab != 0) invoiceRequestCalculations.checkValidations(localState.businessFieldEntries, validationUtils, localizationUtils) else localState.businessFieldEntries,
                personFieldEntries = if (activeTab == 0) {
                    // The person checks get a flag that is true when the selected country's
                    // description equals that of the country isSpain marks. Two null sides also
                    // compare equal.
                    val countryFieldId = localState.commonFieldEntries.firstOrNull { fieldEntry -> fieldEntry.id == InvoiceRequest.COUNTRY }?.value
                    val spanishField = this@InvoiceRequestScreenViewModel.countries?.firstOrNull { it.isSpain() }?.description
                    invoiceRequestCalculations.checkValidations(localState.personFieldEntries, validationUtils, localizationUtils, countryFieldId == spanishField)
                } else localState.personFieldEntries,
                commonFieldEntries = invoiceRequestCalculations.checkValidations(localState.commonFieldEntries, validationUtils, localizationUtils)
            )
        }

        // Reads state.value after the update, so the validity flags reflect the entries just
        // checked.
        val isCommonValid = state.value.commonFieldEntries.all { it.isValid() }
        val isPersonOrBusinessValid = if (activeTab == 0) {
            state.value.personFieldEntries.all { it.isValid() }
        } else {
            state.value.businessFieldEntries.all { it.isValid() }
        }

        if (isCommonValid && isPersonOrBusinessValid) {
            // The active tab's entries come first, then the common ones. For example, 3 person
            // entries and 5 common entries send 8 entries in that order.
            val list = if (activeTab == 0) {
                state.value.personFieldEntries
            } else {
                state.value.businessFieldEntries
            } + state.value.commonFieldEntries

            emitEvent(Event.OnContinueToConfirmData(
                requestInvoice = requestInvoice!!,
                fieldEntries = list
            ))
        }
    }

    private fun showLoading() {
        _state.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * Clears loading and shows an error alert with an empty title. A ServerErrorMessage shows its
     * reason; other errors show their message, or empty text when it is null.
     */
    private fun onErrorResult(error: IberiaError) {
        hideLoading()
        emitEvent(Event.CustomAlert(
            type = CustomAlertType.ERROR,
            title = "",
            msg =  when (error) {
                is IberiaError.CommonError.ServerErrorMessage -> error.reason
                else -> error.message ?: ""
            }
        ))
    }

    /**
     * Each event is emitted in its own coroutine on viewModelScope, so callers do not suspend
     * while it is delivered.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

}
