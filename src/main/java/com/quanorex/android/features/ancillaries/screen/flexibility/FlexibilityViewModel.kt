/*
 * Drives the flexibility-ancillary screen: it reads the ancillaries bundle held by
 * ParameterService, turns each available flexibility offer into a FlexibilityOfferUiModel, and
 * keeps the offers, a price breakdown and the total in a single UiState flow. The screen calls
 * initialize first. Later selection, expand and "know more" taps change that same state, and
 * updateOffersState rebuilds the offers from the stored bundle plus the selected type and expanded
 * set kept in UiState. One-off outcomes (loading, going back, errors, opening the details sheet)
 * travel through a separate event SharedFlow. Confirming sends the selected subtype to
 * AddAncillaryUseCase and, on success, stores a refresh flag before going back.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype
import com.quanorex.android.domain.common.entities.ancillaries.FlexibilityAddAncillaryTypeRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.ancillaries.screen.flexibility.model.FlexibilityOfferUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FlexibilityViewModel @Inject constructor(
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val flexibilityAnalytics: FlexibilityAnalytics,
    private val parameterService: ParameterService,
) : ViewModel() {

    /**
     * Every handler writes here, and updateOffersState reads selectedOfferType and expandedOffers
     * back from it, so those two fields survive each rebuild of the offers.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Built with no replay and no extra buffer: emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is not kept for a later collector.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event.asSharedFlow()

    /**
     * Read on first access and cached for the ViewModel's lifetime. If the key holds nothing this
     * is null, and the offer-building and init-analytics paths then do nothing.
     */
    private val ancillariesData by lazy {
        parameterService.getValue<AncillariesData>(NavArgsKeys.AncillaryDataBridge.key)
    }

    /**
     * Builds the state before sending the init analytics; both read the same cached bundle.
     */
    fun initialize() {
        updateOffersState()
        sendOnInitFlexivilityAnaliticEvent()
    }

    /**
     * Reports the offered flexibility items, the currency code and the route once the screen
     * opens.
     */
    private fun sendOnInitFlexivilityAnaliticEvent() {
        ancillariesData?.let {
            // Each segment becomes departure-arrival, joined by a pipe; e.g. two segments MAD to
            // BCN and BCN to MAD give "MAD-BCN|BCN-MAD".
            val segments = it.ancillariesSummaryModel.context.segments.joinToString(separator = "|") { segment ->
                "${segment.departureAirport}-${segment.arrivalAirport}"
            }
            // A missing flexibility model is reported as an empty offer list rather than skipping
            // the event.
            val flexibilityOffers = it.ancillariesModel.flexibilityModel?.flexibilityAncillaries
                ?: emptyList()

            // The currency code falls back to an empty string when the model has no currency.
            flexibilityAnalytics.emitAnalyticEvent(
                FlexibilityAnalytics.AnalyticsEvent.OnInitFlexibility(
                    flexibilityAncillaries = flexibilityOffers,
                    currencyCode = it.ancillariesModel.getCurrency()?.code ?: "",
                    route = segments
                )
            )
        }
    }

    /**
     * Rebuilds offers, price breakdown and total from the stored bundle. Selected and expanded
     * state come from the current UiState, so calling it again, as onFlexibilityExpanded does,
     * keeps the user's choices.
     */
    private fun updateOffersState() {
        ancillariesData?.let {
            val currency = it.ancillariesModel.getCurrency()
            // The pending item only matters while nothing is selected yet, both for preselection
            // and for the fallback price below.
            var pendingItem = it.ancillariesSummaryModel.flexibilityPendingItem
            val alreadySelectedFlexibility = it.ancillariesModel.flexibilityModel
            // Preselect the offer that is still pending in the summary
            if (_uiState.value.selectedOfferType == null && pendingItem != null) {
                // Runs only while selectedOfferType is still null, so a later rebuild never
                // replaces the user's own choice with the pending one.
                _uiState.update {
                    it.copy(selectedOfferType = pendingItem.subtype)
                }
            }
            // Read after the possible preselect so that the pending subtype already counts as
            // selected when the offers are built.
            val selectedOfferType = _uiState.value.selectedOfferType
            val expandedOffers = _uiState.value.expandedOffers

            // mapNotNull drops offers whose status is not available, and subtypes other than the
            // three handled below. A missing model gives an empty list through orEmpty.
            val offers = ancillariesData?.ancillariesModel?.flexibilityModel?.flexibilityAncillaries?.mapNotNull {
                if (it.status.isAvailable()) {
                    when (it.subtype) {
                        FlexibilitySubtype.FLIGHT_CHANGE -> {
                            // Flight change gets three fixed condition lines. Its selected and
                            // expanded flags come from the UiState snapshot read above, as they do
                            // for the other two subtypes.
                            FlexibilityOfferUiModel(
                                conditions = listOf(
                                    UiText.StringResource(R.string.label_flexibility_first_change_point1),
                                    UiText.StringResource(R.string.label_flexibility_first_change_point2),
                                    UiText.StringResource(R.string.label_flexibility_first_change_point3),
                                ),
                                conditionsHeader = UiText.StringResource(R.string.label_flexibility_first_change_desc),
                                price = CurrencyUtils.getAsString(it.total, currency).asUiText(),
                                name = it.description,
                                type = it.subtype,
                                selected = selectedOfferType == it.subtype,
                                expanded = expandedOffers.contains(it.subtype),
                            )
                        }

                        FlexibilitySubtype.VOUCHER_REFUND -> {
                            FlexibilityOfferUiModel(
                                conditions = listOf(
                                    if (it.percentage != null && it.percentage != 0.0) {
                                        // A present, non-zero percentage is put into the first
                                        // line as a whole number plus "%". toInt truncates, so
                                        // 25.7 shows as "25%".
                                        UiText.StringReplaceResource(
                                            R.string.label_flexibility_partial_refund_point1,
                                            listOf(
                                                UiText.StringReplaceResource.ItemToReplace(
                                                    pattern = "{{percentage}}",
                                                    value = "${it.percentage?.toInt()}%",
                                                )
                                            )
                                        )
                                    } else {
                                        // A null or 0.0 percentage switches to the neutral wording
                                        // without a number.
                                        UiText.StringResource(R.string.label_flexibility_partial_refund_point1_neutral)
                                    },
                                    UiText.StringResource(R.string.label_flexibility_partial_refund_point2),
                                ),
                                conditionsHeader = UiText.StringResource(R.string.label_flexibility_partial_refund_desc),
                                price = CurrencyUtils.getAsString(it.total, currency).asUiText(),
                                name = it.description,
                                type = it.subtype,
                                selected = selectedOfferType == it.subtype,
                                expanded = expandedOffers.contains(it.subtype),
                            )
                        }

                        FlexibilitySubtype.FLEXIBILITY_PACK -> {
                            // The pack reuses the partial-refund header and is the only subtype
                            // built here with an extraInfo line.
                            FlexibilityOfferUiModel(
                                conditions = listOf(
                                    UiText.StringResource(R.string.label_flexibility_pack_info1),
                                    UiText.StringResource(R.string.label_flexibility_partial_refund),
                                ),
                                conditionsHeader = UiText.StringResource(R.string.label_flexibility_partial_refund_desc),
                                price = CurrencyUtils.getAsString(it.total, currency).asUiText(),
                                name = it.description,
                                type = it.subtype,
                                selected = selectedOfferType == it.subtype,
                                expanded = expandedOffers.contains(it.subtype),
                                extraInfo = UiText.StringResource(R.string.label_flexibility_pack_info2)
                            )
                        }

                        else -> null
                    }
                } else {
                    // Offers whose status is not available never reach the list.
                    null
                }
            }.orEmpty()

            // With a selected type, the price is that offer's total from the bundle's flexibility
            // model, or 0.0 if no offer matches. Otherwise it is the pending item's total, or 0.0
            // when there is no pending item or its total is null. E.g. nothing selected and
            // nothing pending formats 0.0 in the bundle's currency.
            val currentPrice = if (selectedOfferType != null) {
                CurrencyUtils.getAsString(
                    alreadySelectedFlexibility?.flexibilityAncillaries?.find {
                        it.subtype == selectedOfferType
                    }?.total ?: 0.0,
                    currency
                )
            } else {
                if (pendingItem != null) {
                    pendingItem.total?.let {
                        CurrencyUtils.getAsString(it, currency) ?: CurrencyUtils.getAsString(
                            0.0,
                            currency
                        )
                    } ?: CurrencyUtils.getAsString(0.0, currency)
                } else {
                    CurrencyUtils.getAsString(0.0, currency)
                }
            }

            // Reads UiState instead of the local copy. Nothing changes the state between the two
            // reads, so both hold the same subtype.
            val selectedFlexibilityDescription = alreadySelectedFlexibility?.flexibilityAncillaries?.find {
                it.subtype == _uiState.value.selectedOfferType
            }?.description

            // Replaces the state with a copy of the current value, so fields not set here, such as
            // the modal-sheet content, are kept. The breakdown has one section with one untitled
            // sub-section and one item: the selected offer's description (or empty text) priced at
            // the same total.
            _uiState.value = _uiState.value.copy(
                priceBreakDownInfo = PriceBreakDownUiModel(
                    total = currentPrice.asUiText(),
                    sections = listOf(
                        PriceBreakdownSection(
                            title = UiText.StringResource(R.string.label_button_flexibility),
                            subSections = listOf(
                                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                    subSectionTitle = "".asUiText(),
                                    itemsList = listOf(
                                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                            itemConcept = selectedFlexibilityDescription?.asUiText()
                                                ?: "".asUiText(),
                                            price = currentPrice.asUiText(),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
                offers = offers,
                totalPrice = currentPrice,
            )
        }
    }

    /**
     * Stores the chosen subtype, then re-prices from the matching offer in the bundle's
     * ancillaries list. It flips only the selected flags on the offers already built, without
     * rebuilding them. The analytics event is sent whether or not a matching offer is found.
     */
    fun onFlexibilitySelected(type: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) {
        _uiState.update {
            it.copy(selectedOfferType = type)
        }

        // The type was stored just above, so this yields it as a non-null local for the lambdas
        // below.
        val selectedOfferType = _uiState.value.selectedOfferType ?: return

        // Offers come from the first FlexibilityModel entry in the ancillaries list. A null at any
        // step, or no matching subtype, leaves price and selection flags unchanged.
        val offers = ancillariesData?.ancillariesModel?.ancillaries
            ?.filterIsInstance<AncillariesModel.AncillaryModel.FlexibilityModel>()
            ?.firstOrNull()?.flexibilityAncillaries

        val currency = ancillariesData?.ancillariesModel?.getCurrency()

        offers?.find {
            it.subtype == selectedOfferType
        }?.let { offer ->
            viewModelScope.launch {
                _uiState.update {
                    // This one formatted total feeds the breakdown total, the single item price
                    // and, recomputed the same way, totalPrice.
                    val currentPrice = CurrencyUtils.getAsString(offer.total, currency)
                    // In the offers list, only items whose type equals the chosen subtype are
                    // marked selected; all others are cleared.
                    it.copy(
                        priceBreakDownInfo = PriceBreakDownUiModel(
                            total = currentPrice.asUiText(),
                            sections = listOf(
                                PriceBreakdownSection(
                                    title = UiText.StringResource(R.string.label_button_flexibility),
                                    subSections = listOf(
                                        PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                            subSectionTitle = "".asUiText(),
                                            itemsList = listOf(
                                                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                                    itemConcept = offer.description.asUiText(),
                                                    price = currentPrice.asUiText(),
                                                ),
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                        offers = it.offers.map { offer ->
                            offer.copy(selected = offer.type == selectedOfferType)
                        },
                        totalPrice = CurrencyUtils.getAsString(offer.total, currency),
                    )
                }
            }
        }
        // The subtype goes out by its enum name, e.g. "FLIGHT_CHANGE".
        flexibilityAnalytics.emitAnalyticEvent(FlexibilityAnalytics.AnalyticsEvent.OnFlexibilitySelected(type.name))

    }

    /**
     * Toggles the subtype in a copy of the expanded set. E.g. tapping FLIGHT_CHANGE on
     * {FLIGHT_CHANGE} gives an empty set, and tapping VOUCHER_REFUND on it gives {FLIGHT_CHANGE,
     * VOUCHER_REFUND}.
     */
    fun onFlexibilityExpanded(type: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) {
        val expandedSet = _uiState.value.expandedOffers.toMutableSet()
        if (expandedSet.contains(type)) {
            expandedSet.remove(type)
        } else {
            expandedSet.add(type)
        }

        // The set must be stored first, because updateOffersState reads expandedOffers from
        // UiState to set each offer's expanded flag.
        _uiState.update { it.copy(expandedOffers = expandedSet) }
        updateOffersState()
    }

    /**
     * Fills the details-sheet content for the tapped subtype, then asks the screen to show the
     * sheet. ShowMoreDetails is emitted even when the bundle has no offer of that subtype; the
     * sheet then keeps whatever content it had before.
     */
    fun onKnowMoreClicked(type: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) {
        val offers = ancillariesData?.ancillariesModel?.ancillaries
            ?.filterIsInstance<AncillariesModel.AncillaryModel.FlexibilityModel>()
            ?.firstOrNull()?.flexibilityAncillaries

        val offerToShow = offers?.find { it.subtype == type }

        viewModelScope.launch {
            if (offerToShow != null) {
                viewModelScope.launch {
                    // The offer's percentage is truncated to Int before getItemDetails builds the
                    // lines, and the sheet records which subtype it describes.
                    _uiState.update {
                        it.copy(
                            modalSheetList = getItemDetails(type, offerToShow.percentage?.toInt()),
                            modalSheetOfferType = type,
                        )
                    }
                }
            }
            _event.emit(UiEvent.ShowMoreDetails)
        }
    }

    /**
     * With no selection, confirming only leaves the screen and never calls the service.
     */
    fun onAddFlexibility() {
        if (_uiState.value.selectedOfferType == null) {
            emitEvent(UiEvent.GoBack)
            return
        }
        viewModelScope.launch {
            // showLoading and hideLoading go through emitEvent, so each loading event is emitted
            // from its own coroutine.
            showLoading()

            // The request carries the flow id as text and one item with the fixed type
            // "FLEXIBILITY_ON_DEMAND" and the selected subtype's name, e.g. "VOUCHER_REFUND".
            addAncillaryUseCase.execute(
                input = AddAncillaryUseCase.Input(
                    ancillariesData?.flowId.toString(),
                    listOf(
                        FlexibilityAddAncillaryTypeRequest(
                            type = "FLEXIBILITY_ON_DEMAND",
                            subtype = _uiState.value.selectedOfferType?.name ?: ""
                        )
                    )
                )
            ).apply {
                // On success: hide loading, store true under the RefreshAncillaries key, then go
                // back.
                if (this is Either.Success) {
                    hideLoading()
                    parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
                    emitEvent(UiEvent.GoBack)
                }
                // On failure, loading is hidden too. A session-expired error maps to the
                // EXPIRED_SESSION alert type and any other error to ERROR; both use the
                // service-error title and the error's own message.
                if (this is Either.Failure) {
                    hideLoading()
                    val errorType = if (error is IberiaCommonError.CommonError.SessionExpired) {
                        UiAlertType.EXPIRED_SESSION
                    } else {
                        UiAlertType.ERROR
                    }

                    emitEvent(
                        UiEvent.ShowError(
                            UiAlertModel(
                                type = errorType,
                                title = UiText.StringResource(R.string.alert_title_service_error),
                                message = error.message.asUiText(),
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Gives the details-sheet lines for a subtype: five for flight change, seven for voucher
     * refund, and none for the pack or any other subtype.
     */
    private fun getItemDetails(type: FlexibilitySubtype, percentage: Int?): List<UiText> {
        return when (type) {
            FlexibilitySubtype.FLIGHT_CHANGE -> {
                listOf(
                    UiText.StringResource(R.string.modal_flexibility_flight_change_point1),
                    UiText.StringResource(R.string.modal_flexibility_flight_change_point2),
                    UiText.StringResource(R.string.modal_flexibility_flight_change_point3),
                    UiText.StringResource(R.string.modal_flexibility_flight_change_point4),
                    UiText.StringResource(R.string.modal_flexibility_flight_change_point5),
                )
            }

            FlexibilitySubtype.VOUCHER_REFUND -> {
                listOf(
                    if (percentage != null && percentage != 0) {
                        // The percentage arrives already truncated, so 30 shows as "30%". Null or
                        // 0 selects the neutral first line instead.
                        UiText.StringReplaceResource(
                            R.string.modal_flexibility_partial_refund_point1,
                            listOf(
                                UiText.StringReplaceResource.ItemToReplace(
                                    pattern = "{{percentage}}",
                                    value = "$percentage%",
                                )
                            )
                        )
                    } else {
                        UiText.StringResource(R.string.modal_flexibility_partial_refund_point1_neutral)
                    },
                    UiText.StringResource(R.string.modal_flexibility_partial_refund_point2),
                    UiText.StringResource(R.string.modal_flexibility_partial_refund_point3),
                    UiText.StringResource(R.string.modal_flexibility_partial_refund_point4),
                    UiText.StringResource(R.string.modal_flexibility_partial_refund_point5),
                    UiText.StringResource(R.string.modal_flexibility_partial_refund_point6),
                    UiText.StringResource(R.string.modal_flexibility_partial_refund_point7),
                )
            }

            FlexibilitySubtype.FLEXIBILITY_PACK -> {
                emptyList()
            }

            else -> emptyList()
        }
    }

    /**
     * Launching lets non-suspending callers emit. With no replay, an event emitted while the
     * screen is not collecting is lost.
     */
    private fun emitEvent(event: UiEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun hideLoading() {
        emitEvent(UiEvent.Loading(false))
    }

    private fun showLoading() {
        emitEvent(UiEvent.Loading(true))
    }

    /**
     * One-off signals for the screen. Loading carries true to show and false to hide.
     */
    sealed class UiEvent {
        data object GoBack : UiEvent()
        data class Loading(val status: Boolean) : UiEvent()
        data class ShowError(val model: UiAlertModel) : UiEvent()
        data object ShowMoreDetails : UiEvent()
    }

    /**
     * The defaults are an empty breakdown with an empty total, no offers and no selection. A null
     * selectedOfferType lets updateOffersState preselect the pending item, and makes
     * onAddFlexibility go back without adding anything.
     */
    data class UiState(
        val priceBreakDownInfo: PriceBreakDownUiModel = PriceBreakDownUiModel(
            sections = emptyList(),
            total = UiText.DynamicString(""),
        ),
        val offers: List<FlexibilityOfferUiModel> = emptyList(),
        val totalPrice: String = "",
        val selectedOfferType: FlexibilitySubtype? = null,
        val expandedOffers: Set<FlexibilitySubtype> = emptySet(),
        val modalSheetList: List<UiText> = emptyList(),
        val modalSheetOfferType: FlexibilitySubtype? = null,
    )
}
