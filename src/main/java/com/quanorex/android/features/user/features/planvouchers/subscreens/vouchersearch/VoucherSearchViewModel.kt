/*
 * Drives a voucher lookup screen from an email field and a voucher code field. Form state lives in
 * a StateFlow, which the screen reads, and one-off navigation or alert events go out through a
 * SharedFlow. onAction routes edits, analytics and search requests. A search first validates both
 * fields and, only if the form is valid, calls the voucher use case. The result becomes either a
 * navigation event with a built voucher or an error alert, and every result path clears the
 * loading flag set before the request.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueNotEmptyOf
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.voucher.entities.VoucherConditionRequest
import com.quanorex.android.domain.user.voucher.entities.VoucherInfoModel
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.android.domain.user.voucher.usecase.GetVoucherInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VoucherSearchViewModel @Inject constructor(
    private val analytics: VoucherSearchAnalytics,
    private val validationUtils: ValidationUtils,
    private val getVoucherInfoUseCase: GetVoucherInfoUseCase
) : ViewModel() {

    // region State
    data class State(
        // Layout state
        val loading: Boolean = false,
        val formModel: List<FormInputModel> = emptyList()
    )

    /**
     * Backing state that every update writes to; the screen only sees it through uiState.
     */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * With Lazily, the upstream starts on the first collector and is never stopped, so onStart
     * runs loadData once per ViewModel. Until then, uiState.value is the initial State() with an
     * empty formModel.
     */
    val uiState: StateFlow<State> = _uiState
        .onStart { loadData() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = State()
        )
    // endregion

    // region Event
    sealed class Event {
        // Carries the typed email along with the voucher built from a CREATED result.
        data class GoToVoucherInfo(
            val email: String,
            val voucher: Vouchers.VouchersData.Voucher) : Event()

        // The default UiAlertModel is what onErrorResult sends when it has no error to describe.
        data class ShowUiAlert(
            val model : UiAlertModel = UiAlertModel()
        ) : Event()
    }

    /**
     * With no replay, an event emitted while nothing is collecting is lost rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()

    val event: SharedFlow<Event> = _event.asSharedFlow()
    // endregion

    // region Action
    fun onAction(action: VoucherSearchAction) {
        when (action) {

            is VoucherSearchAction.OnUpdate -> {
                // Swaps in the incoming field only where its id matches an existing entry, so an
                // id absent from the list changes nothing.
                _uiState.update { currentState ->
                    currentState.copy(
                        formModel = currentState.formModel.map { formModel ->
                            when (formModel.id) {
                                action.formModel.id -> action.formModel
                                else -> formModel
                            }
                        },
                    )
                }
            }

            is VoucherSearchAction.SendAnalytics -> {
                // Forwarded unchanged to the analytics helper; state is not touched.
                analytics.emitAnalyticEvent(action.analyticEvent)
            }

            VoucherSearchAction.OnSearch -> {
                // Validation decides whether any request is made.
                validateInfo()
            }
        }
    }
    // endregion

    private fun loadData(){
        // Seeds both fields with empty values and no validation result, replacing whatever
        // formModel held.
        _uiState.update {
            it.copy(
                formModel = listOf(
                    FormInputModel.InputTextModel(
                        id = EMAIL_ID,
                        value = "",
                        hint = UiText.StringResource(R.string.hint_email),
                        singleLine = true
                    ),
                    FormInputModel.InputTextModel(

                        id = VOUCHER_ID,
                        value = "",
                        hint = UiText.StringResource(R.string.hint_voucher_code),
                        singleLine = true
                    ),
                )
            )
        }
    }

    private fun validateInfo(){
        // Stores a validation result on each field so the form shows its errors. Items with these
        // ids are cast to InputTextModel, so a different model type under either id would throw
        // here.
        _uiState.update { currentState ->
            currentState.copy(
                formModel = currentState.formModel.map { formItem ->
                    when (formItem.id) {
                        EMAIL_ID -> {
                            formItem as FormInputModel.InputTextModel
                            formItem.copy(
                                validation = validationUtils.validateEmail(formItem.value)
                            )
                        }
                        VOUCHER_ID -> {
                            formItem as FormInputModel.InputTextModel
                            formItem.copy(
                                validation = validationUtils.validateEmpty(formItem.value)
                            )
                        }
                        else -> formItem
                    }
                })
        }
        // Reads the state just written, so isValid sees the fresh validation results; an invalid
        // form stops here with loading left false.
        if(_uiState.value.formModel.isValid()){
            getVoucherInfo()
        }
    }

    private fun getVoucherInfo() {
        // Loading is raised before the coroutine starts so progress shows at once.
        _uiState.update {
            it.copy(loading = true)
        }

        viewModelScope.launch {
            // If getValueNotEmptyOf gives null, the request is still sent, with an empty string in
            // that field.
            val email = uiState.value.formModel.getValueNotEmptyOf(EMAIL_ID) ?: ""
            val params = VoucherConditionRequest(
                email = email,
                voucherId = uiState.value.formModel.getValueNotEmptyOf(VOUCHER_ID) ?:""
            )
            // Exactly one branch runs, and each of them ends by clearing loading.
            getVoucherInfoUseCase.execute(params).also{ result ->
                if (result is Either.Success) {
                    onSuccessGetVoucherCondition(result.data, email)
                }

                if (result is Either.Failure) {
                    onErrorResult(result.error)
                }
            }
        }
    }

    /**
     * Builds the voucher only for CREATED status. Any other status becomes an explanatory alert.
     */
    private fun onSuccessGetVoucherCondition(infoModel: VoucherInfoModel, email: String ){
        if(infoModel.status == VoucherInfoModel.VoucherStatus.CREATED) {
            val type = when {
                // The percentage flag picks the type, which in turn decides how the discount text
                // is formatted.
                infoModel.percentage -> Vouchers.VouchersData.VoucherType.PERCENTAGE
                else -> Vouchers.VouchersData.VoucherType.MONEY_REMAINING
            }

            _uiState.update { it.copy(loading = false) }
            val voucher = Vouchers.VouchersData.Voucher(
                id = infoModel.id.toInt(),
                airlinesAvailable = infoModel.journey.companies.map {
                    Vouchers.VouchersData.AirlinesAvailable(it.code, it.description)
                },
                promotionalCode = infoModel.commercialCode,
                discount = when (type) {
                    // For a money voucher, remaining is formatted with the voucher currency by
                    // CurrencyUtils. For a percentage voucher, remaining 15 becomes "15%".
                    Vouchers.VouchersData.VoucherType.MONEY_REMAINING -> CurrencyUtils.getAsString(
                        infoModel.remaining, infoModel.currency
                    )
                    Vouchers.VouchersData.VoucherType.PERCENTAGE -> "${infoModel.remaining}%"
                },
                discountType = type,
                expirationDate = infoModel.expiryDate.to,
                remainingUses = infoModel.maxUsages,
                returnFlightLatestDate = infoModel.journey.arrival.allowed.to
            )
            // Navigation gets the email used in the request, not a value reread from the form.
            emitEvent(Event.GoToVoucherInfo(email, voucher))

            // Without this return, a successful voucher would fall through to the error alert
            // below.
            return
        }
        _uiState.update { it.copy(loading = false) }
        emitEvent(Event.ShowUiAlert(
            model = UiAlertModel(
                title = UiText.StringResource(R.string.title_error_check_voucher),
                message = UiText.StringResource(when(infoModel.status){
                    // Each listed status has its own message, and any status not listed gets the
                    // duplicate message.
                    VoucherInfoModel.VoucherStatus.FRAUD -> R.string.label_error_check_voucher_fraud
                    VoucherInfoModel.VoucherStatus.REFUND -> R.string.label_error_check_voucher_refund
                    VoucherInfoModel.VoucherStatus.CHANGE -> R.string.label_error_check_voucher_change
                    VoucherInfoModel.VoucherStatus.MERGE -> R.string.label_error_check_voucher_merge
                    VoucherInfoModel.VoucherStatus.EMD -> R.string.label_error_check_voucher_emd
                    VoucherInfoModel.VoucherStatus.REVENUE_ACCOUNTING -> R.string.label_error_check_voucher_revenue
                    else -> R.string.label_error_check_voucher_duplicate
                })
            )
        ))
    }

    /**
     * Handles a failed use case call. Loading is cleared first, so the form is usable again
     * whichever alert follows.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        _uiState.update {
            it.copy(
                loading = false
            )
        }
        // An expired session gets its own alert type, separate from the generic error alert.
        if(error is IberiaCommonError.CommonError.SessionExpired){
            emitEvent(Event.ShowUiAlert(UiAlertModel(
                title = UiText.StringResource(R.string.alert_title_info),
                message = UiText.StringResource(R.string.alert_message_expired_session),
                type = UiAlertType.EXPIRED_SESSION
            )))
        }
        else {
            // A null error gives the default alert. A ServerErrorMessage shows its reason. Any
            // other error shows its message, or the generic error text when the message is null.
            emitEvent(
                if (error == null) Event.ShowUiAlert()
                else Event.ShowUiAlert(UiAlertModel(type = UiAlertType.ERROR,
                    message = if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason.asUiText() else
                        error.message?.asUiText() ?: UiText.StringResource(R.string.alert_message_generic_error)
                )
                )
            )
        }
    }

    /**
     * Launches a coroutine so that non-suspending callers can emit; emit itself suspends while
     * collectors receive the event.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * EMAIL_ID is public while VOUCHER_ID is private, and both must match the ids given to the
     * fields in loadData.
     */
    companion object{
        const val EMAIL_ID = "email"
        private const val VOUCHER_ID = "voucher"
    }

}
