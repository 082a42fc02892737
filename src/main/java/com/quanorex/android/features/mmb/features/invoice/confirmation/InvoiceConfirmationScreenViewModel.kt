/*
 * Drives a confirmation screen that either issues invoices or requests a duplicate by email,
 * depending on the confirmation status read at construction. The request, status and form entries
 * come from ParameterService under navigation keys, and when the request is present
 * loadInitialState turns them into sorted invoice data, a prefilled email and a business flag
 * inside the State flow. onContinueClicked branches on that status: issuing calls the issue use
 * case directly, while a duplicate first validates the email and calls its use case only if the
 * email passes. Both network paths set loading, clear it on success or failure, and report
 * outcomes as one-shot Events on a SharedFlow, with failures turned into an error alert.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.copy
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel.InvoiceDuplicateModel
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel.InvoiceResultModel.EmptyResult
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel.InvoiceResultModel.IssueResult
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel.TicketResult
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceDuplicateUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase
import com.quanorex.android.features.mmb.common.CustomAlertType
import com.quanorex.android.features.mmb.features.invoice.list.RequestInvoice
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Screen data lives in a StateFlow and one-shot outcomes in a SharedFlow; the three navigation
 * values are read once here and never reassigned in this class.
 */
@HiltViewModel
class InvoiceConfirmationScreenViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val calculations: InvoiceConfirmationCalculations = InvoiceConfirmationCalculations(),
    private val postInvoiceIssueUseCase: PostInvoiceIssueUseCase,
    private val postInvoiceDuplicateUseCase: PostInvoiceDuplicateUseCase,
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils,
) : ViewModel() {

    /**
     * Starts from State defaults (not loading, no status, empty email with the email hint) until
     * loadInitialState fills it in.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Has no replay or extra buffer, so an event emitted while nothing collects is not kept for
     * later collectors.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * Null when the navigation key holds nothing, which sends the screen back from init instead of
     * building state.
     */
    private var requestInvoice: RequestInvoice? = parameterService.getValue(NavArgsKeys.RequestInvoice.key)
    /**
     * A null status makes onContinueClicked do nothing.
     */
    private var confirmationType: InvoiceRequestConfirmationStatus? = parameterService.getValue(NavArgsKeys.InvoiceRequestConfirmType.key)
    /**
     * May be null; it is handed as is to getInvoiceData.
     */
    private var fieldEntries: List<FieldEntry>? = parameterService.getValue(NavArgsKeys.InvoiceFormDetail.key)

    init {
        // Navigation back happens whenever requestInvoice is absent; loadInitialState needs
        // requestInvoice to be non-null.
        if (requestInvoice == null) {
            viewModelScope.launch {
                // Suspends until at least one collector subscribes, so GoBack is not lost on the
                // replay-less flow.
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.GoBack)
            }
        } else {
            loadInitialState()
        }
    }

    private fun loadInitialState() {
        // The invoice data is computed inside the update lambda, and the previous state that
        // getAndUpdate returns is discarded.
        _state.getAndUpdate {
            val invoiceData = calculations.getInvoiceData(fieldEntries, requestInvoice!!)
            // Entries are ordered by ascending priority, e.g. priorities 3, 1, 2 become 1, 2, 3;
            // first throws if no EMAIL entry exists, and isBusiness is true whenever a
            // BUSINESS_NAME entry is present.
            it.copy(
                    invoiceRequestConfirmationStatus = confirmationType,
                    requestInvoice = requestInvoice,
                    invoiceData = invoiceData.sortedBy { fieldValue -> fieldValue.first.priority },
                    emailToSend = it.emailToSend.copy(value = invoiceData.first { fieldValue -> fieldValue.first == InvoiceRequest.EMAIL }.second),
                    isBusiness = invoiceData.firstOrNull { fieldValue -> fieldValue.first == InvoiceRequest.BUSINESS_NAME } != null
            )
        }
    }

    fun onUpdateEmailToSend(value: String) {
        // Only stores the typed text; validation runs later, in onContinueClicked on the
        // issued-invoice branch.
        _state.updateAndGet {
            it.copy(emailToSend = it.emailToSend.copy(value = value))
        }
    }

    fun onContinueClicked() {
        // Reads the status from state, which loadInitialState copied from confirmationType.
        when (state.value.invoiceRequestConfirmationStatus) {
            // The edited email is not part of the issue input; only the request, invoiceData and
            // isBusiness are.
            InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE -> requestToIssueInvoice()
            InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE -> {
                // Stores the validation result on the field so the UI can show invalidReason, with
                // the text localized through localizationUtils.
                _state.updateAndGet { state ->
                    validationUtils.validateEmail(state.emailToSend.value).let {
                        state.copy(
                                emailToSend = state.emailToSend.copy(
                                        isValid = it.isValid(),
                                        invalidReason = it.getErrorString(localizationUtils)
                                )
                        )
                    }
                }
                // Reads state after the update above, so the just-computed validity decides
                // whether the request is sent.
                if (state.value.emailToSend.isValid()) requestDuplicate()
            }
            null -> {
            }
        }
    }

    private fun requestDuplicate() {
        viewModelScope.launch {
            showLoading()
            // Sends the id of every invoice in the request together with the current email text.
            val partners = requestInvoice!!.invoices.map { it.id }
            val duplicateResult = postInvoiceDuplicateUseCase
                    .execute(
                            PostInvoiceDuplicateUseCase.Input(
                                    flowId = requestInvoice!!.flowId,
                                    duplicate = InvoiceDuplicateModel(partners, state.value.emailToSend.value)
                            )
                    )

            // On success loading is cleared before the event; on failure onErrorResult clears it
            // and raises an alert.
            if (duplicateResult is Either.Success) {
                hideLoading()
                emitEvent(Event.OnDuplicatedRequested)
            }

            if (duplicateResult is Either.Failure) {
                onErrorResult(error = duplicateResult.error)
            }
        }
    }

    private fun requestToIssueInvoice() {
        viewModelScope.launch {
            showLoading()
            // The input is built from the sorted invoiceData and isBusiness held in state, not
            // from the raw form entries.
            val issueInvoiceResult = postInvoiceIssueUseCase.execute(
                    calculations.getInputToIssueInvoice(requestInvoice!!, state.value.invoiceData, state.value.isBusiness)
            )

            if (issueInvoiceResult is Either.Success) {
                val result = issueInvoiceResult.data
                hideLoading()
                // Any result other than EmptyResult is cast to IssueResult, which throws if
                // another subtype arrives; e.g. an empty result for invoices A and B yields two
                // SUCCESS TicketResults with a null third field.
                val invoicesSuccessRequest = when (result) {
                    // An empty result marks every requested invoice as successfully issued
                    is EmptyResult -> requestInvoice!!.invoices.map {
                        TicketResult(it.id, TicketResult.Status.SUCCESS, null)
                    }
                    else -> (result as IssueResult).results
                }
                emitEvent(Event.OnInvoiceIssueRequest(invoicesSuccessRequest))
            }

            if (issueInvoiceResult is Either.Failure) {
                onErrorResult(issueInvoiceResult.error)
            }
        }
    }

    /**
     * Both loading helpers return the new state from updateAndGet, which callers ignore.
     */
    private fun showLoading() = _state.updateAndGet {
        it.copy(loading = true)
    }

    private fun hideLoading() = _state.updateAndGet {
        it.copy(loading = false)
    }

    /**
     * Server error messages show their reason, other errors their message or an empty string when
     * it is null; the alert title is always empty.
     */
    private fun onErrorResult(error: IberiaError) {
        _state.updateAndGet {
            it.copy(loading = false)
        }
        emitEvent(
                event = Event.CustomAlert(
                        type = CustomAlertType.ERROR,
                        title = "",
                        msg =
                        when (error) {
                            is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
                            else -> error.message.orEmpty()
                        }
                )
        )
    }

    /**
     * Launches its own coroutine so callers do not suspend; with no collector subscribed the event
     * is not delivered.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * One-shot outcomes the screen reacts to once, unlike the persistent State.
     */
    sealed class Event {
        data class CustomAlert(
                val type: CustomAlertType,
                val title: String,
                val msg: String,
        ) : Event()

        object GoBack : Event()
        object OnDuplicatedRequested : Event()
        /**
         * Carries per-invoice results, either from the server or all SUCCESS when the server
         * returned an empty result.
         */
        data class OnInvoiceIssueRequest(val invoicesSuccessRequest: List<TicketResult>) : Event()
    }

    /**
     * invoiceData pairs each form field with its value, and emailToSend holds the editable email
     * along with its validation state.
     */
    data class State(
            val loading: Boolean = false,
            val invoiceRequestConfirmationStatus: InvoiceRequestConfirmationStatus? = null,
            val requestInvoice: RequestInvoice? = null,
            val invoiceData: List<Pair<InvoiceRequest, String>> = emptyList(),
            val emailToSend: FieldEntryItem = FieldEntryItem(
                    value = "",
                    hint = R.string.hint_email,
            ),
            val isBusiness: Boolean = false,
    )

    /**
     * Preview states, written from the preview caller: one state with an empty, non-null
     * requestInvoice.
     */
    class StubState1 : PreviewParameterProvider<State> {
        override val values = sequenceOf(
                State(requestInvoice = RequestInvoice(flowId = "", invoices = emptyList(), invoiceList = emptyList()))
        )
    }

}
