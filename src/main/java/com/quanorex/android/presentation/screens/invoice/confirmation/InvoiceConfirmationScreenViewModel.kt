/*
 * Drives the screen that confirms an invoice request before it is sent. At construction it reads
 * the request, the confirmation status and the form entries from ParameterService, and builds a
 * State with the entries sorted by priority and the email prefilled. If no request is found, it
 * emits GoBack instead. On continue, the confirmation status decides whether invoices are issued
 * or a duplicate is emailed. Progress is published through the state StateFlow, and results reach
 * the UI as one-off events on the SharedFlow.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.useCases.invoice.PostInvoiceDuplicateUseCase
import com.quanorex.android.domain.useCases.invoice.PostInvoiceIssueUseCase
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.InvoiceRequest
import com.quanorex.android.presentation.components.forms.copy
import com.quanorex.android.presentation.navigation.NavArg
import com.quanorex.android.presentation.screens.invoice.list.RequestInvoice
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
class InvoiceConfirmationScreenViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val calculations: InvoiceConfirmationCalculations = InvoiceConfirmationCalculations(),
    private val postInvoiceIssueUseCase: PostInvoiceIssueUseCase,
    private val postInvoiceDuplicateUseCase: PostInvoiceDuplicateUseCase,
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils
) : ViewModel() {

    /**
     * invoiceData pairs each field kind with its entered value. isBusiness is true only when a
     * BUSINESS_NAME entry is present.
     */
    data class State(
        val loading: Boolean = false,
        val invoiceRequestConfirmationStatus: InvoiceRequestConfirmationStatus? = null,
        val requestInvoice: RequestInvoice? = null,
        val invoiceData: List<Pair<InvoiceRequest, String>> = listOf(),
        val emailToSend: FieldEntryItem = FieldEntryItem(value = "", hint = R.string.hint_email),
        val isBusiness: Boolean = false
    )

    sealed class Event {
        data class CustomAlert(val type: CustomAlertType, val title: String, val msg: String) : Event()
        data class OnInvoiceIssueRequest(val invoicesSuccessRequest: List<InvoiceModel.TicketResult>) : Event()
        object OnDuplicatedRequested : Event()
        object GoBack : Event()
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is dropped rather
     * than delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * These three values are read once in init. The request methods later dereference
     * requestInvoice with !!, so they rely on init having found it.
     */
    private var fieldEntries: List<FieldEntry>? = null
    private var requestInvoice: RequestInvoice? = null
    private var confirmationType: InvoiceRequestConfirmationStatus? = null

    init {
        requestInvoice = parameterService.getValue<RequestInvoice>(NavArg.RequestInvoice.key)
        confirmationType = parameterService.getValue<InvoiceRequestConfirmationStatus>(NavArg.InvoiceRequestConfirmType.key)
        fieldEntries = parameterService.getValue<List<FieldEntry>>(NavArg.InvoiceFormDetail.key)

        if (requestInvoice != null) {
            _state.update {
                // The !! is needed because a mutable property cannot be smart-cast after the null
                // check.
                val condition = requestInvoice!!
                val data = calculations.getInvoiceData(fieldEntries, condition)
                it.copy(
                    invoiceRequestConfirmationStatus = confirmationType,
                    requestInvoice = requestInvoice!!,
                    invoiceData = data.sortedBy { it.first.priority },
                    isBusiness = data.firstOrNull { it.first == InvoiceRequest.BUSINESS_NAME } != null,
                    emailToSend = it.emailToSend.copy(value = data.first { it.first == InvoiceRequest.EMAIL }.second)
                )
            }
        } else {
            // Suspends until at least one collector subscribes before emitting GoBack, so the
            // event is not lost to the replay-free flow.
            viewModelScope.launch {
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.GoBack)
            }
        }
    }

    /**
     * Changes only the value and leaves isValid and invalidReason as they are until the next
     * continue click re-validates.
     */
    fun onUpdateEmailToSend(value: String) {
        _state.update {
            it.copy(emailToSend = it.emailToSend.copy(value = value))
        }
    }

    fun onContinueClicked() {
        // A null or any other status makes the click a no-op.
        when(state.value.invoiceRequestConfirmationStatus) {
            InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE -> {
                requestToIssueInvoice()
            }
            InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE -> {
                _state.update {
                    // Validation runs inside update, so the validity flag and the localized error
                    // reason are written together with the email being checked.
                    val validation = validationUtils.validateEmail(it.emailToSend.value)
                    it.copy(emailToSend = it.emailToSend.copy(isValid = validation.isValid(), invalidReason = validation.getErrorString(localizationUtils) ))
                }
                // Reads the state just written above, so a duplicate is requested only once the
                // current email has passed validation.
                if (state.value.emailToSend.isValid()) {
                    requestDuplicate()
                }
            }
            else -> { /* do nothing */ }
        }
    }

    private fun requestDuplicate() {
        viewModelScope.launch {
            showLoading()
            // A single duplicate request covers every ticket id in the request and sends them all
            // to one email address.
            val result = postInvoiceDuplicateUseCase.execute(PostInvoiceDuplicateUseCase.Input(
                flowId = requestInvoice!!.flowId,
                duplicate = InvoiceModel.InvoiceDuplicateModel(
                    ticketsNumber = requestInvoice!!.invoices.map { it.id },
                    email = state.value.emailToSend.value
                )
            ))
            // The returned data is not used. Loading is hidden before the event so the screen is
            // no longer busy when it reacts.
            if (result is Either.Success) {
                val value = result.data
                hideLoading()
                emitEvent(Event.OnDuplicatedRequested)
            }
            // onErrorResult clears loading itself, so this branch does not call hideLoading.
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }

        }
    }

    private fun requestToIssueInvoice() {
        viewModelScope.launch {
            showLoading()
            // The input is built from the already sorted invoiceData and the isBusiness flag held
            // in state.
            val result = postInvoiceIssueUseCase.execute(
                calculations.getInputToIssueInvoice(requestInvoice!!, state.value.invoiceData, state.value.isBusiness)
            )
            if (result is Either.Success) {
                val data = result.data
                hideLoading()
                // An EmptyResult means every ticket succeeded, so a SUCCESS result is made for
                // each ticket id. Any other result is cast to IssueResult and its per-ticket
                // results are passed on unchanged.
                val invoicesSuccessRequest = if (data is InvoiceModel.InvoiceResultModel.EmptyResult) {
                    // All request success
                    requestInvoice!!.invoices.map { InvoiceModel.TicketResult(it.id, InvoiceModel.TicketResult.Status.SUCCESS, null) }

                } else (data as InvoiceModel.InvoiceResultModel.IssueResult).results
                emitEvent(Event.OnInvoiceIssueRequest(invoicesSuccessRequest))
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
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
     * Shows an error alert with an empty title. A ServerErrorMessage supplies its reason; any
     * other error supplies its message, or an empty string if that is null.
     */
    private fun onErrorResult(error: IberiaError) {
        _state.update { it.copy(loading = false) }
        emitEvent(Event.CustomAlert(
            CustomAlertType.ERROR,
            "",
            if (error is IberiaError.CommonError.ServerErrorMessage) error.reason else error.message.orEmpty()
        ))
    }
    /**
     * Launches a separate coroutine so callers never suspend. If no collector is subscribed at
     * that moment, the event is dropped.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }
}
