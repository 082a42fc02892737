/*
 * Backs an invoice request form. It reads a RequestInvoice and a country list from
 * ParameterService once, at construction, and from them builds three lists of form fields: person,
 * business and fields common to both tabs. Edits reach the form through onAction or
 * updateFieldEntry, which replace one entry in the matching list; choosing a country also starts a
 * lookup of that country's states. onContinueClicked validates the common fields and the active
 * tab's fields. If all of them pass, it emits the entries for the confirmation step. State is
 * published as a StateFlow and one-off navigation or alerts as a SharedFlow.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.mmb.common.CustomAlertType
import com.quanorex.android.features.mmb.features.invoice.list.RequestInvoice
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

    // region ::::::::::: FIELDS

    private val _state = MutableStateFlow(State())
    /**
     * Read-only view of the form. Every change goes through _state.update, so each change is
     * applied as one atomic copy of the previous State.
     */
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is lost. A
     * collector that is already subscribed receives it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once from the navigation parameters. If it is null, init sends the screen back, and
     * later code assumes it is present.
     */
    private var requestInvoice: RequestInvoice? = parameterService.getValue<RequestInvoice?>(
        NavArgsKeys.RequestInvoice.key
    )

    /**
     * Used to build the country field and to map the chosen country's description back to a
     * Country when loading states.
     */
    private var countries: List<Country>? = parameterService.getValue<List<Country>?>(
        NavArgsKeys.Countries.key
    )
    /**
     * Holds the states lookup that is still running, so that a newer country selection can cancel
     * it before starting its own.
     */
    private var statesJob: Job? = null

    init {
        // With either navigation value missing, no field lists are built, so State keeps its empty
        // defaults while the screen is sent back.
        if (countries == null || requestInvoice == null) {
            viewModelScope.launch {
                // Waits for the first collector, because GoBack emitted before anyone subscribes
                // would be dropped by the flow, which has no replay.
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.GoBack)
            }
        } else {
            _state.update { oldState ->
                oldState.copy(
                    businessFieldEntries = invoiceRequestCalculations.createInitialBusinessFieldEntries(),
                    personFieldEntries = invoiceRequestCalculations.createInitialPersonFieldEntries(),
                    commonFieldEntries = invoiceRequestCalculations.createCommonInitialFieldEntries(
                        localizationUtils = localizationUtils,
                        countries = countries!!
                    )
                )
            }
        }
    }

    /**
     * One-shot signals for the screen, as opposed to State, which is redrawn from its latest
     * value.
     */
    sealed class Event {
        object GoBack : Event()
        data class OnTabSelected(val selection: Int) : Event()
        data class CustomAlert(
            val type: CustomAlertType,
            val title: String,
            val msg: String
        ) : Event()

        data class OnContinueToConfirmData(
            val requestInvoice: RequestInvoice,
            val fieldEntries: List<FieldEntry>
        ) : Event()
    }

    /**
     * loading covers only the states lookup. The three lists are always replaced whole, never
     * mutated in place.
     */
    data class State(
        val loading: Boolean = false,
        val businessFieldEntries: List<FieldEntry> = emptyList(),
        val personFieldEntries: List<FieldEntry> = emptyList(),
        val commonFieldEntries: List<FieldEntry> = emptyList()
    )

    // endregion ::::::::::

    // region ::::::::::: METHODS

    fun onAction(action: InvoiceRequestAction) {
        when (action) {
            is InvoiceRequestAction.UpdateFieldEntry -> updateFieldEntry(action.updateFieldEntry)
            is InvoiceRequestAction.OnTabSelected -> emitEvent(Event.OnTabSelected(action.selection))
        }
    }

    fun updateFieldEntry(updateFieldEntry: FieldEntry) {
        // Routes by field id. Name, last name and document go to the person list, and ID and
        // business name go to the business list. Every other id goes to the common list, so
        // COUNTRY ends up there and also triggers a states lookup.
        when (updateFieldEntry.id) {
            InvoiceRequest.NAME,
            InvoiceRequest.LAST_NAME,
            InvoiceRequest.DOCUMENT -> updatePersonFieldEntry(updateFieldEntry)

            InvoiceRequest.ID,
            InvoiceRequest.BUSINESS_NAME -> updateBusinessFieldEntry(updateFieldEntry)

            else -> updateCommonFieldEntries(updateFieldEntry)
        }
    }

    private fun updateBusinessFieldEntry(updateFieldEntry: FieldEntry) =
        _state.update { oldState ->
            oldState.copy(
                businessFieldEntries = oldState.businessFieldEntries.map {
                    // Swaps in the entry with the same id. If no entry has that id, the list comes
                    // back unchanged and the edit is ignored.
                    if (it.id == updateFieldEntry.id) updateFieldEntry else it
                }
            )
        }

    private fun updatePersonFieldEntry(updateFieldEntry: FieldEntry) =
        _state.update { oldState ->
            oldState.copy(
                personFieldEntries = oldState.personFieldEntries.map {
                    if (it.id == updateFieldEntry.id) updateFieldEntry else it
                }
            )
        }

    private fun updateCommonFieldEntries(updateFieldEntry: FieldEntry) {
        _state.update { oldState ->
            oldState.copy(
                commonFieldEntries = oldState.commonFieldEntries.map {
                    if (it.id == updateFieldEntry.id) updateFieldEntry else it
                }
            )
        }
        if (updateFieldEntry.id == InvoiceRequest.COUNTRY) {
            // The field's value is matched against country descriptions. first throws if no
            // country has that description.
            val country = countries!!.first { it.description == updateFieldEntry.value }
            getStates(country)
        }
    }

    private fun getStates(country: Country) {
        showLoading()
        // Loading is set before the request starts and is cleared in the same update that applies
        // the result. A failed lookup yields null states, which are still passed on as the new
        // province options. A new country cancels the previous lookup.
        statesJob?.cancel()
        statesJob = viewModelScope.launch {
            // A failed lookup is turned into null rather than an exception.
            val states = getStatesOfCountryUseCase(country).getOrNull()
            // Province options are rebuilt from the latest common entries at the moment the result
            // arrives. This keeps any edits made while the lookup was running.
            _state.update { oldState ->
                oldState.copy(
                    loading = false,
                    commonFieldEntries = invoiceRequestCalculations.updateProvinceWithOptions(
                        localizationUtils = localizationUtils,
                        fieldEntries = oldState.commonFieldEntries,
                        states = states
                    )
                )
            }
        }
    }

    /**
     * activeTab 0 validates the person list. Any other value validates the business list. The
     * common list is validated either way, and the inactive tab's list is copied untouched. For
     * the person tab, isSpain is true when the selected country value equals the description of
     * the country whose isSpain() is true.
     */
    fun onContinueClicked(activeTab: Int) {
        _state.update { oldState ->
            oldState.copy(
                businessFieldEntries = if (activeTab == 0) oldState.businessFieldEntries
                else invoiceRequestCalculations.checkValidations(
                    oldState.businessFieldEntries,
                    validationUtils,
                    localizationUtils
                ),
                personFieldEntries = if (activeTab == 0) invoiceRequestCalculations.checkValidations(
                    oldState.personFieldEntries,
                    validationUtils,
                    localizationUtils,
                    isSpain = oldState.commonFieldEntries.find { it.id == InvoiceRequest.COUNTRY }?.value == countries?.find { it.isSpain() }?.description
                )
                else oldState.personFieldEntries,
                commonFieldEntries = invoiceRequestCalculations.checkValidations(
                    oldState.commonFieldEntries,
                    validationUtils,
                    localizationUtils
                )
            )
        }
        // Reads the state written just above. The common fields are checked first, then only the
        // active tab's list, so invalid fields on the other tab never block continuing.
        if (state.value.commonFieldEntries.any { it.isValid().not() }) return
        else if (activeTab == 0) {
            if (state.value.personFieldEntries.any { it.isValid().not() }) return
        } else {
            if (state.value.businessFieldEntries.any { it.isValid().not() }) return
        }
        // The entries sent on are the active tab's list followed by the common list. For example,
        // on tab 0 that is the person entries and then the common entries.
        emitEvent(
            Event.OnContinueToConfirmData(
                requestInvoice = requestInvoice!!,
                fieldEntries = (if (activeTab == 0) state.value.personFieldEntries else state.value.businessFieldEntries) + state.value.commonFieldEntries
            )
        )
    }

    private fun showLoading() {
        _state.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    private fun onErrorResult(error: IberiaError) {
        _state.update { it.copy(loading = false) }
        emitEvent(
            Event.CustomAlert(
                type = CustomAlertType.ERROR,
                title = "",
                msg = if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason else error.message.orEmpty()
            )
        )
    }

    /**
     * Launches each emission in its own coroutine so that callers do not suspend while collectors
     * receive it.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    // endregion ::::::::::
}
