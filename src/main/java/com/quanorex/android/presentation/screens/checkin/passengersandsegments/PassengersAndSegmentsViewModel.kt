/*
 * Drives the check-in screen that lists passengers and flight segments. It reads the check-in
 * model and related flags from ParameterService, sends analytics on creation, and builds one State
 * that the UI observes, with one-off navigation Events sent through a shared flow. When the
 * segment open for check-in needs air-check documentation, startup first fetches the import order
 * and then the digital boarding status before filling the state; otherwise the state is filled at
 * once. User actions then change segment and passenger selection, API form status and dialogs.
 * They lead to the dangerous-items step, to the next step chosen by the connector, or to a
 * boarding-pass download as a wallet pass or a saved PDF.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel.CheckInPassengerModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel.CheckInSegmentModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel.CheckInSegmentPassengerModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.file.DownloadedFile
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel.AirCheckStatus
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.domain.common.screen.model.apis.FlightInformation
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetAcceptedSegmentsUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetDigitalBoardingUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.checkin.analytics.calculateCabin
import com.quanorex.android.presentation.screens.checkin.analytics.calculateFlight
import com.quanorex.android.presentation.screens.checkin.analytics.calculateOperator
import com.quanorex.android.presentation.screens.checkin.analytics.calculateRoute
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases and helpers. There are two copies of the model. The lazily read
 * checkInInfoModel field holds the model as handed over. state.checkInInfoModel can be replaced by
 * getPassengersApisStatus. Segment selection, the next-step checks, waiting list, wallet and PDF
 * download read the field. API form status, incomplete-form names, dialog messages and session
 * deletion read the state copy.
 */
