/*
 * Drives the check-in cabin upgrade screen: it reads UpgradingData passed through
 * ParameterService, maps it into segment and offer cards, and keeps selection, prices and the
 * price footer in one StateFlow of UiState. User actions arrive through setUiEvent; toggling an
 * offer flips that card, unchecks other offers in the same segment, reprices offers that belong to
 * discounted bundles and recomputes the footer total. Continuing sends analytics, submits the
 * upgrade request, then loads ancillaries and emits a navigation event to ancillaries, the
 * boarding pass document or payment. Navigation, dialogs and errors go out through a SharedFlow of
 * Event, each emitted in its own viewModelScope coroutine. initialize must run before offer
 * events, because the card lookups read the list it builds.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading

import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.checkin.UpgradingData
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingRequestModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingResponseModel
import com.quanorex.android.domain.common.screen.model.PriceModel
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillaryAndAncillarySummaryForCkiUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetAdditionalInformationUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.PutUpgradingUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.features.ancillaries.builder.CheckInPaymentDataBridgeBuilder
import com.quanorex.android.presentation.screens.boardingpass.helper.BoardingPassFlowConnector
import com.quanorex.android.presentation.screens.checkin.upgrading.mapper.UpgradingMapper
import com.quanorex.android.presentation.screens.checkin.upgrading.model.CabinType
import com.quanorex.android.presentation.screens.checkin.upgrading.model.OfferId
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingBottomSheet
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingOfferCardUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingSegmentUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Card order, check flags and displayed amounts live only in state. upgradingData is the read-only
 * source for offer ids, segment classes, full prices and discount bundles, and offer ids are
 * turned into card keys through it.
 */
