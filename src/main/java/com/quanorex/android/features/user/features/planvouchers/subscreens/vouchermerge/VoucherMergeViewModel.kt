/*
 * Drives a voucher-merge screen whose starting data comes from navigation arguments in the
 * SavedStateHandle. When the UI first collects uiState, the screen model picks one of three modes:
 * a blank form, a pick-list of known vouchers, or a form prefilled with a searched code. User
 * input arrives through onAction and is applied to one immutable State with copy and update. A
 * merge click is first checked by validate, then onMergeVoucher sends the request to
 * MergeVouchersUseCase in viewModelScope. One-off outcomes such as alerts and navigation to the
 * confirmation screen go out on the event SharedFlow, separate from the persistent state.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.vouchers.VoucherMergeConfirmationScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.android.domain.user.voucher.usecase.MergeVouchersUseCase
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.component.ClassicSelectableUiModel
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
class VoucherMergeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: VoucherMergeAnalytics,
    private val mergeVouchersUseCase: MergeVouchersUseCase
) : ViewModel() {

    /**
     * Parsed once at construction. Its screenModel supplies the email, the voucher list and the
     * searched voucher code that loadData and onMergeVoucher read.
     */
    private val route = CommonDestination.UserAreaRoutes.VoucherMergeRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())
    /**
     * onStart runs loadData when the upstream is first collected. With SharingStarted.Lazily the
     * upstream is never stopped, so later collectors do not reload. Until then, collectors see the
     * default State, whose type is NONE.
     */
    val uiState: StateFlow<State> = _uiState.onStart { loadData(route.screenModel) }
        .stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: VoucherMergeAction) {
        when (action) {
            VoucherMergeAction.OnBack -> {
                // Back does not emit any navigation here; it only raises a CONFIRMATION alert with
                // the merge-exit title and message.
                emitEvent(
                    Event.ShowUiAlert(
                        UiAlertModel(
                            type = UiAlertType.CONFIRMATION,
                            title = UiText.StringResource(R.string.label_title_voucher_merge_error),
                            message = UiText.StringResource(
                                R.string.label_voucher_merge_error,
                            )
                        )
                    )
                )
            }

            is VoucherMergeAction.OnVoucherSelected -> {
                // Flips selected only on the item whose id matches. An unknown id leaves the list
                // unchanged. Repeated taps toggle the item back and forth.
                _uiState.update { state ->
                    val newList = state.voucherList.map {
                        if (it.id == action.id) {
                            it.copy(selected = !it.selected)
                        } else {
                            it
                        }
                    }
                    state.copy(voucherList = newList)
                }
            }

            VoucherMergeAction.OnAddAnotherVoucher -> {
                // Another field is allowed only when every existing field has text. For example,
                // if there are two fields and one is blank, the min-vouchers alert is shown and no
                // field is added.
                val canEmitAnotherVoucher =
                    uiState.value.mergeVouchers.all { it.value.isNotEmpty() }

                if (canEmitAnotherVoucher) {
                    _uiState.update { state ->
                        state.copy(
                            mergeVouchers = state.mergeVouchers + FormInputModel.InputTextModel(
                                id = VOUCHER_FORM_KEY + state.mergeVouchers.size,
                                hint = UiText.StringResource(R.string.hint_voucher_code),
                            )
                        )
                    }
                } else {
                    emitEvent(
                        Event.ShowUiAlert(
                            UiAlertModel(
                                type = UiAlertType.FYI,
                                message = UiText.StringResource(R.string.alert_voucher_merge_min)
                            )
                        )
                    )
                }
            }

            is VoucherMergeAction.OnUpdateEmailForm -> {
                // Replaces the whole email model, including any validation the UI sends with it.
                // validate overwrites that validation on the next merge click.
                _uiState.update { state -> state.copy(email = action.model) }
            }

            is VoucherMergeAction.OnUpdateVoucherForm -> {
                // Matches on the model's id. An id not in the list leaves mergeVouchers unchanged
                // instead of adding a new field.
                _uiState.update { state ->
                    state.copy(
                        mergeVouchers = state.mergeVouchers.map {
                            if (it.id == action.model.id) {
                                action.model
                            } else it
                        }
                    )
                }
            }

            VoucherMergeAction.OnMergeClicked -> {
                // The merge runs only if validate calls this lambda. Otherwise validate shows
                // field errors and/or an alert.
                validate {
                    onMergeVoucher()
                }
            }

            is VoucherMergeAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analytics)
        }
    }

    private fun loadData(screenModel: VoucherMergeScreenModel) {
        // A missing or empty email takes priority: it always gives the blank form, even if
        // vouchers or a searched code were passed.
        if (screenModel.email.isNullOrEmpty()) {
            loadDataEmpty()
        } else {
            // With an email present, a non-empty voucher list wins over a searched code. If
            // neither is present, no branch applies and the type stays NONE, so validate ignores
            // merge clicks.
            when {
                screenModel.voucherList.isNotEmpty() -> {
                    loadDataSelection(
                        email = screenModel.email.orEmpty(),
                        voucherList = screenModel.voucherList,
                    )
                }

                screenModel.mergeSearchedVoucher.isNullOrEmpty().not() -> {
                    loadDataInput(
                        email = screenModel.email.orEmpty(),
                        mergeSearchedVoucher = screenModel.mergeSearchedVoucher,
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Starts with an empty email and exactly two blank voucher fields, the smallest number a merge
     * needs. Their ids use the suffixes 0 and 1, matching the size-based ids that
     * OnAddAnotherVoucher appends.
     */
    private fun loadDataEmpty() {
        _uiState.update { state ->
            state.copy(
                uiStateType = State.UiStateType.EMPTY,
                email = FormInputModel.InputTextModel(
                    id = EMAIL_KEY,
                    hint = UiText.StringResource(R.string.hint_email),
                    value = ""
                ),
                mergeVouchers = listOf(
                    FormInputModel.InputTextModel(
                        id = VOUCHER_FORM_KEY + "0",
                        hint = UiText.StringResource(R.string.hint_voucher_code),
                    ),
                    FormInputModel.InputTextModel(
                        id = VOUCHER_FORM_KEY + "1",
                        hint = UiText.StringResource(R.string.hint_voucher_code),
                    )
                )
            )
        }
    }

    /**
     * Builds the pick-list from the passed vouchers. mergeVouchers is left untouched, so in this
     * mode the typed-field list stays as it was.
     */
    private fun loadDataSelection(
        email: String,
        voucherList: List<Vouchers.VouchersData.Voucher>
    ) {
        _uiState.update { state ->
            state.copy(
                uiStateType = State.UiStateType.SELECTION,
                email = FormInputModel.InputTextModel(
                    id = EMAIL_KEY,
                    hint = UiText.StringResource(R.string.hint_email),
                    value = email
                ),
                voucherList = voucherList.mapIndexed { index, voucher ->
                    ClassicSelectableUiModel(
                        id = voucher.id,
                        title = UiText.StringReplaceResource(
                            resId = R.string.label_bonuses_code,
                            patternReplace = listOf(
                                UiText.StringReplaceResource.ItemToReplace(
                                    pattern = "{{number}}",
                                    value = (index + 1).toString()
                                )
                            )
                        ),
                        subtitle = voucher.promotionalCode.asUiText(),
                        description = voucher.expirationDate?.toSelectedFormat(DateExtension.DateTimeFormat.DAY_MONTH_YEAR_SLASH_SEPARATED)?.let { UiText.DynamicString(it) },
                        supportingText = voucher.discount.asUiText()
                    )
                }
            )
        }
    }

    /**
     * Prefills the first field with the searched code and leaves a second blank field, so the user
     * needs to type one more code to reach two.
     */
    private fun loadDataInput(
        email: String,
        mergeSearchedVoucher: String?
    ) {
        _uiState.update { state ->
            state.copy(
                uiStateType = State.UiStateType.INPUT,
                email = FormInputModel.InputTextModel(
                    id = EMAIL_KEY,
                    hint = UiText.StringResource(R.string.hint_email),
                    value = email
                ),
                mergeVouchers = mergeSearchedVoucher?.let {
                    // loadData calls this only with a non-empty code, so the emptyList fallback
                    // applies only to a null argument.
                    listOf(
                        FormInputModel.InputTextModel(
                            id = VOUCHER_FORM_KEY + "0",
                            hint = UiText.StringResource(R.string.hint_voucher_code),
                            value = mergeSearchedVoucher
                        ),
                        FormInputModel.InputTextModel(
                            id = VOUCHER_FORM_KEY + "1",
                            hint = UiText.StringResource(R.string.hint_voucher_code),
                        ),
                    )
                } ?: emptyList()
            )
        }
    }

    private fun validate(onContinue: () -> Unit) {
        when (uiState.value.uiStateType) {
            State.UiStateType.SELECTION -> {
                // At least two vouchers must be selected. With exactly one selected, the
                // min-vouchers alert is shown and no request is made.
                if (uiState.value.voucherList.filter { it.selected }.size > 1) {
                    onContinue()
                } else {
                    emitEvent(
                        Event.ShowUiAlert(
                            UiAlertModel(
                                type = UiAlertType.FYI,
                                message = UiText.StringResource(R.string.alert_voucher_merge_min)
                            )
                        )
                    )
                }
            }

            State.UiStateType.EMPTY,
            State.UiStateType.INPUT -> {
                // Validation is recomputed on every merge click so that errors appear on all
                // fields at once. The decision below requires both the email and every voucher
                // field to be filled.
                _uiState.update { state ->
                    val newEmailValidation = if (state.email?.value.isNullOrEmpty()) {
                        // A null email model also counts as empty here. However, the copy below
                        // keeps a null model null, so no error can be attached to it.
                        Validation.EmptyValue
                    } else {
                        Validation.SuccessFullValidation
                    }

                    // Built in the same order as mergeVouchers, one entry per field, so the index
                    // lookup in the mapIndexed below always finds the matching result.
                    val newVoucherValidation = mutableListOf<Validation>()
                    state.mergeVouchers.forEach {
                        newVoucherValidation.add(
                            if (it.value.isEmpty()) {
                                Validation.EmptyValue
                            } else {
                                Validation.SuccessFullValidation
                            }
                        )
                    }

                    state.copy(
                        email = state.email?.copy(
                            validation = newEmailValidation
                        ),
                        mergeVouchers = state.mergeVouchers.mapIndexed { index, item ->
                            item.copy(
                                validation = newVoucherValidation[index]
                            )
                        },
                    )
                }

                // Reads _uiState directly, the flow that update just wrote, so the decision uses
                // the new validations. If the vouchers are valid but the email is empty, no alert
                // is raised; only the email field error from the update above is shown.
                if (_uiState.value.mergeVouchers.isValid() && _uiState.value.email?.value.isNullOrEmpty().not()) {
                    onContinue()
                } else if (!_uiState.value.mergeVouchers.isValid()) {
                    emitEvent(
                        Event.ShowUiAlert(
                            UiAlertModel(
                                type = UiAlertType.FYI,
                                message = UiText.StringResource(R.string.alert_voucher_merge_min)
                            )
                        )
                    )
                }
            }

            // NONE happens when loadData matched no mode, and merge clicks do nothing in it.
            State.UiStateType.NONE -> {

            }
        }
    }

    private fun onMergeVoucher() {
        // Loading is switched on before the request is built. Every failure path clears it again
        // through onErrorResult.
        _uiState.update { state -> state.copy(loading = true) }
        val request = if (uiState.value.uiStateType == State.UiStateType.SELECTION) {
            // Uses the email from the navigation arguments, not the form, because that field is
            // not edited in this mode. Selected ids are turned back into the original vouchers'
            // promotional codes, so voucherIds carries codes, and any id with no match in the
            // route list is dropped.
            VoucherMergeRequest(
                email = route.screenModel.email.orEmpty(),
                voucherIds = uiState.value.voucherList.filter { it.selected }
                    .mapNotNull { selected ->
                        route.screenModel.voucherList.find { it.id == selected.id }?.promotionalCode
                    }
            )
        } else {
            // In the typed modes the request takes the email and codes exactly as entered, in
            // field order. validate has already required each code to be non-empty.
            VoucherMergeRequest(
                email = uiState.value.email?.value.orEmpty(),
                voucherIds = uiState.value.mergeVouchers.map { it.value }
            )
        }
        viewModelScope.launch {
            val result = mergeVouchersUseCase.execute(request)
            // On success, loading is cleared before navigating. The confirmation screen gets the
            // email the request used together with the returned merge data.
            if (result is Either.Success) {
                val data = result.data
                _uiState.update { state -> state.copy(loading = false) }
                emitEvent(
                    Event.GoToConfirmation(
                        screenModel = VoucherMergeConfirmationScreenModel(
                            email = request.email,
                            mergeVoucherModel = data
                        )
                    )
                )
            }
            if (result is Either.Failure) {
                // Every failure goes through onErrorResult, which clears loading and picks the
                // alert.
                onErrorResult(result.error)
            }
        }
    }

    /**
     * Chooses the alert by error type. An expired session gets its own alert type and texts, and a
     * null error gets the default UiAlertModel. A server message shows its reason; any other error
     * shows its message, or the generic error text if that message is null.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        _uiState.update { state -> state.copy(loading = false) }
        if (error is IberiaCommonError.CommonError.SessionExpired) {
            emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.EXPIRED_SESSION,
                        title = UiText.StringResource(R.string.alert_title_info),
                        message = UiText.StringResource(R.string.alert_message_expired_session)
                    )
                )
            )
        } else if (error == null) {
            emitEvent(Event.ShowUiAlert())
        } else {
            emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.ERROR,
                        message = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
                            error.reason.asUiText()
                        } else {
                            error.message?.asUiText()
                                ?: UiText.StringResource(R.string.alert_message_generic_error)
                        }
                    )
                )
            )
        }
    }

    /**
     * Each emit runs in its own coroutine, so callers that do not suspend, such as onAction, can
     * send events. These coroutines end when the ViewModel is cleared.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * One-off outcomes for the screen to act on once, kept out of State so they are not shown
     * again when the state is collected again.
     */
    sealed class Event {
        /**
         * The no-argument form carries a default UiAlertModel and is used when a failure has no
         * error object.
         */
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class GoToConfirmation(val screenModel: VoucherMergeConfirmationScreenModel) : Event()
    }

    /**
     * The single snapshot the screen renders. In the typed modes, mergeVouchers and email hold the
     * form fields and their validations; in SELECTION, voucherList holds the pick-list.
     */
    data class State(
        val loading: Boolean = false,
        val uiStateType: UiStateType = UiStateType.NONE,
        val email: FormInputModel.InputTextModel? = null,
        val mergeVouchers: List<FormInputModel.InputTextModel> = emptyList(),
        val voucherList: List<ClassicSelectableUiModel> = emptyList()
    ) {
        /**
         * NONE is the default until loadData runs, and stays if no mode matches.
         */
        enum class UiStateType {
            SELECTION,
            INPUT,
            EMPTY,
            NONE
        }
    }

    companion object {
        private const val EMAIL_KEY = "email"
        /**
         * Used as a prefix: each voucher field id is this prefix plus its position index.
         */
        private const val VOUCHER_FORM_KEY = "voucherToMerge_"
    }

}
