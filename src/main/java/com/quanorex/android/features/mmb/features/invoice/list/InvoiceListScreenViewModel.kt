/*
 * Shows a list of invoice rows built from the invoice details and flow id passed in through
 * ParameterService, with each detail turned into a UI row by InvoiceListCalculations. Screen data
 * lives in a State kept in a StateFlow, and one-off navigation and alert signals go out through a
 * SharedFlow of Event. Checking a row, checking all, continuing and applying request results each
 * rebuild State inside update, setting the list and its flags together. If no flow id was passed,
 * the screen is told to go back once something collects events.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.features.mmb.common.CustomAlertType
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
class InvoiceListScreenViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val invoiceListCalculations: InvoiceListCalculations = InvoiceListCalculations(),
    private val getCountriesUseCase: GetCountriesUseCase,
) : ViewModel() {
    private val _state: MutableStateFlow<State> =
        MutableStateFlow(State())
    val state: StateFlow<State> =
        _state.asStateFlow()

    /**
     * Created with no replay or buffer, so an emit made while nothing is collecting is dropped
     * rather than kept for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Both values are read once at construction and are passed on unchanged in each RequestInvoice
     * built below.
     */
    private var invoiceList: List<InvoiceModel.InvoiceDetailModel>? =
        (parameterService.getValue(NavArgsKeys.InvoiceList.key) as List<InvoiceModel.InvoiceDetailModel>?)
    private var flowId: String? = (parameterService.getValue(NavArgsKeys.FlowId.key) as String?)

    init {

        if (flowId == null) {
            viewModelScope.launch {
                // Suspends until the screen subscribes; emitting GoBack before that would lose it,
                // because this flow has no replay.
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.GoBack)
            }
        } else {
            _state.update { state ->
                val invoices= invoiceList?.map { invoiceListCalculations.getInvoiceDetailUi(it) } ?: emptyList()
                state.copy(
                    invoices=invoices,
                    isAnyInvoiceToBeRequested = invoices.any { it.status == InvoiceRequestStatus.NONE },
                    isAnyInvoiceChecked = invoices.any { it.checked == true }
                )
            }
        }
    }

    /**
     * Routes each UI action to its public handler so the screen has a single entry point.
     */
    fun onActionClicked(action: InvoiceListAction) {
        when (action) {
            is InvoiceListAction.OnCheckAll -> onCheckAll(action.check)
            is InvoiceListAction.OnContinueWithIssuedInvoice -> onContinueWithIssuedInvoice(action.invoice)
            is InvoiceListAction.OnInvoiceChecked -> onInvoiceChecked(action.check, action.invoice)
        }
    }

    /**
     * The matching row is replaced by a copy of the passed invoice, not of the stored row.
     * checkAllStatus is true only when every NONE row is checked: with A and B at NONE and only A
     * checked, it is false, and checking B makes it true. With no NONE rows, all on an empty list
     * gives true.
     */
    fun onInvoiceChecked(check: Boolean, invoice: InvoiceDetail) {
        _state.update { state ->
            val invoices = state.invoices.map {
                if (it.id == invoice.id) {
                    invoice.copy(checked = check)
                } else {
                    it
                }
            }
            val canBeRequested= invoices.filter{it.status== InvoiceRequestStatus.NONE}
            state.copy(
                invoices = invoices,
                checkAllStatus = canBeRequested.all{it.checked==true},
                isAnyInvoiceToBeRequested = invoices.any { it.status == InvoiceRequestStatus.NONE },
                isAnyInvoiceChecked = invoices.any { it.checked == true }
            )
        }
    }

    /**
     * Only NONE rows take the new value; REQUESTED or ERROR rows keep theirs, so
     * isAnyInvoiceChecked can stay true after unchecking all.
     */
    fun onCheckAll(check: Boolean) {
        _state.update { state ->
            val invoices = state.invoices.map {
                if (it.status==InvoiceRequestStatus.NONE) {
                    it.copy(checked = check)
                } else {
                    it
                }
            }
            state.copy(
                invoices = invoices,
                checkAllStatus= check,
                isAnyInvoiceToBeRequested = invoices.any { it.status == InvoiceRequestStatus.NONE },
                isAnyInvoiceChecked = invoices.any { it.checked == true }
            )
        }
    }

    /**
     * Rows that are checked but no longer NONE are left out, so already requested invoices are not
     * sent again.
     */
    private fun getCheckedInvoice() = state.value.invoices.filter { it.checked == true && it.status == InvoiceRequestStatus.NONE }

    /**
     * Sends just this one invoice, whether or not it is checked.
     */
    fun onContinueWithIssuedInvoice(
        invoice: InvoiceDetail
    ) {
        emitEvent(
            Event.GoToIssuedInvoice(
                requestInvoice = RequestInvoice(
                    flowId = flowId!!,
                    invoices = listOf(invoice),
                    invoiceList = invoiceList!!
                )
            )
        )
    }

    /**
     * The countries are loaded before opening the request form so the form gets them in
     * GoToRequestForm; on failure, onErrorResult clears loading and shows an alert instead.
     */
    fun onContinueClicked() {
        showLoading()
        viewModelScope.launch {
            val result = getCountriesUseCase.execute(Unit)
            if (result is Either.Success) {
                hideLoading()
                emitEvent(
                    Event.GoToRequestForm(
                        requestInvoice = RequestInvoice(
                            flowId = flowId!!,
                            invoices = getCheckedInvoice(),
                            invoiceList = invoiceList!!
                        ),
                        countries = result.data
                    )
                )
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    /**
     * A null result counts as full success and leaves the rows untouched.
     */
    fun onRequestResult(result: List<InvoiceModel.TicketResult>?) {
        if (result == null) {
            emitEvent(Event.RequestSuccess)
        } else {
            _state.update { state ->
                val newInvoices = state.invoices.map {
                    // Rows are matched by ticketId equal to row id; SUCCESS becomes REQUESTED, any
                    // other status ERROR, and rows with no result keep their status.
                    val status = result.find { res -> res.ticketId == it.id }?.status
                    if (status != null) {
                        return@map it.copy(
                            status = if (status == InvoiceModel.TicketResult.Status.SUCCESS) {
                                InvoiceRequestStatus.REQUESTED
                            } else {
                                InvoiceRequestStatus.ERROR
                            }
                        )
                    }
                    return@map it
                }
                state.copy(
                    invoices = newInvoices
                )
            }
            // The first non-SUCCESS entry ends the loop with RequestPartialSuccess; one SUCCESS
            // plus one other status gives partial, and an empty list gives RequestSuccess.
            for (r in result) {
                if (r.status != InvoiceModel.TicketResult.Status.SUCCESS) {
                    emitEvent(Event.RequestPartialSuccess)
                    return
                }
            }
            emitEvent(Event.RequestSuccess)
        }
    }

    //region states
    private fun showLoading() {
        _state.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * Server error messages show their reason, other errors their message or an empty string.
     */
    private fun onErrorResult(error: IberiaError) {
        // Clears loading here because onContinueClicked hides it only on success.
        _state.update {
            it.copy(
                loading = false
            )
        }
        // The alert title is always empty; only the message carries the error text.
        emitEvent(
            Event.CustomAlert(
                type = CustomAlertType.ERROR,
                title = "",
                msg = if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason
                else error.message.orEmpty()
            )
        )
    }
    //endregion

    data class State(
        val loading: Boolean = false,
        val invoices: List<InvoiceDetail> = emptyList(),
        val checkAllStatus: Boolean = false,
        val isAnyInvoiceToBeRequested: Boolean = false,
        val isAnyInvoiceChecked: Boolean = false
    )

    /**
     * One-time signals for the screen: request outcomes, an error alert and navigation targets
     * with their payloads.
     */
    sealed class Event {
        object RequestSuccess : Event()
        object RequestPartialSuccess : Event()
        data class CustomAlert(
            val type: CustomAlertType,
            val title: String,
            val msg: String,
        ) : Event()

        object GoBack : Event()
        data class GoToRequestForm(val requestInvoice: RequestInvoice, val countries: List<Country>) : Event()

        data class GoToIssuedInvoice(val requestInvoice: RequestInvoice) : Event()
    }

    //region emit event
    private fun emitEvent(event: Event) {
        // Each emit runs in its own coroutine so callers need not suspend; with no collector at
        // that moment the event is lost.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
    //endregion
}