class UpgradingViewModel @Inject constructor(
    private val mapper: UpgradingMapper,
    private val putUpgradingUseCase: PutUpgradingUseCase,
    private val getAncillaryAndAncillarySummaryForCkiUseCase: GetAncillaryAndAncillarySummaryForCkiUseCase,
    private val getAdditionalInformationUseCase: GetAdditionalInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val parameterService: ParameterService,
    private val boardingPassFlowConnector: BoardingPassFlowConnector,
    private val localizationUtils: LocalizationUtils,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {

    /**
     * Built here rather than injected; only handlePayment uses it, to assemble the payment bridge.
     */
    private val checkInPaymentDataBridgeBuilder = CheckInPaymentDataBridgeBuilder()

    /**
     * Holds the mapped cards with their check flags and current, possibly discounted, amounts,
     * plus the footer and the loading flag; the mutators below build new copies instead of
     * changing a card in place.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Carries one-shot events; callers emit through emitEvent or showError, which launch a
     * coroutine per event.
     */
    internal val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read from ParameterService on first access and kept for the ViewModel's lifetime. When it is
     * null, initialize leaves the default empty state, and the lookups below fall back to empty
     * lists, empty ids or zero amounts.
     */
    private val upgradingData: UpgradingData? by lazy {
        parameterService.getValue(key = NavArgsKeys.UpgradingDataBridge.key)
    }

    /**
     * Rebuilds the whole UI model from upgradingData, which discards any checks and repriced
     * amounts. It also resets the footer to a zero amount in the data's currency, with the
     * continue-without-upgrade text and no arrow. checkOffer calls it again when the last offer is
     * unchecked, which sends the view analytics event again.
     */
    fun initialize() {
        upgradingData?.also {
            ibAnalyticsManager.sendViewEvent("upgrading tarifa")
            // The footer is copied from the current state, so PriceFooterModel fields not set here
            // keep their values.
            _state.update { screenState ->
                screenState.copy(
                    upgradingUiModel = mapper.map(it),
                    priceFooterItem = screenState.priceFooterItem.copy(
                        hideArrow = true,
                        price = UiText.DynamicString(CurrencyUtils.getAsString(0.0, it.upgradingInfo.currency)),
                        text = UiText.StringResource(R.string.button_continue_without_upgrade)
                    )
                )
            }
        }
    }

    /**
     * Single entry point for screen actions; each UiEvent subtype maps to exactly one handler.
     */
    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OfferCheck -> checkOffer(uiEvent)
            UiEvent.Continue -> next()
            is UiEvent.KnowMore -> showKnowMore(uiEvent)
            UiEvent.PriceBreakDown -> showPriceBreakDown()
        }
    }

    /**
     * The breakdown reflects the cards checked at the moment of the tap, with their current,
     * possibly discounted, amounts.
     */
    private fun showPriceBreakDown() {
        emitEvent(Event.ShowPriceBreakDown(priceBreakDownUiModel = createPriceBreakDownUiModel()))
    }

    /**
     * Looks up the offer's segment class twice in upgradingData, once for the code and once for
     * the description. When no entry of conditionsByCabinClass has that code, the sheet shows no
     * conditions.
     */
    private fun showKnowMore(uiEvent: UiEvent.KnowMore) {
        val cabinClass: String? = upgradingData?.upgradingInfo?.getOfferSegmentClass(uiEvent.offerId.value)?.cabinClass?.code
        val result = upgradingData?.upgradingInfo?.conditionsByCabinClass?.find { model ->
            model.code == cabinClass.orEmpty()
        }

        val cabinInfo = UpgradingBottomSheet.CabinInfo(
            cabinType = CabinType(
                type = when (cabinClass.orEmpty()) {
                    // Codes other than the business and premium tourist values, including a
                    // missing cabin class, are shown as ECONOMY.
                    CabinType.Type.BUSINESS.value -> CabinType.Type.BUSINESS
                    CabinType.Type.PREMIUM_TOURIST.value -> CabinType.Type.PREMIUM_TOURIST
                    else -> CabinType.Type.ECONOMY
                },
                description = UiText.DynamicString(upgradingData?.upgradingInfo?.getOfferSegmentClass(uiEvent.offerId.value)?.cabinClass?.description.orEmpty())
            ),
            conditions = result?.conditions.orEmpty().map { value -> UiText.DynamicString(value) }
        )

        emitEvent(Event.ShowKnowMore(cabinInfo))
    }

    /**
     * The total is the sum of the checked cards' totalAmount. Each checked card becomes one
     * subsection with quantity "1" and its own amount. For example, two checked cards at 60.0 and
     * 40.0 give a total of 100.0 and two subsections, one per route.
     */
    private fun createPriceBreakDownUiModel(): PriceBreakDownUiModel {
        return PriceBreakDownUiModel(
            total = UiText.DynamicString(CurrencyUtils.getAsString(getTotalAmountToPay().toBigDecimal(), upgradingData?.currency, true)),
            sections = listOf(
                PriceBreakdownSection(
                    title = UiText.StringResource(resId = R.string.label_class_upgrade),
                    subSections = getOfferUiSelected().mapNotNull { upgradingOfferCardUiModel ->
                        val segmentId = getSegmentIdByOfferId(upgradingOfferCardUiModel.offerId)
                        // A card whose segment id has no matching check-in segment is dropped from
                        // the subsections, but its amount still counts in the total above.
                        val checkInSegment = upgradingData?.checkInSegments?.find { flightSegment ->
                            flightSegment.id == segmentId
                        } ?: return@mapNotNull null
                        PriceBreakdownSection.PriceBreakdownSubSectionModel(
                            subSectionTitle = UiText.AnnotatedString(buildAnnotatedString {
                                // The title reads as the departure description with its code in
                                // brackets, a styled separator, then the arrival in the same form,
                                // such as "Madrid (MAD) · London (LHR)".
                                val departureAirportDescription = checkInSegment.departure.airport.description + " (${checkInSegment.departure.airport.code})"
                                val arrivalAirportDescription = checkInSegment.arrival.airport.description + " (${checkInSegment.arrival.airport.code})"
                                append(departureAirportDescription)
                                withStyle(headlineMedium.copy(color = ibColorPrimaryRed500).toSpanStyle()) {
                                    append(" · ")
                                }
                                append(arrivalAirportDescription)
                            }),
                            itemsList = listOf(
                                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                    quantity = UiText.DynamicString("1"),
                                    itemConcept = upgradingOfferCardUiModel.cabinType.description,
                                    price = CurrencyUtils.getAsString(upgradingOfferCardUiModel.totalAmount.toBigDecimal(), upgradingData?.currency, true).asUiText()
                                )
                            )
                        )
                    }
                )
            )
        )
    }

    /**
     * Builds the analytics summary of cabin changes. Each UI segment whose original cabin name
     * differs from the cabin type of its selected offer contributes "original->selected", and the
     * parts are joined by commas. For example, segment S1 named "Economy" with a selected
     * "Business" offer and segment S2 with no selection give "Economy->Business". Segments whose
     * cabin name is not a DynamicString are skipped.
     */
    private fun buildUpgradeSummary(
        offersSelected: List<PassengerAcceptanceModel.UpgradingInfo.OfferModel>,
        upgradingSegments: List<UpgradingSegmentUiModel>
    ): String {
        // If several selected segment classes share a segment, associate keeps the last one.
        val codePerSegment = offersSelected.flatMap { it.offerSegmentClasses }.associate { it.segment to it.cabinClass?.type }

        return upgradingSegments.mapNotNull { segment ->
            val selectedCode = codePerSegment[segment.upgradingInfoFlight.segmentId]
            val originalName = (segment.upgradingInfoFlight.cabinName as? UiText.DynamicString)?.text
            if (originalName != null && selectedCode != null && originalName != selectedCode) "$originalName->$selectedCode" else null
        }.joinToString(",")
    }

    /**
     * Shows loading for the whole chain; the branches below hide it just before they navigate or
     * report an error.
     */
    private fun next() {

        showLoading()
        viewModelScope.launch {
            // The summary is computed from the selections as they are when the coroutine starts.
            ibAnalyticsManager.addParam(
                param = AnalyticsParameters.UPG_TYPE_EP_18,
                value = buildUpgradeSummary(
                    offersSelected = getOfferSelected(),
                    upgradingSegments = state.value.upgradingUiModel.upgradingSegment
                )
            )
            ibAnalyticsManager.sendViewEvent("upgrading tarifa")
            // The request accepts the bundle or single offer chosen by getUpgradingRequestModel,
            // or declines when nothing is checked.
            val upgradingResult = putUpgradingUseCase.execute(getUpgradingRequestModel())
            if (upgradingResult is Either.Success) {
                val upgradingResponseModel = upgradingResult.data
                // Seats are pushed to the boarding pass flow only when the response lists accepted
                // segments; an empty list leaves them as they are.
                if (upgradingResponseModel.acceptedSegments.isNotEmpty()) {
                    boardingPassFlowConnector.updateAssignedSeats(upgradingResponseModel.acceptedSegments)
                }
                upgradingData?.also { upgradingData ->
                    val ancillariesResult = getAncillaryAndAncillarySummaryForCkiUseCase.execute(FlowId(upgradingData.checkinId))
                    if (ancillariesResult is Either.Success) {
                        val response = ancillariesResult.data
                        handleAncillaries(
                            ancillaries = response.ancillariesModel,
                            ancillariesSummary = response.ancillariesSummaryModel,
                            upgradingData = upgradingData,
                            upgradingResponseModel = upgradingResponseModel
                        )
                    }
                    // A failed ancillaries call does not undo the upgrade; handleAncillariesError
                    // decides between the boarding pass and an error.
                    if (ancillariesResult is Either.Failure) {
                        handleAncillariesError(upgradingResponseModel)
                    }
                }
            }
            // A failed upgrade call ends the flow here, with the error's text as the message.
            if (upgradingResult is Either.Failure) {
                hideLoading()
                showError(upgradingResult.error)
            }
        }
    }

    /**
     * Chooses the next screen after a successful upgrade: ancillaries when any are available,
     * otherwise the boarding pass or payment path.
     */
    private suspend fun handleAncillaries(
        ancillaries: AncillariesModel,
        ancillariesSummary: AncillariesSummaryModel,
        upgradingData: UpgradingData,
        upgradingResponseModel: UpgradingResponseModel
    ) {
        val checkInInfo = upgradingData.checkInInfoModel
        val passengers = upgradingData.selectedPassenger
        // An empty accepted list in the response falls back to the accepted segments carried in
        // upgradingData.
        val acceptedSegments = upgradingResponseModel.acceptedSegments.ifEmpty { upgradingData.acceptedSegment }
        val data = AncillariesData.FromCheckIn(
            ancillariesModel = ancillaries,
            ancillariesSummaryModel = ancillariesSummary,
            checkInInfoModel = checkInInfo,
            acceptedSegments = acceptedSegments,
            selectedPassenger = passengers
        )
        if (ancillaries.isAnyAvailable()) {
            hideLoading()
            emitEvent(Event.NavigateToAncillaries(data))
        } else {
            handleAncillariesNotAvailable(upgradingResponseModel, upgradingData)
        }
    }

    /**
     * With no accepted segments the user goes straight to the boarding pass document. Otherwise
     * the failed ancillaries load is reported as an error instead of going on to payment.
     */
    private fun handleAncillariesError(upgradingResponseModel: UpgradingResponseModel) {
        hideLoading()
        if (upgradingResponseModel.acceptedSegments.isEmpty()) {
            emitEvent(Event.NavigateToBoardingPassDocument)
        } else {
            showError(IberiaCommonError.AncillaryError.Unknown)
        }
    }

    private suspend fun handleAncillariesNotAvailable(
        upgradingResponseModel: UpgradingResponseModel,
        upgradingData: UpgradingData
    ) {
        // With no accepted segments the payment step is skipped and the boarding pass document
        // follows.
        if (upgradingResponseModel.acceptedSegments.isEmpty()) {
            hideLoading()
            emitEvent(Event.NavigateToBoardingPassDocument)
        } else {
            handlePayment(upgradingData)
        }
    }

    /**
     * Additional information is requested for every passenger in checkInInfoModel, but the payment
     * bridge receives only the selected passengers' ids. The payment screen gets a price breakdown
     * rebuilt from the cards checked now. The user's avios are null when user info is unavailable.
     */
    private suspend fun handlePayment(upgradingData: UpgradingData) {
        val result = getAdditionalInformationUseCase.execute(
            GetAdditionalInformationUseCase.Input(
                checkInId = CheckinId(upgradingData.checkinId),
                passengerIds = upgradingData.checkInInfoModel.passengers.map { it.id }
            )
        )
        result.getDataOrNull()?.also { additionalInformation ->
            hideLoading()
            emitEvent(
                Event.NavigateToPayment(
                    paymentDataBridge = checkInPaymentDataBridgeBuilder.build(
                        checkInInfoModel = upgradingData.checkInInfoModel,
                        selectedPassengers = upgradingData.selectedPassenger.map { it.id },
                        additionalInformationModel = additionalInformation,
                        country = localizationUtils.getCurrentLocale().country,
                        userAviosMount = getUserInfoUseCase().getOrNull()?.avios
                    ),
                    priceBreakdownProvider = BasicPriceBreakdownProvider(createPriceBreakDownUiModel())
                )
            )
        } ?: run {
            // A missing additional-information result ends in a generic error rather than
            // navigation.
            hideLoading()
            showError(IberiaCommonError.CommonError.Unknown)
        }
    }

    /**
     * The error dialog has an empty title and uses the error's toString as its message.
     */
    private fun showError(e: IberiaError) {
        viewModelScope.launch {
            _event.emit(Event.Error(title = UiText.Empty, message = UiText.DynamicString(e.toString())))
        }
    }

    /**
     * Both loading helpers only flip the flag and keep the rest of the state.
     */
    private fun showLoading() {
        _state.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * Each event is emitted from its own coroutine, so callers never suspend on delivery.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Picks what to submit. A discounted bundle whose segment classes match the selection exactly
     * wins. Otherwise the first selected offer, in upgradingInfo.offers order, is accepted on its
     * own. With nothing checked the request declines with a null offer. For example, checking A on
     * S1 and B on S2 when a bundle covers exactly those two sends the bundle's id, not A's. A
     * missing upgradingData yields an empty check-in id.
     */
    private fun getUpgradingRequestModel(): UpgradingRequestModel {
        val offersWithDiscount: List<PassengerAcceptanceModel.UpgradingInfo.OfferModel> = getOffersWithDiscountToBeApply()
        return if (offersWithDiscount.isEmpty()) {
            getOfferSelected().firstOrNull()?.let { offerModel ->
                UpgradingRequestModel(
                    checkinId = CheckinId(upgradingData?.checkinId.orEmpty()),
                    accepted = true,
                    offer = offerModel.id
                )
            } ?: run {
                UpgradingRequestModel(
                    checkinId = CheckinId(upgradingData?.checkinId.orEmpty()),
                    accepted = false,
                    offer = null
                )
            }
        } else {
            UpgradingRequestModel(
                checkinId = CheckinId(upgradingData?.checkinId.orEmpty()),
                accepted = true,
                offer = offersWithDiscount.firstOrNull()?.id.orEmpty()
            )
        }
    }

    /**
     * Collects the segment classes of the selected offers, dropping any offer that has none. It
     * keeps the discounted offers whose segment class list has the same size and contains all of
     * them. A bundle of S1 and S2 matches selections on S1 and S2, but not a selection on S1
     * alone, and a three-segment bundle never matches two selections.
     */
    private fun getOffersWithDiscountToBeApply(): List<PassengerAcceptanceModel.UpgradingInfo.OfferModel> {
        val offersWithDiscountWithOfferSelected: List<PassengerAcceptanceModel.UpgradingInfo.OfferSegmentClass> = getOfferSelected().mapNotNull {
            upgradingData?.upgradingInfo?.getOfferSegmentClass(it.id)
        }
        return upgradingData?.upgradingInfo?.getOffersWithDiscount()?.filter {
            it.offerSegmentClasses.size == offersWithDiscountWithOfferSelected.size && it.offerSegmentClasses.containsAll(offersWithDiscountWithOfferSelected)
        } ?: emptyList()
    }

    /**
     * Uses the card amounts, which changePrice may have replaced with a discounted share, not the
     * full offer prices from upgradingData.
     */
    private fun getTotalAmountToPay(): Double {
        return getOfferUiSelected().sumOf { it.totalAmount }
    }

    /**
     * Toggles one card and then reconciles the rest of the screen: sibling offers in the segment,
     * bundle prices and the footer.
     */
    private fun checkOffer(
        uiEvent: UiEvent.OfferCheck
    ) {
        // The card to flip is found from the offer's own segment class, not from
        // uiEvent.segmentId, which is used only to find siblings.
        changeCheck(uiEvent.offerId, uiEvent.checked)

        when {
            // Unchecking the last offer resets the screen through initialize instead of repricing,
            // so any discount shown on a card is cleared.
            areAllOfferUnChecked() -> {
                initialize()
            }

            else -> {
                // Other offers in the same segment are unchecked first, each with its own
                // repricing, so the repricing below sees only the toggled offer checked there.
                if (uiEvent.checked) {
                    unCheckOtherOffersInSegment(uiEvent.segmentId, uiEvent.offerId)
                }

                // Repricing runs only when upgradingInfo has discounted offers and at least one of
                // them includes the toggled offer's segment class.
                upgradingData?.upgradingInfo?.getOffersWithDiscount()?.takeIf { it.isNotEmpty() }?.also { offersWithDiscount ->
                    val offerWithDiscount = upgradingData?.upgradingInfo?.getOfferSegmentClass(uiEvent.offerId.value)

                    val offersWithDiscountWithOfferSelected = offersWithDiscount.filter {
                        it.offerSegmentClasses.contains(offerWithDiscount)
                    }

                    if (offersWithDiscountWithOfferSelected.isNotEmpty()) {
                        handleOfferWithDiscount(offersWithDiscountWithOfferSelected, uiEvent.offerId)
                    }
                }


                // Runs on every toggle that leaves something checked, after the prices above are
                // settled.
                updatePriceFooter()
            }
        }
    }

    /**
     * For each bundle containing the toggled offer, the checked members are summed at full price
     * and set back to full price, except the toggled card, whose amount is left as it is. When
     * exactly one member is still unchecked, its card shows its full price as the outdated price
     * and the rest of the bundle total as its amount. For example, a bundle of 150.0 with A at
     * 100.0 checked and B at 80.0 unchecked shows B with 80.0 outdated and 50.0 to pay, so
     * checking B brings the total to 150.0.
     */
    private fun handleOfferWithDiscount(
        offersWithDiscountWithOfferSelected: List<PassengerAcceptanceModel.UpgradingInfo.OfferModel>,
        checkedOfferId: OfferId
    ) {
        offersWithDiscountWithOfferSelected.forEach { offerWithDiscountWithOfferSelected: PassengerAcceptanceModel.UpgradingInfo.OfferModel ->

            val offersWithDiscountUnChecked = getOffersWithDiscountUnChecked(offerWithDiscountWithOfferSelected)

            var totalAmountChecked = 0.0
            getOffersWithDiscountChecked(offerWithDiscountWithOfferSelected).forEach { offerSegmentClass ->
                upgradingData?.upgradingInfo?.getOfferByOfferSegmentClass(offerSegmentClass)?.also { offer ->
                    totalAmountChecked += offer.totalAmount
                    if (offer.id != checkedOfferId.value) {
                        changePrice(
                            idOffer = offer.id,
                            newPrice = PriceModel.Price(amount = CurrencyUtils.getAsString(offer.totalAmount, upgradingData?.currency)),
                            newTotalAmount = offer.totalAmount
                        )
                    }
                }
            }

            when {
                // `newPrice` holds the remaining member's full price and `oldPrice` holds the
                // bundle total minus the checked members' full prices; the latter becomes the
                // amount counted in totals.
                offersWithDiscountUnChecked.size == 1 -> {
                    offersWithDiscountUnChecked.firstOrNull()?.also { offerSegmentClass ->
                        val offer: PassengerAcceptanceModel.UpgradingInfo.OfferModel? =
                            upgradingData?.upgradingInfo?.getOfferByOfferSegmentClass(offerSegmentClass)

                        val newPrice = offer?.totalAmount ?: 0.0
                        val oldPrice = offerWithDiscountWithOfferSelected.totalAmount - totalAmountChecked

                        changePrice(
                            idOffer = offer?.id.orEmpty(),
                            newPrice = PriceModel.PriceWithDiscount(
                                outdatedPrice = CurrencyUtils.getAsString(newPrice, upgradingData?.currency),
                                amount = CurrencyUtils.getAsString(oldPrice, upgradingData?.currency)
                            ),
                            newTotalAmount = oldPrice
                        )
                    }
                }

                else -> {
                    // With no member or several members unchecked no discount is shown, so every
                    // unchecked member other than the toggled one goes back to its full price.
                    setPriceToOffersBelongDiscount(offersWithDiscountUnChecked, checkedOfferId)
                }
            }
        }
    }

    /**
     * Resets each listed member, other than the toggled offer, to its full price in both the
     * display text and the amount.
     */
    private fun setPriceToOffersBelongDiscount(
        offersWithDiscountUnChecked: List<PassengerAcceptanceModel.UpgradingInfo.OfferSegmentClass>,
        checkedOfferId: OfferId
    ) {
        offersWithDiscountUnChecked.forEach { offerSegmentClass ->
            val offer = upgradingData?.upgradingInfo?.getOfferByOfferSegmentClass(offerSegmentClass)

            if (offer?.id != checkedOfferId.value) {
                changePrice(
                    idOffer = offer?.id.orEmpty(),
                    newPrice = PriceModel.Price(CurrencyUtils.getAsString(offer?.totalAmount ?: 0.0, upgradingData?.currency)),
                    newTotalAmount = offer?.totalAmount ?: 0.0
                )
            }
        }
    }

    /**
     * A bundle member counts as checked when the card for its segment and cabin code is checked.
     * Members with no matching card appear in neither this list nor the unchecked one.
     */
    private fun getOffersWithDiscountChecked(
        offerWithDiscountWithOfferSelected: PassengerAcceptanceModel.UpgradingInfo.OfferModel
    ) = offerWithDiscountWithOfferSelected.offerSegmentClasses.filter { offerSegmentClass ->
        val offerChecked = getOffer(segmentId = offerSegmentClass.segment.orEmpty(), cabinType = offerSegmentClass.cabinClass?.code.orEmpty())
        offerChecked?.checked == true
    }

    private fun getOffersWithDiscountUnChecked(
        offerWithDiscountWithOfferSelected: PassengerAcceptanceModel.UpgradingInfo.OfferModel
    ) = offerWithDiscountWithOfferSelected.offerSegmentClasses.filter { offerSegmentClass ->
        val offerChecked = getOffer(segmentId = offerSegmentClass.segment.orEmpty(), cabinType = offerSegmentClass.cabinClass?.code.orEmpty())
        offerChecked?.checked == false
    }

    /**
     * The list of checked siblings is built in full before any is unchecked. Each uncheck goes
     * through checkOffer, so its bundle prices and the footer are recomputed.
     */
    private fun unCheckOtherOffersInSegment(segmentId: String, checkedOfferId: OfferId) {
        upgradingData?.upgradingInfo?.getOffersBySegment(segmentId)
            ?.filter { it.id != checkedOfferId.value && OfferId(it.id) in getOfferUiSelected().map { card -> card.offerId } }
            ?.forEach { checkOffer(UiEvent.OfferCheck(segmentId = segmentId, offerId = OfferId(it.id), checked = false)) }
    }

    /**
     * A zero total hides the arrow and shows the continue-without-upgrade text; any other total
     * shows the plain continue text.
     */
    private fun updatePriceFooter() {
        val totalAmountToPay = getTotalAmountToPay()
        _state.update {
            it.copy(
                priceFooterItem = it.priceFooterItem.copy(
                    hideArrow = totalAmountToPay == 0.0,
                    price = UiText.DynamicString(CurrencyUtils.getAsString(totalAmountToPay, upgradingData?.currency)),
                    text = UiText.StringResource(if (totalAmountToPay == 0.0) R.string.button_continue_without_upgrade else R.string.button_continue)
                )
            )
        }
    }

    /**
     * Also true when there are no cards at all.
     */
    private fun areAllOfferUnChecked(): Boolean {
        return (!_state.value.upgradingUiModel.upgradingSegment.flatMap { it.upgradingOfferCard }.any { it.checked })
    }

    /**
     * Cards are keyed by segment id and cabin type code; the first matching segment and the first
     * matching card win.
     */
    private fun getOffer(segmentId: String, cabinType: String): UpgradingOfferCardUiModel? {
        return _state.value.upgradingUiModel.upgradingSegment.find { upgradingSegment ->
            upgradingSegment.upgradingInfoFlight.segmentId == segmentId
        }?.upgradingOfferCard?.find { offerCardUiModel ->
            offerCardUiModel.cabinType.type.value == cabinType
        }
    }

    /**
     * Targets a card by segment and cabin code, the same key getOffer uses, rather than by offer
     * id.
     */
    private data class ChangePriceInfo(
        val idSegment: String,
        val cabinType: String,
        val newPrice: PriceModel,
        val newTotalAmount: Double
    )

    /**
     * Rewrites price and amount only on the card that matches both keys, then rebuilds the UI
     * model, keeping thereIsOffer from the model read at the start.
     */
    private fun changePrice(changePriceInfo: ChangePriceInfo) {
        val upgradingUiModel = _state.value.upgradingUiModel
        val updatedUpgradingSegments = upgradingUiModel.upgradingSegment.map { upgradingSegment ->
            updateUpgradingOfferCardUiPricesBySegmentId(
                upgradingSegment,
                changePriceInfo
            )
        }
        _state.update {
            it.copy(
                upgradingUiModel = UpgradingUiModel(
                    upgradingSegment = updatedUpgradingSegments,
                    thereIsOffer = upgradingUiModel.thereIsOffer
                )
            )
        }
    }

    /**
     * Segments with another id are returned as copies with their cards unchanged.
     */
    private fun updateUpgradingOfferCardUiPricesBySegmentId(
        upgradingSegmentUiModel: UpgradingSegmentUiModel,
        changePriceInfo: ChangePriceInfo,
    ): UpgradingSegmentUiModel {
        return if (upgradingSegmentUiModel.upgradingInfoFlight.segmentId == changePriceInfo.idSegment) {
            val updatedUpgradingOfferCards = upgradingSegmentUiModel.upgradingOfferCard.map { upgradingOfferCardUiModel ->
                updateUpgradingOfferCardUiPriceByCabinType(
                    upgradingOfferCardUiModel = upgradingOfferCardUiModel,
                    cabinType = changePriceInfo.cabinType,
                    newPrice = changePriceInfo.newPrice,
                    newTotalAmount = changePriceInfo.newTotalAmount
                )
            }
            upgradingSegmentUiModel.copy(upgradingOfferCard = updatedUpgradingOfferCards)
        } else {
            upgradingSegmentUiModel.copy()
        }
    }

    /**
     * Only price and amount change on a matching card; its check flag and other fields are kept.
     */
    private fun updateUpgradingOfferCardUiPriceByCabinType(
        upgradingOfferCardUiModel: UpgradingOfferCardUiModel, cabinType: String,
        newPrice: PriceModel,
        newTotalAmount: Double
    ): UpgradingOfferCardUiModel {
        return if (upgradingOfferCardUiModel.cabinType.type.value == cabinType) {
            upgradingOfferCardUiModel.copy(price = newPrice, totalAmount = newTotalAmount)
        } else {
            upgradingOfferCardUiModel.copy()
        }
    }

    /**
     * Flips the checked flag on the card that matches both keys, and every other card keeps its
     * flag. Like changePrice, it replaces the UI model as a whole and carries thereIsOffer over.
     */
    private fun changeCheck(idSegment: String, cabinType: String, checked: Boolean) {
        val upgradingUiModel = _state.value.upgradingUiModel
        val updatedUpgradingSegments = upgradingUiModel.upgradingSegment.map { upgradingSegment ->
            if (upgradingSegment.upgradingInfoFlight.segmentId == idSegment) {
                val upgradingOfferCards = upgradingSegment.upgradingOfferCard.map { offerCardUiModel ->
                    if (offerCardUiModel.cabinType.type.value == cabinType) {
                        offerCardUiModel.copy(checked = checked)
                    } else {
                        offerCardUiModel.copy()
                    }
                }
                upgradingSegment.copy(upgradingOfferCard = upgradingOfferCards)
            } else {
                upgradingSegment.copy()
            }
        }
        _state.update {
            it.copy(
                upgradingUiModel = UpgradingUiModel(
                    upgradingSegment = updatedUpgradingSegments,
                    thereIsOffer = upgradingUiModel.thereIsOffer
                )
            )
        }
    }

    /**
     * Resolves the offer id into its segment and cabin code through upgradingData; an id that
     * cannot be resolved gives empty keys.
     */
    private fun changeCheck(offerId: OfferId, checked: Boolean) {
        val offer = upgradingData?.upgradingInfo?.getOfferSegmentClass(offerId.value)
        changeCheck(idSegment = offer?.segment.orEmpty(), cabinType = offer?.cabinClass?.code.orEmpty(), checked = checked)
    }

    /**
     * Uses the same resolution for prices, letting the bundle logic work with offer ids while
     * cards are keyed by segment and cabin.
     */
    private fun changePrice(idOffer: String, newPrice: PriceModel, newTotalAmount: Double) {
        val offerSegment = upgradingData?.upgradingInfo?.getOfferSegmentClass(idOffer)
        changePrice(
            changePriceInfo = ChangePriceInfo(
                idSegment = offerSegment?.segment.orEmpty(),
                cabinType = offerSegment?.cabinClass?.code.orEmpty(),
                newPrice = newPrice,
                newTotalAmount = newTotalAmount
            )
        )
    }

    /**
     * Returns null when no segment holds a card with this offer id.
     */
    private fun getSegmentIdByOfferId(offerId: OfferId): String? {
        return _state.value.upgradingUiModel.upgradingSegment
            .find { segment -> segment.upgradingOfferCard.any { model -> model.offerId == offerId } }?.upgradingInfoFlight?.segmentId
    }

    /**
     * Checked cards in segment order, then in card order within each segment.
     */
    private fun getOfferUiSelected(): List<UpgradingOfferCardUiModel> {
        return _state.value.upgradingUiModel.upgradingSegment
            .flatMap { segment -> segment.upgradingOfferCard }.filter { it.checked }
    }

    /**
     * Returns the data offers, in upgradingInfo.offers order, whose ids match checked cards; empty
     * when upgradingData is null.
     */
    private fun getOfferSelected(): List<PassengerAcceptanceModel.UpgradingInfo.OfferModel> {
        return getOfferUiSelected().map { it.offerId }.let { offersId ->
            upgradingData?.upgradingInfo?.offers?.filter { OfferId(it.id) in offersId }
        } ?: emptyList()
    }

    /**
     * Replaces only the UI model and leaves the footer and loading flag as they are.
     */
    internal fun setUpgradingUi(upgradingUiModel: UpgradingUiModel) {
        _state.update { it.copy(upgradingUiModel = upgradingUiModel) }
    }

    /**
     * Defaults describe an empty screen with no offers, an empty footer price and no loading until
     * initialize runs.
     */
    data class UiState(
        val upgradingUiModel: UpgradingUiModel = UpgradingUiModel(
            upgradingSegment = emptyList(), thereIsOffer = false
        ),
        val priceFooterItem: PriceFooterModel = PriceFooterModel(price = UiText.Empty),
        val loading: Boolean = false,
    )

    /**
     * One-shot outcomes the screen consumes for navigation, bottom sheets and error dialogs.
     */
    sealed class Event {
        data class NavigateToAncillaries(val ancillariesData: AncillariesData) : Event()
        data object NavigateToBoardingPassDocument : Event()
        data class NavigateToPayment(val paymentDataBridge: PaymentDataBridge, val priceBreakdownProvider: PriceBreakdownProvider) : Event()
        data class Error(val title: UiText, val message: UiText) : Event()
        data class ShowKnowMore(val cabinInfo: UpgradingBottomSheet.CabinInfo) : Event()
        data class ShowPriceBreakDown(val priceBreakDownUiModel: PriceBreakDownUiModel) : Event()
    }

    /**
     * OfferCheck.segmentId is used only to find sibling offers to uncheck.
     */
    sealed class UiEvent {
        data class OfferCheck(val segmentId: String, val offerId: OfferId, val checked: Boolean) : UiEvent()
        data class KnowMore(val offerId: OfferId) : UiEvent()
        data object Continue : UiEvent()
        data object PriceBreakDown : UiEvent()
    }
}
