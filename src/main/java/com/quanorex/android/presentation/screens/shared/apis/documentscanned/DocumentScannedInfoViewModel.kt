/*
 * Shows the travel document and personal details that were already scanned for a passenger, and
 * lets the user rescan that document. The screen model comes from a parameter store when the
 * ViewModel is built, and startViewModel copies it into State along with a read-only form. A
 * rescan goes to the OCR helper, whose callback either fills the form in again with countries data
 * or emits one-shot Events. The UI collects Events from a SharedFlow and renders from the
 * StateFlow.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleOcrHelper
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentScannedInfoViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ocrHelper: HandleOcrHelper,
    private val getCountriesUseCase: GetCountriesUseCase
) : ViewModel() {

    /**
     * The single source of UI state; it is replaced through update with copy, never changed in
     * place.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * It has no replay or buffer, so an event emitted while nobody is collecting is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * This is read once, when the ViewModel is built, and is null if the parameter is missing or
     * holds another type.
     */
    val screenModel =
        parameterService.getValue(key = NavArgsKeys.DocScannedScreenModel.key) as DocScannedUiModel?

    fun startViewModel() {
        // Sorting happens before filtering, and sortedBy is stable, so fields in the same grouping
        // keep their order. Only the travel documentation and personal info groups stay, each with
        // its inputs disabled.
        _state.update {
            it.copy(isLoading = false, isDataLoaded = true, uiModel = screenModel,
                formToShow = screenModel?.passengerUiModel?.formModel?.sortedBy { item -> item.grouping }
                    ?.filter { item ->
                        item.grouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
                                ||
                                item.grouping == SecurityFieldsGrouping.PERSONAL_INFO.group
                    }
                    ?.map { f -> f.disableAllInputs() }
            )
        }
    }

    /**
     * This yields the value of the DOC_TYPE field, or an empty string when the form is not loaded
     * or has no such field.
     */
    fun getDocumentToScan() =
        state.value.formToShow?.firstOrNull { it.id == SecurityFields.DOC_TYPE.fieldName }?.value
            ?: ""

    fun onOcrHelperCalled(ocrAction: HandleOcrHelper.OcrAction) {
        isDocumentLoading(isLoading = true)
        // The loading flag is set before the helper runs, so every branch below has to clear it
        // again.
        ocrHelper.onOcrHelperCalled(ocrAction) { ocrResult ->
            when (ocrResult) {
                is HandleOcrHelper.OcrResult.OnError -> {
                    isDocumentLoading(isLoading = false)
                    // Only InvalidInfoDoc turns into a UI event; a null analytics event just ends
                    // the loading state.
                    ocrResult.analyticsEvent.also { event ->
                        when (event) {
                            HandleOcrHelper.OcrAnalyticsEvent.InvalidInfoDoc -> {
                                isDocumentLoading(false)
                                emitEvent(Event.InvalidInfoDocument)
                            }

                            null -> {}
                        }
                    }
                }

                is HandleOcrHelper.OcrResult.OnSuccess -> updateFieldsFromDocument(ocrResult.fields)
                // When the user cancels, loading stops and the bottom sheet is closed.
                HandleOcrHelper.OcrResult.CancelProcess -> {
                    isDocumentLoading(false)
                    emitEvent(Event.HideBottomSheet)
                }
            }
        }
    }

    /**
     * Precondition: uiModel must be set by startViewModel, because the !! below throws otherwise.
     * The checks run as null fields, then validateDocType, then validateAllInfoHasBeenScanned, and
     * the first one that fails ends the flow with its own event.
     */
    private fun updateFieldsFromDocument(fields: DocumentReaderResults?) {
        if (fields == null) {
            isDocumentLoading(isLoading = false)
            emitEvent(Event.InvalidInfoDocument)
            return
        }
        // Only whether the result is null is used here; the result itself is never read.
        val validatedOCR = ocrHelper.validateDocType(
            fields = fields,
            passenger = state.value.uiModel!!.passengerUiModel,
            isTravelDoc = true
        )

        when (validatedOCR != null) {
            true -> {
                // A document of the right type that did not scan completely gives
                // InvalidInfoDocument, not InvalidDocument.
                val infoIsValid = ocrHelper.validateAllInfoHasBeenScanned(fields)
                when (infoIsValid) {
                    true -> {
                        // This is emitted before the countries call, so the UI gets FilledSuccess
                        // even if that call later fails and a CustomAlert follows.
                        emitEvent(Event.FilledSuccess)
                        viewModelScope.launch {
                            when (val countriesResult = getCountriesUseCase.execute(Unit)) {
                                is Either.Success -> {
                                    // update may run this lambda more than once if the state
                                    // changes at the same time, and fillDataFromOCR runs again
                                    // each time. If uiModel is null, the state is left as it is
                                    // and isDocumentLoading stays true.
                                    _state.update {
                                        if (it.uiModel != null) {
                                            val newFields = ocrHelper.fillDataFromOCR(
                                                docGrouping = SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group,
                                                fields = fields,
                                                passenger = it.uiModel.passengerUiModel,
                                                countries = countriesResult.data
                                            )
                                            // reScanned marks that the form now holds OCR data
                                            // instead of the model that came in.
                                            it.copy(
                                                isDocumentLoading = false,
                                                reScanned = true,
                                                uiModel = it.uiModel.copy(
                                                    passengerUiModel = newFields
                                                ),
                                                formToShow = newFields.formModel.sortedBy { item -> item.grouping }
                                                    .filter { item ->
                                                        item.grouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
                                                                ||
                                                                item.grouping == SecurityFieldsGrouping.PERSONAL_INFO.group
                                                    }
                                                    .map { f -> f.disableAllInputs() }

                                            )
                                        } else it
                                    }
                                }

                                is Either.Failure -> {
                                    // On a failure the form keeps its old values and only an alert
                                    // is shown.
                                    isDocumentLoading(isLoading = false)
                                    onError(countriesResult.error)
                                }
                            }
                        }
                    }

                    // The document type was accepted, but not every field was read.
                    false -> {
                        isDocumentLoading(isLoading = false)
                        emitEvent(Event.InvalidInfoDocument)
                    }
                }
            }
            // The scanned document did not pass validateDocType.
            false -> {
                isDocumentLoading(isLoading = false)
                emitEvent(Event.InvalidDocument)
            }
        }
    }

    // Current model with every documentation value cleared
    fun getDeletedModel() =
        state.value.uiModel?.let { docScanned ->
            DocScannedUiModel(
                passengerId = docScanned.passengerId,
                isInfant = docScanned.isInfant,
                passengerUiModel = docScanned.passengerUiModel.copy(
                    formModel = docScanned.passengerUiModel.formModel.map { it.cleanDocumentationValues() }
                )
            )

        }

    /**
     * Only this flag changes; isLoading is used just for the first load.
     */
    private fun isDocumentLoading(isLoading: Boolean) {
        _state.update { it.copy(isDocumentLoading = isLoading) }
    }

    /**
     * Server messages show their reason, and other errors show their message, or an empty string
     * if there is none.
     */
    private fun onError(error: IberiaError) {
        val errorForMsg = when (error) {
            is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
            else -> error.message ?: ""
        }
        // An expired session and an unexpected server response get their own alert types, and
        // every other error gets the generic ERROR type.
        val eventType = when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> CustomAlertType.EXPIRED_SESSION
            is IberiaCommonError.CommonError.UnexpectedServerResponse -> CustomAlertType.GO_BACK
            else -> CustomAlertType.ERROR
        }
        emitEvent(Event.CustomAlert(eventType, msg = UiText.DynamicString(errorForMsg)))
    }

    /**
     * Each emit runs in its own coroutine, so callers never suspend. The order between events that
     * are emitted close together is not guaranteed.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * isLoading and isDataLoaded change only in startViewModel, and isDocumentLoading tracks a
     * rescan that is in progress.
     */
    data class State(
        val isLoading: Boolean = true,
        val isDataLoaded: Boolean = false,
        val isDocumentLoading: Boolean = false,
        val reScanned: Boolean = false,
        val uiModel: DocScannedUiModel? = null,
        val formToShow: List<FormInputModel>? = null
    )


    /**
     * These are one-shot signals for the UI, separate from State, so they are not delivered again
     * after a configuration change.
     */
    sealed class Event {
        data object HideBottomSheet: Event()
        data object FilledSuccess: Event()
        data object InvalidInfoDocument: Event()
        data object InvalidDocument: Event()
        data object GoBack: Event()
        /**
         * title defaults to empty because onError only ever supplies a message.
         */
        data class CustomAlert(
            val type: CustomAlertType,
            val title: String = "",
            val msg: UiText
        ): Event()
    }
}