@HiltViewModel
class PassengersAndSegmentsViewModel @Inject constructor(
    internal val getImportOrderUseCase: GetImportOrderUseCase,
    private val getDigitalBoardingUseCase: GetDigitalBoardingUseCase,
    private val downloadBoardingPassUseCase: DownloadBoardingPassUseCase,
    private val getAcceptedSegmentsUseCase: GetAcceptedSegmentsUseCase,
    private val deleteCheckinSessionUseCase: DeleteCheckinSessionUseCase,
    private val connector: CheckinFlowConnector,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val encodingUtils: EncodingUtils,
    private val parameterService: ParameterService,
    private val getBoardingPassPrintedDocumentUseCase: GetBoardingPassPrintedDocumentUseCase,
    private val saveFileAsPdfUseCase: SaveFileAsPdfUseCase
) : ViewModel() {

    /**
     * Fixed analytics values, sent by onAddWalletClick when the requested boarding-pass format is
     * reported as unavailable.
     */
    companion object {
        private const val ANALYTICS_CATEGORY = "tarjeta embarque"
        private const val ANALYTICS_ACTION = "impresion si"
        private const val ANALYTICS_LABEL = "formato no permitido"
    }

    /**
     * Read once, on first access, from the navigation parameters. The cast throws if a non-null
     * value of another type is stored under the key, and the field is null when getValue returns
     * null. This is the model as received, not the state copy that API form updates replace.
     */
    private val checkInInfoModel: CheckInInfoModel? by lazy {
        parameterService.getValue(NavArgsKeys.CheckInInfoModel.key) as CheckInInfoModel?
    }

    /**
     * Read the same way. onWaitingListClick needs both this and checkInInfoModel to be non-null
     * before it emits anything.
     */
    private val passengerFreeInformation: PassengerFreeInformation? by lazy {
        parameterService.getValue(NavArgsKeys.PassengerFreeInfo.key) as PassengerFreeInformation?
    }

    /**
     * A missing or null value counts as false.
     */
    private val waitingListError: Boolean by lazy {
        parameterService.getValue(NavArgsKeys.WaitingListError.key) as Boolean? ?: false
    }

    /**
     * Every change goes through update, so each edit copies the previous State rather than
     * mutating it.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * No replay and no buffer. emit suspends until the current collectors take the event, and an
     * event sent while nothing collects is dropped, so the UI has to be collecting before actions
     * fire.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * Copied from the model in init. getNextStep reads the model's flag directly instead of this
     * field.
     */
    var ancillariesDisabled = false

    /**
     * The snapshot the screen renders. selectedSegments holds segment ids and can contain repeats
     * after a group is selected. selectedPassengers pairs each passenger id with a selected flag,
     * in the order of the model's passengers, which onPassengerSelectionChange relies on when it
     * updates by index. The passenger Pair lists hold an id and a display name built as name plus
     * surname. carrierConnectEnabled is the carrier-connect operating code of a chosen segment, or
     * null when that feature is off.
     */
    data class State(
        val iberiaError: IberiaError? = null,
        val loading: Boolean = false,
        val initValues: Boolean = false,
        val checkInInfoModel: CheckInInfoModel? = null,
        val selectedSegments: List<String> = listOf(),
        val passengerFreeInformation: PassengerFreeInformation? = null,
        val waitingListError: Boolean = false,
        val showAirCheckSegment: Boolean = false,
        val apiOriginallyRequired: Boolean = false,
        val isCheckInAvailable: Boolean = false,
        val showDialog: Boolean = false,
        val dismissDialogAction: (() -> Unit)? = null,
        @StringRes
        val titleDialog: Int? = null,
        val descDialog: UiText = UiText.Empty,
        @StringRes
        val descDialogKey: Int? = null,
        val isApiInfoRequired: Boolean = false,
        val allPassengerCompletedApiForm: Boolean = false,
        val passengerWithInhibitBoardingPass: List<Pair<String, String>>? = null,
        val somePassengerMissingApiForm: Boolean = false,
        val passengerWithMissingAirCheck: List<Pair<String, String>>? = null,
        val importOrder: ImportOrderModel? = null,
        val digitalBoarding: DigitalBoardingModel? = null,
        val carrierConnectEnabled: String? = null,
        val selectedPassengers: List<Pair<String, Boolean>> = listOf()
    )

    /**
     * One-off navigation and UI actions sent through the event flow, each carrying what its
     * destination needs.
     */
    sealed class Event {
        /**
         * Carries the decoded content of the first wallet document.
         */
        data class NavigateToWallet(val jwt: String) : Event()
        /**
         * Carries every selected segment, each with the passenger ids passed to getNextStep.
         */
        data class NavigateToDangerousItems(val acceptedSegments: List<AcceptedSegment>) : Event()
        data class NavigateToAirCheckForm(val importOrderModel: ImportOrderModel) : Event()
        data class NavigateToNextStep(val action: CheckinFlowConnector.ActionRequired) : Event()
        /**
         * Emitted only by onWaitingListClick, after it has checked that the model and the free
         * information both exist.
         */
        data class NavigateToWaitingList(
            val checkInInfoModel: CheckInInfoModel,
            val acceptedSegments: List<AcceptedSegment>,
            val passengerFreeInformation: PassengerFreeInformation,
            val flightSegmentModel: FlightSegmentModel
        ) : Event()

        /**
         * Emitted by checkIfNavigateToApis when exactly one passenger's form is still incomplete.
         */
        data class NavigateToApisFromBottomSheet(
            val apisScreenModel: ApisScreenModel
        ) : Event()

        /**
         * Offers a PDF download when the wallet format is unavailable. It carries the input that
         * downloadPDF needs later.
         */
        data class ShowDownloadPDFBottomSSheet(
            val input: GetBoardingPassPrintedDocumentUseCase.Input
        ) : Event()

        /**
         * Emitted after a PDF boarding pass has been saved.
         */
        data object DownloadedPdf : Event()
    }

    /**
     * Starts the check-in analytics flow. Only when a check-in model was handed over does it also
     * record per-carrier events and trip parameters and load the screen data.
     */
    init {
        ibAnalyticsManager.initFlow(Analytics.FlowViews.CHECKIN)
        ibAnalyticsManager.sendTealiumEvent(Analytics.Events.CHECKIN_START, "vuelos pasajeros")

        // Sends a separate event for each carrier-specific flag that is set. It then attaches
        // cabin, flight, operator and route values computed from the outward and return segments,
        // plus the locator, the check-in id and the first passenger's surname, so later analytics
        // calls carry them.
        checkInInfoModel?.let {
            if (it.hasWamosSegment) {
                ibAnalyticsManager.sendEvent(Analytics.AirlineCompaniesEvents.DEV_WAMOS.value + Analytics.AirlineCompaniesEvents.CKI.value)
            }
            if (it.hasIberoJetSegment) {
                ibAnalyticsManager.sendEvent(Analytics.AirlineCompaniesEvents.DEV_IBERO_JET.value + Analytics.AirlineCompaniesEvents.CKI.value)
            }
            if (it.hasPrivilegeSegment) {
                ibAnalyticsManager.sendEvent(Analytics.AirlineCompaniesEvents.DEV_PRIVILEGE.value + Analytics.AirlineCompaniesEvents.CKI.value)
            }
            if (it.hasHiflySegment) {
                ibAnalyticsManager.sendEvent(Analytics.AirlineCompaniesEvents.DEV_HIFLY.value + Analytics.AirlineCompaniesEvents.CKI.value)
            }
            ibAnalyticsManager.addParam(
                AnalyticsParameters.CABIN_EP16, calculateCabin(
                    it.outwardSegments,
                    it.returnSegments
                )
            )
            ibAnalyticsManager.addParam(
                AnalyticsParameters.FLIGHTS_EP14, calculateFlight(
                    it.outwardSegments,
                    it.returnSegments
                )
            )
            ibAnalyticsManager.addParam(
                AnalyticsParameters.OPERATOR_EP15,
                calculateOperator(it.outwardSegments, it.returnSegments)
            )
            ibAnalyticsManager.addParam(
                AnalyticsParameters.ROUTING_EP13, calculateRoute(
                    it.outwardSegments,
                    it.returnSegments
                )
            )
            ibAnalyticsManager.addParam(AnalyticsParameters.REFERENCE_EP98, it.gdsLocator)
            ibAnalyticsManager.addParam(AnalyticsParameters.ORDER_ID_EP99, it.checkinId)
            ibAnalyticsManager.addParam(
                AnalyticsParameters.SURNAME,
                it.passengers.firstOrNull()?.surname
            )
        }
        // Sent whether or not a model exists.
        ibAnalyticsManager.sendViewEvent("vuelos pasajeros")

        // Without a model the state keeps its defaults, with loading and initValues both false.
        checkInInfoModel?.let {
            ancillariesDisabled = it.ancillariesDisabled
            val showAirCheck = showAirCheckSegment(checkInInfoModel = it)
            // The state here is the freshly built default, so initValues is false and importOrder
            // and digitalBoarding are null. In practice the choice depends only on whether
            // air-check is needed.
            if (showAirCheck && !state.value.initValues) {
                // Asynchronous. The state is filled later by completeInitStateValue once both
                // remote calls have finished, whether they succeed or fail.
                getImportOrder(it, waitingListError, passengerFreeInformation, showAirCheck)
            } else {
                completeInitStateValue(
                    it,
                    passengerFreeInformation, waitingListError, showAirCheck,
                    importOrder = state.value.importOrder,
                    digitalBoarding = state.value.digitalBoarding
                )
            }
        }

    }

    /**
     * Applies the result of a passenger's API form. apiFormStatus.first is the status text and
     * second is an optional updated model. It returns without changes when either the passenger id
     * or the status text is null.
     */
    fun getPassengersApisStatus(
        passengerId: String?,
        apiFormStatus: Pair<String?, CheckInInfoModel?>
    ) {
        if (passengerId == null || apiFormStatus.first == null) {
            return
        }

        apiFormStatus.second?.let {
            // Replacing the model first means the passenger lookup below runs against the new
            // passenger list.
            _state.update { state -> state.copy(checkInInfoModel = it) }
        }

        val checkInInfoModel = state.value.checkInInfoModel
        // Maps over the passengers but mutates the matching object in place through also, so the
        // new list holds the same objects with one status changed. The text maps as follows:
        // "ERROR" gives ERROR and "DONE" gives DONE. Any other text gives PENDING when the
        // passenger still requires API information, else DONE.
        val passenger = checkInInfoModel?.passengers?.map { passengerL ->
            if (passengerId == passengerL.id) {
                passengerL.also {
                    it.apiInformationStatus = when {
                        apiFormStatus.first == "ERROR" -> {
                            CheckInPassengerModel.PassengerFormState.ERROR
                        }
                        apiFormStatus.first == "DONE" -> {
                            CheckInPassengerModel.PassengerFormState.DONE
                        }
                        passengerL.isRequiredInformationAPI -> {
                            CheckInPassengerModel.PassengerFormState.PENDING
                        }
                        else -> CheckInInfoModel.CheckInPassengerModel.PassengerFormState.DONE
                    }
                }
            } else {
                passengerL
            }
        }

        // Every derived flag is recomputed from the updated model so it stays consistent with the
        // new passenger statuses.
        if (checkInInfoModel != null && passenger != null) {
            val checkInData = checkInInfoModel.copy(passengers = passenger)
            _state.update {
                it.copy(checkInInfoModel = checkInData,
                    isCheckInAvailable = isCheckInAvailable(checkInData),
                    isApiInfoRequired = getIfApiInfoIsRequired(checkInData),
                    allPassengerCompletedApiForm = getIfAllPassengerCompletedApiForm(checkInData),
                    somePassengerMissingApiForm = getIfSomePassengersAreMissingApiForm(
                        checkInData
                    ),
                    selectedPassengers = it.selectedPassengers.map { boarding ->
                        if (boarding.first == passengerId && apiFormStatus.first == "DONE") {
                            // Only a DONE result re-selects the passenger, and then only if its
                            // status allows it; a passenger absent from the model becomes
                            // unselected. Other results leave the pair as it was, so an ERROR
                            // keeps an earlier true.
                            boarding.copy(second =
                            checkInData.passengers.firstOrNull { it.id == passengerId }?.status?.isAllowed
                                ?: false)
                        } else boarding
                    }
                )
            }
        }
    }

    /**
     * Initializes state with usecase values
     */
    internal fun completeInitStateValue(
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation?,
        waitingListError: Boolean,
        isAirCheckRequired: Boolean,
        digitalBoarding: DigitalBoardingModel? = null,
        importOrder: ImportOrderModel? = null
    ) {
        // Fills every derived field in one update, clears loading and sets initValues. Inside the
        // update, getCheckInPassengerModel still reads the previous state. On the first fill that
        // state has no model, so the argument is used, and its apiOriginallyRequired is still
        // false. Each passenger is selected only when its segment record is found, that record's
        // isChecked is true, and the passenger can check in. getCheckInPassengerModel sets that
        // isChecked to whether the API form is DONE.
        _state.update {
            it.copy(
                loading = false,
                initValues = true,
                checkInInfoModel = checkInInfoModel,
                selectedSegments = getListOfSelectedSegments(checkInInfoModel),
                passengerFreeInformation = passengerFreeInformation,
                waitingListError = waitingListError,
                showAirCheckSegment = isAirCheckRequired,
                apiOriginallyRequired = getApiInfoOriginallyRequired(checkInInfoModel),
                isCheckInAvailable = isCheckInAvailable(checkInInfoModel),
                isApiInfoRequired = getIfApiInfoIsRequired(checkInInfoModel),
                allPassengerCompletedApiForm = getIfAllPassengerCompletedApiForm(
                    checkInInfoModel
                ),
                passengerWithInhibitBoardingPass = getAirCheckInhibitionPassengers(
                    checkInInfoModel
                ),
                somePassengerMissingApiForm = getIfSomePassengersAreMissingApiForm(
                    checkInInfoModel
                ),
                passengerWithMissingAirCheck = getIfSomePassengersAreMissingAirCheck(
                    checkInInfoModel, digitalBoarding
                ),
                importOrder = importOrder,
                digitalBoarding = digitalBoarding,
                carrierConnectEnabled = if (checkInInfoModel.carrierConnectEnabled) {
                    // Selectable segments list outward before return, so the first available or
                    // checked outward segment supplies the code when there is one.
                    getSelectableSegments(checkInInfoModel).firstOrNull()?.carrierConnectOperatingCode
                } else {
                    null
                },
                selectedPassengers = checkInInfoModel.passengers.map { passenger ->
                    passenger.id to (getCheckInPassengerModel(
                        passenger,
                        checkInInfoModel
                    )?.isChecked == true && passenger.passengerCheckInAvailable)
                })
        }
    }

    /**
     * Lists passengers, as id and display name, whose digital-boarding air-check status is not yet
     * accepted. It uses the outward trip if any outward passenger needs air-check documentation,
     * else the return trip. The digital-boarding segment is the first whose id contains the trip's
     * first operating flight number as text; a null number becomes the text "null". Its passengers
     * are paired with the model's passengers by position, and extra entries are skipped. With no
     * digital boarding or no matching segment the list is empty.
     */
    private fun getIfSomePassengersAreMissingAirCheck(
        checkInInfoModel: CheckInInfoModel,
        digitalBoarding: DigitalBoardingModel?
    ): List<Pair<String, String>> {
        return if (outwardSegmentAirCheckRequired(checkInInfoModel.outwardSegments)) {
            digitalBoarding?.segments?.firstOrNull {
                it.id.contains(
                    checkInInfoModel.outwardSegments.firstOrNull()?.operatingFlightNumber?.number.toString()
                )
            }?.passengers?.withIndex()?.filter {
                // The outward branch accepts both DOCUMENTATION_OK and DOC_REVIEWED as complete.
                it.value.airCheckStatus != AirCheckStatus.DOCUMENTATION_OK && it.value.airCheckStatus != AirCheckStatus.DOC_REVIEWED
            }?.mapNotNull { (index, _) ->
                checkInInfoModel.passengers.getOrNull(index)?.let {
                    Pair(it.id, "${it.name} ${it.surname}")
                }
            } ?: emptyList()
        } else if (returnSegmentAirCheckRequired(checkInInfoModel.returnSegments)) {
            digitalBoarding?.segments?.firstOrNull {
                it.id.contains(
                    checkInInfoModel.returnSegments.firstOrNull()?.operatingFlightNumber?.number.toString()
                )
            }?.passengers?.withIndex()?.filter {
                // The return branch accepts only DOCUMENTATION_OK, so a passenger in DOC_REVIEWED
                // is listed here.
                it.value.airCheckStatus != AirCheckStatus.DOCUMENTATION_OK
            }?.mapNotNull { (index, _) ->
                checkInInfoModel.passengers.getOrNull(index)?.let {
                    Pair(it.id, "${it.name} ${it.surname}")
                }
            } ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Collects each passenger flagged for air-check inhibition across all segments of the trip,
     * chosen the same way with outward first. A passenger flagged on two segments appears twice.
     */
    private fun getAirCheckInhibitionPassengers(checkInInfoModel: CheckInInfoModel): List<Pair<String, String>> {
        return if (outwardSegmentAirCheckRequired(checkInInfoModel.outwardSegments)) {
            checkInInfoModel.outwardSegments.map { segment ->
                segment.passengers.filter { passenger ->
                    passenger.isAirCheckInhibition
                }.map {
                    // first throws NoSuchElementException if a segment passenger's id is not among
                    // the model's passengers.
                    checkInInfoModel.passengers.first { passenger -> passenger.id == it.id }.let {
                        Pair(it.id, "${it.name} ${it.surname}")
                    }
                }
            }.flatten()
        } else if (returnSegmentAirCheckRequired(checkInInfoModel.returnSegments)) {
            checkInInfoModel.returnSegments.map { segment ->
                segment.passengers.filter { passenger -> passenger.isAirCheckInhibition }.map {
                    checkInInfoModel.passengers.first { passenger -> passenger.id == it.id }.let {
                        Pair(it.id, "${it.name} ${it.surname}")
                    }
                }
            }.flatten()
        } else {
            emptyList()
        }
    }

    /**
     * True when at least one form is not DONE. For an empty passenger list it is false, while
     * getIfAllPassengerCompletedApiForm is true.
     */
    private fun getIfSomePassengersAreMissingApiForm(
        checkInInfoModel: CheckInInfoModel
    ): Boolean {
        return checkInInfoModel.passengers.any {
            it.apiInformationStatus != CheckInPassengerModel.PassengerFormState.DONE
        }
    }

    private fun getIfAllPassengerCompletedApiForm(
        checkInInfoModel: CheckInInfoModel
    ): Boolean {
        return checkInInfoModel.passengers.all {
            it.apiInformationStatus == CheckInPassengerModel.PassengerFormState.DONE
        }
    }

    /**
     * Follows the current model. getApiInfoOriginallyRequired computes the same value but is
     * stored only when the state is filled.
     */
    private fun getIfApiInfoIsRequired(
        checkInInfoModel: CheckInInfoModel
    ): Boolean {
        return checkInInfoModel.passengers.any { it.isRequiredInformationAPI }
    }

    /**
     * Reads the state copy, so it reflects the results applied by getPassengersApisStatus. The
     * list is empty when no model is present.
     */
    fun getNamesOfIncompleteForms(): List<Pair<String, String>> {
        return state.value.checkInInfoModel?.passengers?.filter {
            it.apiInformationStatus != CheckInPassengerModel.PassengerFormState.DONE
        }?.map { Pair(it.id, "${it.name} ${it.surname}") } ?: emptyList()
    }

    /**
     * Decides from the first segment of each trip. If the first outward segment is open for
     * check-in, the outward trip decides; otherwise the first return segment decides if it is
     * open. If neither is open the result is false, even when some passenger needs air-check.
     */
    private fun showAirCheckSegment(checkInInfoModel: CheckInInfoModel) =
        if (checkInInfoModel.outwardSegments.firstOrNull()?.isCheckInAvailable == true) {
            outwardSegmentAirCheckRequired(checkInInfoModel.outwardSegments)
        } else if (checkInInfoModel.returnSegments.firstOrNull()?.isCheckInAvailable == true) {
            returnSegmentAirCheckRequired(checkInInfoModel.returnSegments)
        } else {
            false
        }

    /**
     * True when any passenger on any segment in the list needs air-check documentation; false for
     * an empty list.
     */
    private fun returnSegmentAirCheckRequired(returnSegment: List<CheckInSegmentModel>) =
        returnSegment.any { it.passengers.any { passenger -> passenger.airCheckDocumentationRequired } }

    private fun outwardSegmentAirCheckRequired(outwardSegment: List<CheckInSegmentModel>) =
        outwardSegment.any { it.passengers.any { passenger -> passenger.airCheckDocumentationRequired } }

    /**
     * Keeps segments that are open for check-in or already checked, outward before return, each in
     * model order.
     */
    private fun getSelectableSegments(checkInInfoModel: CheckInInfoModel): List<CheckInSegmentModel> =
        checkInInfoModel.outwardSegments.filter {
            it.isCheckInAvailable || it.isChecked
        } + checkInInfoModel.returnSegments.filter {
            it.isCheckInAvailable || it.isChecked
        }

    private fun getListOfSelectedSegments(checkInInfoModel: CheckInInfoModel): List<String> =
        getSelectableSegments(checkInInfoModel).map {
            it.id
        }

    /**
     * Finds a passenger's segment-level record, using the state model before the argument. It
     * searches the first outward segment when that is open for check-in, else the first return
     * segment when open. Failing both, it searches the following segment when API data was
     * originally required; otherwise the result is null. As a side effect, the found record's
     * isChecked is set to whether the passenger's API form is DONE, which changes the record
     * object itself.
     */
    fun getCheckInPassengerModel(
        checkInPassengerModel: CheckInPassengerModel,
        checkInInfoModel: CheckInInfoModel? = null
    ): CheckInSegmentPassengerModel? {
        // The inner return leaves the function directly. The outer let only supplies null when
        // neither model exists.
        return (state.value.checkInInfoModel ?: checkInInfoModel)?.let {
            return (if (it.outwardSegments.firstOrNull()?.isCheckInAvailable == true) {
                it.outwardSegments.firstOrNull()?.passengers?.firstOrNull { passenger ->
                    passenger.id == checkInPassengerModel.id
                }
            } else if (it.returnSegments.firstOrNull()?.isCheckInAvailable == true) {
                it.returnSegments.firstOrNull()?.passengers?.firstOrNull { passenger ->
                    passenger.id == checkInPassengerModel.id
                }
            } else if (state.value.apiOriginallyRequired) {
                it.followingSegment?.passengers?.firstOrNull { passenger ->
                    passenger.id == checkInPassengerModel.id
                }
            } else {
                null
            })?.also { segmentModel ->
                segmentModel.isChecked = checkInPassengerModel.apiInformationStatus ==
                        CheckInPassengerModel.PassengerFormState.DONE
            }
        }
    }

    /**
     * A passenger with a null status counts as able to check in. The result is false only when the
     * list is empty or every status is present and not allowed.
     */
    private fun isCheckInAvailable(checkInInfoModel: CheckInInfoModel): Boolean {
        return checkInInfoModel.passengers.any {
            it.status?.isNotAllowed != true
        }
    }

    /**
     * Stored in completeInitStateValue and not touched by later API updates, so the screen still
     * knows API data was asked for after the forms are marked done.
     */
    private fun getApiInfoOriginallyRequired(checkInInfoModel: CheckInInfoModel): Boolean =
        checkInInfoModel.passengers.any { passenger ->
            passenger.isRequiredInformationAPI
        }

    /**
     * Opens the shared dialog and keeps the dismiss action in state for the UI to run.
     */
    fun showDialog(
        @StringRes title: Int?,
        description: UiText,
        dismissDialogAction: (() -> Unit)? = null
    ) {
        _state.update {
            it.copy(
                showDialog = true,
                dismissDialogAction = dismissDialogAction,
                titleDialog = title,
                descDialog = description
            )
        }
    }

    /**
     * Uses the first passenger whose status makes the segment uncheckable. The text is empty when
     * there is no such passenger or its status has no message.
     */
    fun getFlightSegmentUnavailableMessage(checkInSegmentModel: CheckInSegmentModel): String =
        checkInSegmentModel.passengers.firstOrNull {
            it.isStatusUncheckable
        }?.status?.message ?: ""

    /**
     * Takes the status message from the passenger's record in the first segment that lists them.
     * When there is none, it falls back to the API completion hint if API data was originally
     * required, else null.
     */
    fun getPassengerUncheckableMessage(checkInPassengerModel: CheckInPassengerModel): UiText? =
        state.value.checkInInfoModel
            ?.allSegments
            ?.firstOrNull { segment ->
                segment.passengers.any {
                    it.id == checkInPassengerModel.id
                }
            }?.passengers?.firstOrNull {
                it.id == checkInPassengerModel.id
            }?.status?.message?.asUiText() ?: if (state.value.apiOriginallyRequired) {
            UiText.StringResource(R.string.label_complete_api_to_finalize_cki)
        } else {
            null
        }

    /**
     * Only the visibility flag is cleared. The title, texts and dismiss action stay until the next
     * showDialog.
     */
    fun hideDialog() {
        _state.update {
            it.copy(showDialog = false)
        }
    }

    /**
     * First step of the air-check load. It shows loading and fetches the order by locator and the
     * last passenger's surname, which is empty when there are no passengers, then chains into the
     * digital-boarding fetch. A failure skips that fetch and fills the state without order data.
     */
    private fun getImportOrder(
        checkInInfoModel: CheckInInfoModel, waitingListError: Boolean,
        passengerFreeInformation: PassengerFreeInformation?, isAirCheckRequired: Boolean
    ) {
        onLoading(true)
        viewModelScope.launch {
            when (val result = getImportOrderUseCase.execute(
                GetImportOrderUseCase.Input(checkInInfoModel.resiberLocator, checkInInfoModel.passengers.lastOrNull()?.surname.orEmpty())
            )) {
                is Either.Success -> {
                    getAircheckDocumetationStatus(
                        checkInInfoModel = checkInInfoModel,
                        passengerFreeInformation = passengerFreeInformation,
                        waitingListError = waitingListError,
                        isAirCheckRequired = isAirCheckRequired,
                        importOrderModel = result.data
                    )
                }
                is Either.Failure -> {
                    completeInitStateValue(
                        checkInInfoModel = checkInInfoModel,
                        passengerFreeInformation = passengerFreeInformation,
                        waitingListError = waitingListError,
                        isAirCheckRequired = isAirCheckRequired
                    )
                }
            }
        }
    }

    /**
     * Second step: fetches digital boarding by the order's flow id. Both outcomes fill the state
     * and keep the import order. Only success adds the digital boarding, so after a failure
     * passengerWithMissingAirCheck is empty.
     */
    internal fun getAircheckDocumetationStatus(
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation?,
        waitingListError: Boolean,
        isAirCheckRequired: Boolean,
        importOrderModel: ImportOrderModel,
    ) {
        viewModelScope.launch {
            when (val result = getDigitalBoardingUseCase.execute(
                GetDigitalBoardingUseCase.Input(importOrderModel.flowId)
            )) {
                is Either.Success -> {
                    completeInitStateValue(
                        checkInInfoModel = checkInInfoModel,
                        passengerFreeInformation = passengerFreeInformation,
                        waitingListError = waitingListError,
                        isAirCheckRequired = isAirCheckRequired,
                        digitalBoarding = result.data, importOrder = importOrderModel
                    )
                }
                is Either.Failure -> {
                    completeInitStateValue(
                        checkInInfoModel = checkInInfoModel,
                        passengerFreeInformation = passengerFreeInformation,
                        waitingListError = waitingListError,
                        isAirCheckRequired = isAirCheckRequired,
                        digitalBoarding = null, importOrder = importOrderModel
                    )
                }
            }
        }
    }

    /**
     * Opens the air-check form with the order loaded at startup. Without one it sets the error
     * field to the None core error.
     */
    fun goToAirCheckDocumentationStatus() {
        state.value.importOrder?.let {
            emitEvent(Event.NavigateToAirCheckForm(it))
        } ?: run {
            _state.update { it.copy(iberiaError = IberiaCoreError.None) }
        }
    }

    /**
     * Builds one AcceptedSegment per selected segment id, each with the same passenger id list.
     * Dangerous items come first only when three things hold: some passenger record marked checked
     * sits on a selected segment with that passenger; not every such record already has checked
     * status; and no carrier-connect code is set. Example: segment A selected, passenger p1 marked
     * on A but not yet checked in, carrier connect off, so NavigateToDangerousItems. In every
     * other case the connector decides the next step.
     */
    fun getNextStep(passengers: List<String>) {
        val acceptedSegments = state.value.selectedSegments.map {
            AcceptedSegment(id = it, passengers = passengers)
        }
        val canBeDangerousItems = areThereAnyCheckablePassengers(acceptedSegments).and(
            !isPassengersAlreadyChecked(acceptedSegments)
        ).and(state.value.carrierConnectEnabled.isNullOrEmpty())
        if (canBeDangerousItems) {
            emitEvent(Event.NavigateToDangerousItems(acceptedSegments))
        } else {
            viewModelScope.launch {
                onLoading(true)
                // The connector answers through a callback. The callback clears loading and turns
                // error actions into state errors or a dialog; any other action is forwarded as
                // navigation.
                connector.getNextStep(checkInInfoModel?.ancillariesDisabled ?: false,
                    acceptedSegments) { action, errorBoardingCardValue ->
                onLoading(false)
                if (action == CheckinFlowConnector.ActionRequired.Error) {
                    _state.update {
                        it.copy(iberiaError = IberiaCommonError.CommonError.Unknown)
                    }
                } else if (action == CheckinFlowConnector.ActionRequired.ErrorExpired) {
                    _state.update {
                        it.copy(iberiaError = IberiaCommonError.CommonError.SessionExpired)
                    }
                } else if (action == CheckinFlowConnector.ActionRequired.ErrorSomeFailedCheckIn) {
                    // Both dialog cases show the connector's message, or empty text when it gave
                    // none, with an empty dismiss action.
                    showDialog(
                        title = null,
                        description = errorBoardingCardValue.orEmpty().asUiText()
                    ) {
                    }
                } else if (action == CheckinFlowConnector.ActionRequired.ErrorBoardingCard) {
                    showDialog(
                        title = null,
                        description = errorBoardingCardValue.orEmpty().asUiText()
                    ) {
                    }
                } else {
                    emitEvent(Event.NavigateToNextStep(action))
                }
            }
            }
        }
    }

    /**
     * Uses the model as received. The result is true when every record on the accepted segments
     * whose passenger id was accepted has checked status. If no record matches, the loop runs zero
     * times and the result is true. It is false only when the model is absent or some matching
     * record is not checked. Example: accepted segment A with p1, where A's record for p1 is
     * checked, gives true.
     */
    private fun isPassengersAlreadyChecked(acceptedSegments: List<AcceptedSegment>): Boolean {
        checkInInfoModel?.allSegments?.asSequence()
            ?.filter { it.id in acceptedSegments.map { it.id } }
            ?.map { it.passengers }?.flatten()
            ?.filter { passenger ->
                acceptedSegments.map { it.passengers }.flatten()
                    .any { passenger.id == it }
            }
            ?.let { passengers ->
                for (passenger in passengers) {
                    if (!passenger.isStatusChecked) {
                        return false
                    }
                }
                return true
            }
        return false
    }

    /**
     * Returns true at the first record marked isChecked whose segment id is accepted and whose
     * passenger id is listed for that segment. It returns false when the model is absent or
     * nothing matches.
     */
    private fun areThereAnyCheckablePassengers(acceptedSegments: List<AcceptedSegment>): Boolean {
        checkInInfoModel?.allSegments?.let {
            for (segment in it) {
                for (passenger in segment.passengers) {
                    if (passenger.isChecked) {
                        for (selectedSegment in acceptedSegments) {
                            if (passenger.id in selectedSegment.passengers &&
                                selectedSegment.id == segment.id) return true
                        }
                    }
                }
            }
        }
        return false
    }

    private fun onLoading(value: Boolean) {
        _state.update { it.copy(loading = value) }
    }

    /**
     * Each event gets its own coroutine because emit can suspend until collectors have taken it.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Clears the error so the UI stops showing it.
     */
    fun resetErrorState() {
        _state.update { it.copy(iberiaError = null) }
    }

    fun showError() {
        _state.update { it.copy(iberiaError = IberiaCommonError.CommonError.Unknown) }
    }

    /**
     * Emits nothing unless both the model and the free information were handed over. The accepted
     * segments come from the use case for the tapped segment.
     */
    fun onWaitingListClick(flightModel: FlightSegmentModel) {
        if (checkInInfoModel != null && passengerFreeInformation != null) {
            emitEvent(
                Event.NavigateToWaitingList(
                    checkInInfoModel = checkInInfoModel!!,
                    passengerFreeInformation = passengerFreeInformation!!,
                    acceptedSegments = getAcceptedSegmentsUseCase(
                        flightModel.segmentId,
                        checkInInfoModel!!
                    ),
                    flightSegmentModel = flightModel
                )
            )
        }
    }

    /**
     * Requests the boarding pass in the wallet format for one segment. Success goes to
     * downloadBoardingPass. A format-unavailable error sends the fixed analytics event and offers
     * the PDF sheet with the input carried by the error. Any other failure sets the download
     * error.
     */
    fun onAddWalletClick(segmentId: String) {
        onLoading(true)
        viewModelScope.launch {
            checkInInfoModel?.let { model ->
                when (val result = downloadBoardingPassUseCase.execute(
                    DownloadBoardingPassUseCase.Input(
                        checkinId = model.checkinId,
                        acceptedSegments = getAcceptedSegmentsUseCase(segmentId, model),
                        format = "GOOGLE_WALLET",
                        segmentSelected = segmentId
                    )
                )) {
                    is Either.Success -> {
                        onLoading(false)
                        downloadBoardingPass(result.data, model, segmentId)
                    }
                    is Either.Failure -> {
                        onLoading(false)
                        when (val error = result.error) {
                            is IberiaCommonError.CommonError.BoardingPassFormatUnavailable -> {
                                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                                    mapOf(
                                        AnalyticsParameters.EVENT_CATEGORY_EP121 to ANALYTICS_CATEGORY,
                                        AnalyticsParameters.EVENT_ACTION_EP122 to ANALYTICS_ACTION,
                                        AnalyticsParameters.EVENT_LABEL_EP123 to ANALYTICS_LABEL,
                                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.CHECKIN.value
                                    )
                                )
                                emitEvent(
                                    Event.ShowDownloadPDFBottomSSheet(
                                        input = error.inputPdf
                                    )
                                )
                            }
                            else -> {
                                onDownloadBoardingPassError()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a print response into the next action. NATIVE entries are dropped, and the documents
     * of the first remaining entry are what a wallet pass is built from. If the segment has a
     * passenger with a boarding-card inhibition, an info dialog is shown and dismissing it opens
     * the wallet. Otherwise a PDF entry, when present, is saved as a file, and without one the
     * wallet opens directly.
     */
    private fun downloadBoardingPass(
        response: BoardingPassPrintModel,
        checkInInfoModel: CheckInInfoModel,
        segmentId: String
    ) {
        val filteredPrinted = response.printed.filter { it.format != "NATIVE" }
        val native = filteredPrinted.firstOrNull()
        val documents = native?.documents

        // Both checks are needed because the first non-NATIVE entry can have an empty document
        // list. Either failing sets the download error.
        if (filteredPrinted.isNotEmpty() && documents?.firstOrNull() != null) {
            // First segment with this id that has a passenger with boarding pass inhibitions
            val bpInhibitions =
                checkInInfoModel.allSegments.filter { it.id == segmentId }
                    .takeIf { it.isNotEmpty() }
                    ?.find { it.passengers.any { !it.inhibitBoardingCard.isNullOrEmpty() } }

            // Inhibited boarding pass: show an info dialog that continues to the wallet when dismissed
            bpInhibitions?.let {
                // The dialog text is set through descDialogKey, and descDialog keeps whatever it
                // held before.
                _state.update {
                    it.copy(
                        showDialog = true,
                        dismissDialogAction = { navigateToWallet(requireNotNull(documents)) },
                        titleDialog = R.string.alert_title_info,
                        descDialogKey = R.string.alert_generic_BP_inhibition
                    )
                }
            } ?: run {
                // The PDF entry need not be first. With a non-PDF entry first and a PDF entry
                // second, the wallet documents come from the first, but the second is what gets
                // saved.
                val pdfPrinted = filteredPrinted.firstOrNull { it.format == "PDF" }
                if (pdfPrinted != null) {
                    // A PDF entry with no documents leads to nothing here: no event and no error.
                    pdfPrinted.documents.firstOrNull()?.run {
                        when (val result = saveFileAsPdfUseCase(
                            SaveFileAsPdfUseCase.Input(
                                fileName = fileName,
                                contentAsBase64 = base64Bytes,
                                typeOfDownloadedFile = DownloadedFile.BoardingPass
                            )
                        )) {
                            is Either.Success -> {
                                emitEvent(Event.DownloadedPdf)
                            }
                            is Either.Failure -> {
                                onDownloadBoardingPassError()
                            }
                        }
                    }
                } else {
                    // The check above guarantees documents is non-null.
                    navigateToWallet(documents!!)
                    return
                }
            }
        } else {
            onDownloadBoardingPassError()
        }
    }

    /**
     * Fetches the printed document for the sheet's input and passes it through
     * downloadBoardingPass, using the input's first segment id or empty text. Without a model it
     * sets the download error.
     */
    fun downloadPDF(input: GetBoardingPassPrintedDocumentUseCase.Input) {
        onLoading(true)
        viewModelScope.launch {
            when (val result = getBoardingPassPrintedDocumentUseCase.execute(input)) {
                is Either.Success -> {
                    onLoading(false)
                    checkInInfoModel?.let { downloadBoardingPass(result.data, it, input.segment.firstOrNull()?.id ?: "") }
                        ?: onDownloadBoardingPassError()
                }
                is Either.Failure -> {
                    onLoading(false)
                    onDownloadBoardingPassError()
                }
            }
        }
    }

    /**
     * Expects a non-empty list. The wallet event carries the decoded first document as the jwt.
     */
    private fun navigateToWallet(documents: List<BoardingPassPrintModel.Document>) {
        emitEvent(Event.NavigateToWallet(encodingUtils.decodeBase64(documents.first().base64Bytes)))
    }

    private fun onDownloadBoardingPassError() {
        _state.update {
            it.copy(iberiaError = IberiaCommonError.DownloadBoardingPassError)
        }
    }

    /**
     * Adds or removes a segment. When the id is in checkinSegmentsInGroup, that whole list is used
     * instead of the single id. Segments that are already checked are ignored.
     */
    fun updateSelectedSegments(checked: Boolean, id: String) {
        if (checkInInfoModel?.outwardSegments?.firstOrNull { it.id == id }?.isChecked == true ||
            checkInInfoModel?.returnSegments?.firstOrNull { it.id == id }?.isChecked == true
        ) {
            return
        }
        _state.update { stateLocal ->
            val checkinSegmentGroup: List<String> = checkInInfoModel?.let { model ->
                if (model.checkinSegmentsInGroup.contains(id)) {
                    model.checkinSegmentsInGroup
                } else {
                    listOf(id)
                }
            } ?: listOf(id)
            // Adding appends without removing duplicates, while removing drops every occurrence.
            // With [A] selected and group [A, B], checking gives [A, A, B], and unchecking then
            // gives [].
            val selectedSegments = if (checked) {
                stateLocal.selectedSegments.toMutableList() + checkinSegmentGroup
            } else {
                stateLocal.selectedSegments.toMutableList() - checkinSegmentGroup.toSet()
            }
            stateLocal.copy(
                selectedSegments = selectedSegments,
                carrierConnectEnabled = checkInInfoModel?.let {
                    // With carrier connect on, the code comes from the selected segment that
                    // departs earliest, and it is null when nothing is selected. Without a model
                    // the code is also null.
                    if (it.carrierConnectEnabled) {
                        it.allSegments?.filter { segment ->
                            selectedSegments.contains(segment.id)
                        }?.sortedBy { segment -> segment.departure.date }
                            ?.firstOrNull()?.carrierConnectOperatingCode
                    } else {
                        null
                    }
                }
            )
        }
    }

    /**
     * Runs on the IO dispatcher and ignores the result. An empty id is sent when the state has no
     * model.
     */
    fun deleteSession() {
        viewModelScope.launch(Dispatchers.IO) {
            deleteCheckinSessionUseCase.execute(state.value.checkInInfoModel?.checkinId.orEmpty())
        }
    }

    /**
     * Converts a segment into the card model. The carrier shown is the operating one when it has a
     * company description, else the marketing one. The flight number prefers the marketing number.
     */
    fun fromSegmentToFlightModel(segment: CheckInSegmentModel): FlightSegmentModel {
        // Counts whole calendar days between the departure and arrival dates. Example: leaving on
        // the 3rd at 23:30 and landing on the 4th at 06:00 gives 1, shown as "+1". A same-day
        // arrival gives 0 and no label.
        val adjust = ChronoUnit.DAYS.between(segment.departure.date?.toLocalDate(),
            segment.arrival.date?.toLocalDate()).toInt()
        val operatingCompany = segment.operatingFlightNumber
            ?.takeIf { !it.company?.description.isNullOrEmpty() }
            ?: segment.marketingFlightNumber
        return FlightSegmentModel(
            segmentId = segment.id,
            flightDetail = SegmentFlightDetailModel(
                flightNumber = segment.marketingFlightNumber?.displayNumber()
                    ?: segment.operatingFlightNumber?.displayNumber().orEmpty(),
                flightDate = segment.departure.date
                    ?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED).orEmpty()
                    .asUiText(),
                carrierName = operatingCompany?.company?.description.orEmpty().asUiText(),
                carrierIcon = DrawableUtils.getCarrierLogoFromString(operatingCompany?.company?.code)
            ), segmentInfoModel = SegmentInfoModel(departure = SegmentAirportDetailModel(
                hour = segment.departure.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty()
                    .asUiText(), airportCode = segment.departure.airport.code.asUiText(),
                airportCityName = segment.departure.airport.description.asUiText()
            ), arrival = SegmentAirportDetailModel(
                hour = segment.arrival.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty()
                    .asUiText(), airportCode = segment.arrival.airport.code.asUiText(),
                airportCityName = segment.arrival.airport.description.asUiText(),
                plusDays = if (adjust != 0) UiText.DynamicString("+$adjust") else null
            ), waitingTimeInfo = null
            ), terminal = segment.departure.terminal?.asUiText(),
            gate = segment.departure.gate.asUiText(),
        )
    }

    /**
     * Replaces the pair at index with the given id and flag. An index outside the list leaves it
     * unchanged. The index has to match the passenger order used to build the list.
     */
    fun onPassengerSelectionChange(
        selection: Boolean,
        index: Int,
        checkInPassengerModel: CheckInPassengerModel
    ) {
        _state.update {
            it.copy(selectedPassengers = it.selectedPassengers.mapIndexed { i, pair ->
                if (index == i) {
                    checkInPassengerModel.id to selection
                } else {
                    pair
                }
            })
        }
    }

    /**
     * Opens the API form directly only when exactly one passenger still has an incomplete form;
     * with none or several, nothing is emitted. Values from the import order are used first, with
     * the check-in segments as fallback. Origin comes from the first outward departure,
     * destination and country from the last outward segment, and the trip counts as a round trip
     * when any return segment exists.
     */
    fun checkIfNavigateToApis() {
        val namesOfIncompleteForms =
            getNamesOfIncompleteForms()
        if (namesOfIncompleteForms.size == 1) {
            namesOfIncompleteForms.firstOrNull()
                ?.let { pair ->
                    state.value.checkInInfoModel?.passengers?.firstOrNull { it.id == pair.first }
                        ?.let {
                            // Positional arguments, in order: check-in id, passenger id,
                            // emergency-data and destination-address flags, flight information, a
                            // fixed false, destination country and airline.
                            val apisScreenModel = ApisScreenModel(
                                state.value.checkInInfoModel?.checkinId.orEmpty(),
                                it.id,
                                it.isEmergencyDataRequired,
                                it.isDestinationAddressRequired,
                                FlightInformation(
                                    origin = state.value.importOrder?.departureCode
                                        ?: state.value.checkInInfoModel?.outwardSegments?.firstOrNull()?.departure?.airportCode.orEmpty(),
                                    destination = state.value.importOrder?.arrivalCode
                                        ?: state.value.checkInInfoModel?.outwardSegments?.lastOrNull()?.arrival?.airportCode.orEmpty(),
                                    isReturnTrip = state.value.importOrder?.isRoundTrip
                                        ?: !state.value.checkInInfoModel?.returnSegments.isNullOrEmpty()
                                ),
                                false,
                                state.value.importOrder?.countryDestinationCode
                                    ?: state.value.checkInInfoModel?.outwardSegments?.lastOrNull()?.countryDestination,
                                state.value.importOrder?.airline
                                    ?: state.value.checkInInfoModel?.outwardSegments?.lastOrNull()?.airline
                            )
                            emitEvent(
                                Event.NavigateToApisFromBottomSheet(apisScreenModel)
                            )
                        }
                }
        }
    }
}
