/*
 * Backs an invoice selection screen. It reads the invoice list and flow id passed through
 * ParameterService, maps each invoice to a UI row with InvoiceListCalculations, and publishes the
 * rows in a StateFlow. Checkbox callbacks rewrite the rows and recompute the select-all flag,
 * while the continue actions fetch countries and emit navigation events on a SharedFlow. Request
 * results update each row's status by matching ticket id, then emit a full or partial success
 * event. A missing flow id makes the screen emit GoBack once a collector is attached.
 */
package com.quanorex.android.presentation.screens.invoice.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.useCases.location.GetCountriesUseCase
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.invoice.InvoiceRequestStatus
import com.quanorex.android.presentation.navigation.NavArg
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
    private val getCountriesUseCase: GetCountriesUseCase
) : ViewModel() {
    /**
     * Both values are read once, at construction, so later changes in ParameterService are not
     * seen by this instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val invoiceList: List<InvoiceModel.InvoiceDetailModel>? =
        parameterService.getValue(NavArg.InvoiceList.key) as List<InvoiceModel.InvoiceDetailModel>?
    private val flowId: String? = parameterService.getValue(NavArg.FlowId.key) as String?

    data class State(
        val loading: Boolean = false,
        val invoices: List<InvoiceDetail> = emptyList(),
        val checkAllStatus: Boolean = false,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped, which is why init waits
     * for a subscriber before sending GoBack.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    sealed class Event {
        object GoBack : Event()
        data class GoToRequestForm(val requestInvoice: RequestInvoice, val countries: List<Country>) : Event()
        data class GoToIssuedInvoice(val requestInvoice: RequestInvoice) : Event()
        object RequestSuccess : Event()
        object RequestPartialSuccess : Event()
        data class CustomAlert(val type: CustomAlertType, val title: String, val msg: String) : Event()
    }

    init {
        if (flowId == null) {
            viewModelScope.launch {
                // Suspends until the screen starts collecting events, so GoBack is not emitted
                // into a flow with no subscribers.
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.GoBack)
            }
        } else {
            // When a flow id is present, a null invoice list gives an empty row list rather than
            // failing.
            _state.update {
                it.copy(
                    invoices = invoiceList?.map { invoiceDetail ->
                        invoiceListCalculations.getInvoiceDetailUi(
                            invoiceDetail
                        )
                    } ?: emptyList()
                )
            }
        }
    }

    /**
     * Replaces the row with the matching id by a copy of the passed invoice, so any other
     * differences in the argument are kept too. checkAllStatus is true only when every row still
     * in status NONE is checked. With rows NONE-checked, NONE-unchecked and REQUESTED the flag is
     * false, and checking the second row makes it true. If no row is NONE, all() on the empty list
     * gives true.
     */
    fun onInvoiceChecked(check: Boolean, invoice: InvoiceDetail) {
        _state.update {
            val list = it.invoices.map { item ->
                if (item.id == invoice.id) invoice.copy(checked = check)
                else item
            }
            it.copy(
                invoices = list,
                checkAllStatus = list.filter { inv -> inv.status == InvoiceRequestStatus.NONE }.all { inv -> inv.checked == true }
            )
        }
    }

    /**
     * Only NONE rows change, so REQUESTED or ERROR rows keep their checked value and still count
     * in isAnyInvoiceChecked.
     */
    fun onCheckAll(check: Boolean) {
        _state.update {
            val list = it.invoices.map { invoiceDetail ->
                if (invoiceDetail.status == InvoiceRequestStatus.NONE) invoiceDetail.copy(checked = check)
                else invoiceDetail
            }
            it.copy(
                invoices = list,
                checkAllStatus = check
            )
        }
    }

    fun isAnyInvoiceChecked(): Boolean = state.value.invoices.any { it.checked == true }

    fun isAnyInvoiceToBeRequested(): Boolean = state.value.invoices.any { it.status == InvoiceRequestStatus.NONE }

    /**
     * Comparing with true treats a null checked value as unchecked.
     */
    private fun getCheckedInvoice() = state.value.invoices.filter { it.checked == true }

    fun onContinueWithIssuedInvoice(invoice: InvoiceDetail) {
        // The single chosen row is sent together with the full original invoice list.
        emitEvent(Event.GoToIssuedInvoice(RequestInvoice(flowId = flowId!!, invoices = listOf(invoice), invoiceList = invoiceList!!)))
    }

    /**
     * Loading is shown before the countries call. The failure path clears it in onErrorResult, and
     * the success path clears it before navigating with the checked rows and the fetched
     * countries.
     */
    fun onContinueClicked() {
        showLoading()
        viewModelScope.launch {
            when (val result = getCountriesUseCase.execute(Unit)) {
                is Either.Failure -> onErrorResult(result.error)
                is Either.Success -> {
                    hideLoading()
                    emitEvent(
                        Event.GoToRequestForm(
                            RequestInvoice(
                                flowId!!,
                                getCheckedInvoice(),
                                invoiceList!!
                            ),
                            result.data
                        )
                    )
                }
            }
        }
    }

    /**
     * A null result counts as full success and changes no rows. Otherwise each row whose id equals
     * a ticketId becomes REQUESTED on SUCCESS and ERROR on any other status. Rows with no match or
     * a null status stay unchanged, and with duplicate ticket ids the first entry decides.
     */
    fun onRequestResult(result: List<InvoiceModel.TicketResult>?) {
        if (result == null) {
            emitEvent(Event.RequestSuccess)
        } else {
            _state.update {
                val list = it.invoices.map { invoiceDetail ->
                    val resultModel = result.firstOrNull { item -> item.ticketId == invoiceDetail.id }
                    resultModel?.status?.let { status ->
                        invoiceDetail.copy(
                            status = if (status == InvoiceModel.TicketResult.Status.SUCCESS) InvoiceRequestStatus.REQUESTED
                            else InvoiceRequestStatus.ERROR
                        )
                    } ?: invoiceDetail
                }
                it.copy(
                    invoices = list
                )
            }

            // The event depends on the whole result: one SUCCESS and one other status emits
            // RequestPartialSuccess, and an empty list emits RequestSuccess.
            if (result.all { it.status == InvoiceModel.TicketResult.Status.SUCCESS }) {
                emitEvent(Event.RequestSuccess)
            } else {
                emitEvent(Event.RequestPartialSuccess)
            }

        }
    }

    private fun showLoading() {
        _state.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * A ServerErrorMessage shows its reason, and any other error shows its message, or empty text
     * when that is null. The title is always empty.
     */
    private fun onErrorResult(iberiaError: IberiaError) {
        _state.update { it.copy(loading = false) }
        emitEvent(
            Event.CustomAlert(
                type = CustomAlertType.ERROR,
                title = "",
                msg = if (iberiaError is IberiaError.CommonError.ServerErrorMessage) iberiaError.reason else iberiaError.message ?: ""
            )
        )
    }

    /**
     * Launching in viewModelScope lets non-suspending callbacks emit, while the coroutine itself
     * suspends until collectors receive the event.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
