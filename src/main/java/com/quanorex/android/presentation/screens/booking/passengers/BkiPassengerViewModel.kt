/*
 * Drives the booking passengers screen. It reads the screen model handed over through
 * ParameterService and builds the initial State the first time the UI collects uiState. After
 * that, onAction folds each BkiPassengerAction into that state or into one-shot Events. On
 * Continue, the form is validated, the abandoned cart is registered and the order is created. The
 * next screen is then picked from the changed-price warning, redemption, the on-hold choice,
 * ancillary availability and the NEW_PAYMENT feature: ancillaries, the new payment flow or the
 * legacy payment screen. _uiState is the one shared state: each mapper call takes the current form
 * model and returns its replacement. loadingState brackets each asynchronous step, and navigation
 * payloads too large for an event are written to ParameterService just before the event is
 * emitted.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.R as CommonsR
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.features.utis.FlightInfoUIMapper
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.user.CachedFilledUserData
import com.quanorex.android.domain.common.entities.user.InfoContact
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserRole
import com.quanorex.android.domain.common.useCases.associate.GetAssociatesUseCase
import com.quanorex.android.domain.common.useCases.availability.GetFareUseCase
import com.quanorex.android.domain.common.useCases.booking.RegisterCustomerForAbandonedShoppingCartUseCase
import com.quanorex.android.domain.common.useCases.booking.ancillaries.GetAncillaryAndAncillarySummaryForBkiUseCase
import com.quanorex.android.domain.common.useCases.order.CreateOrderUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.GetDiscountsUseCase
import com.quanorex.android.domain.common.useCases.user.GetFilledUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserIberiaRoleUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.SaveFilledUserInfoUseCase
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.core.onSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.usecase.CheckNewPaymentAvailableAndGetPaymentMethodsUseCase
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import com.quanorex.android.domain.user.profile.entities.MktPermissionType
import com.quanorex.android.domain.user.profile.usecase.GetMarketingPermissionsUseCase
import com.quanorex.android.domain.user.profile.usecase.UpdateMarketingPermissionsUseCase
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.screens.paymentmethods.model.ContactInfoForPayment
import com.quanorex.android.features.payment.screens.paymentmethods.model.PaymentDataInfo
import com.quanorex.android.features.payment.screens.paymentmethods.model.PersonalInfoForPayment
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityNumberFormat
import com.quanorex.android.presentation.screens.booking.passengers.component.topbar.BkiPassengerHeaderUiModel
import com.quanorex.android.presentation.screens.booking.passengers.mappers.BkiPassengerNextScreenBuilder
import com.quanorex.android.presentation.screens.booking.passengers.mappers.NotificationModelMapper
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengerFormValidation
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengerFormValidationResult
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersFormMapper
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersMapper
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import java.time.LocalDate
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every collaborator is injected. deleteOrderUseCase is internal rather than private, so code in
 * the same module can reach it directly.
 */
class BkiPassengerViewModel @Inject constructor(
    private val uiMapper: UiPassengersMapper,
    private val uiFormMapper: UiPassengersFormMapper,
    private val uiValidation: UiPassengerFormValidation,
    private val parameterService: ParameterService,
    private val analytics: BkiPassengerAnalytics,
    private val remoteConfiguration: RemoteConfiguration,
    private val getFilledUserInfoUseCase: GetFilledUserInfoUseCase,
    private val saveFilledUserInfoUseCase: SaveFilledUserInfoUseCase,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserIberiaRoleUseCase: GetUserIberiaRoleUseCase,
    private val getDiscountsUseCase: GetDiscountsUseCase,
    private val getAssociatesUseCase: GetAssociatesUseCase,
    private val getFareUseCase: GetFareUseCase,
    private val getMarketingPermissionsUseCase: GetMarketingPermissionsUseCase,
    private val updateMarketingPermissionsUseCase: UpdateMarketingPermissionsUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val registerCustomerForAbandonedShoppingCartUseCase: RegisterCustomerForAbandonedShoppingCartUseCase,
    private val buildAndGetPointsSummaryUseCase: BuildAndGetPointsSummaryUseCase,
    private val getAncillariesAndAncillariesSummaryForBkiUseCase: GetAncillaryAndAncillarySummaryForBkiUseCase,
    internal val deleteOrderUseCase: DeleteOrderUseCase,
    private val checkNewPaymentAvailableAndGetPaymentMethodsUseCase: CheckNewPaymentAvailableAndGetPaymentMethodsUseCase,
) : ViewModel() {

    //region Properties
    private var hasLoadedInitialData = false
    // Read once when the view model is built. If the entry is missing this is null, and loadData
    // then emits GoBack. If the entry holds a value of another type, the cast throws.
    private var passengersScreenModel =
        parameterService.getValue(NavArgsKeys.PassengersScreenModel.key) as BkiPassengerScreenModel?
    private val remoteAncillariesRedemption =
        remoteConfiguration.bool(RemoteConfigurationsKeys.REDEMPTION_ANCILLARIES.key)

    //endregion

    //region State & Event
    private val _uiState = MutableStateFlow(State())
    // The first collector runs loadData through onStart. The flag stops later re-subscriptions
    // from loading again and overwriting what the user typed; a re-subscription happens, for
    // example, after the five-second WhileSubscribed window has let the upstream stop. Until
    // _uiState emits, collectors see a fresh State() whose loading is true.
    val uiState: StateFlow<State> = _uiState
        .onStart {
            if (!hasLoadedInitialData) {
                loadData()
                hasLoadedInitialData = true
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), State())

    // Created with no replay and no extra buffer. An event emitted while no one collects is
    // dropped, and while a collector is present emit suspends until that collector takes the
    // event.
    private val _event = MutableSharedFlow<Event>()
    // Read-only view the screen collects for navigation, alerts and other one-shot events.
    val event = _event.asSharedFlow()
    //endregion

    //region Private Methods
    suspend fun loadData() {
        // With no screen model there is nothing to render. The screen is asked to go back, and the
        // state stays at its loading default.
        val screenModel = passengersScreenModel ?: run {
            emitEvent(Event.GoBack)
            return
        }
        // Each lookup in this block turns a failure into null, so the screen still loads with that
        // piece missing. A null market, for example, is passed on to the form mapper as is.
        val bkiMarket = getBookingMarketPreferenceUseCase().getOrNull()
        // Only the COMMERCIAL_CAMPAIGN permission is kept. updateInitialState uses it to choose
        // the avoidNewsletter value for the form.
        val commercialPermission =
            getMarketingPermissionsUseCase.execute(Unit).dataOrNull?.firstOrNull { it.permissionType == MktPermissionType.COMMERCIAL_CAMPAIGN }
        // The role is fetched only when the screen model carries a user. For a guest it stays
        // null, and the role use case is never called.
        val iberiaRole =
            screenModel.userInfo?.let { getUserIberiaRoleUseCase.execute(Unit).dataOrNull }
        // Prefills the form with passenger and contact data that createOrderUseCaseSuccess cached
        // on an earlier booking by a guest or by a user without complete names.
        val cacheUserData = getFilledUserInfoUseCase.execute(Unit).dataOrNull

        // Computed once, then reused in updateInitialState for both the footer total and the
        // breakdown sheet, so the two always start from the same figures.
        val uiPriceBreakModel = uiMapper.createPriceBreakdownUiModel(
            redemptionOffer = screenModel.redemptionSelectedOffer,
            fareModel = screenModel.fareModel,
            pointsEarnedForBooking = screenModel.points
        )
        // A resident warning is shown only when the RESIDENT_WARNING remote flag is on and the
        // screen model lists a Warning.Resident. When several are listed, the first one's message
        // is used.
        val residentWarning = if (remoteConfiguration.bool(RemoteConfigurationsKeys.RESIDENT_WARNING.key)) {
            screenModel.warnings.firstOrNull { it is Warning.Resident }?.msg
        } else {
            null
        }

        // Everything fetched above goes into State in a single update. The screen therefore moves
        // from loading to the full form in one emission.
        updateInitialState(
            screenModel = screenModel,
            bkiMarket = bkiMarket,
            role = iberiaRole,
            cacheUserData = cacheUserData,
            uiPriceBreakModel = uiPriceBreakModel,
            residentWarningText = residentWarning,
            commercialMarketingPermission = commercialPermission
        )

        // Read back from the form just built. The value is the first PassengerUiModel's
        // iTravelSwitch, and it becomes false when there is no passenger entry or the flag is
        // null. It feeds the init analytics below.
        val iTravelSwitch = _uiState.value.uiModel.formModel
            .filterIsInstance<BkiPassengerFormModel.PassengerUiModel>()
            .firstOrNull()?.iTravelSwitch ?: false

        // Sent after the state update, so the holder-traveling value reflects the mapped form
        // rather than the raw screen model.
        analytics.emitAnalyticEvent(
            AnalyticsEvent.SendAnalyticsOnInit(
                flightInfoList = screenModel.flightInfo,
                redemptionOptionSelected = screenModel.redemptionSelectedOffer,
                isUserLogged = screenModel.userInfo != null,
                fareModel = screenModel.fareModel,
                holderTraveling = iTravelSwitch
            )
        )
    }

    // Builds the first complete State. It replaces loading, the warning, the cache, the header,
    // flight info, footer, breakdown, form, on-hold options and the lookup lists. Any field not
    // named in the copy keeps its current value.
    private fun updateInitialState(
        screenModel: BkiPassengerScreenModel,
        bkiMarket: BookingMarket?,
        role: UserRole?,
        cacheUserData: GetFilledUserInfoUseCase.Output?,
        uiPriceBreakModel: PriceBreakDownUiModel,
        residentWarningText: String?,
        commercialMarketingPermission: MarketingPermissionModel?
    ) {
        // The onClick of each on-hold option is rebuilt here. A tap logs the click, hides the
        // keyboard and calls validateInfo with the OnHoldOptionModel from the screen model that
        // has the same id. If no model matches, the tap only logs and hides the keyboard.
        // updateFareResultWithPartner rebuilds the options the same way after a fare refresh.
        _uiState.update {
            it.copy(
                loading = false,
                residentWarning = residentWarningText?.asUiText(),
                savedFilledUserInfo = cacheUserData?.data,
                screenModel = screenModel,
                headerUiModel = uiMapper.createHeaderUiModel(screenModel),
                flightInfoDetails = FlightInfoUIMapper.createFlightInfoUiModel(screenModel.flightInfo),
                priceFooterModel = PriceFooterModel(
                    price = uiPriceBreakModel.total,
                    text = UiText.StringResource(CommonsR.string.button_continue)
                ),
                priceBreakDownUiModel = uiPriceBreakModel,
                uiModel = uiFormMapper.mapToUi(
                    passengersData = screenModel.passengersSecurityInfo,
                    cacheUserData = cacheUserData,
                    userInfo = screenModel.userInfo,
                    iberiaRole = role,
                    listOfFrequentPassengers = screenModel.associates?.associates,
                    countries = screenModel.countries,
                    phoneCodes = screenModel.phoneCodes,
                    frequentFlyerCompanies = screenModel.frequentFlyerCompanies,
                    arrivalDate = screenModel.arrivalDateForBirthDate ?: LocalDate.now(),
                    discounts = screenModel.discountsApplied,
                    bkiMarket = bkiMarket,
                    avoidNewsletter = if (role?.isIBPlus == true && commercialMarketingPermission != null) {
                        // The form takes the stored permission's granted value only when the role
                        // has isIBPlus true and a commercial permission record was found. For
                        // example, permissionGranted = false passes false as avoidNewsletter.
                        commercialMarketingPermission.permissionGranted
                    } else {
                        // Guests, roles without isIBPlus, and users with no commercial permission
                        // record all get true.
                        true
                    }
                ),
                uiOnHoldOptions = uiMapper.makeOnHoldOptions(screenModel).map { option ->
                    option.copy(onClick = {
                        analytics.emitAnalyticEvent(AnalyticsEvent.SendAnalyticsOnOnHoldClicked(option))
                        emitEvent(Event.HideKeyboard)
                        screenModel.onHoldOptions?.find { it.onHoldOptionId == option.id }
                            ?.let { validateInfo(it) }
                    })
                },
                pointsEarnedForBooking = screenModel.points,
                countries = screenModel.countries ?: emptyList(),
                phoneCodes = screenModel.phoneCodes ?: emptyList(),
                userInfo = screenModel.userInfo,
                iberiaRole = role,
                frequentFlyerCompanies = screenModel.frequentFlyerCompanies,
                listOfFrequentPassengers = screenModel.associates?.associates ?: emptyList(),
            )
        }
    }

    // Reloads the user-dependent data after a login made on this screen. The four lookups run one
    // after another inside the returned Job, and each yields null on failure.
    private fun handleUserLoggedIn() = viewModelScope.launch {
        // Loading stays on until updateFareResultWithPartner finishes, or until the partner sheet
        // is shown.
        _uiState.update {
            it.copy(loading = true)
        }
        val userInfo = getUserInfoUseCase().getOrNull()
        val role = getUserIberiaRoleUseCase.execute(Unit).dataOrNull
        val discounts = getDiscountsUseCase.execute(Unit).dataOrNull
        val associates = getAssociatesUseCase.execute(Unit).dataOrNull
        // The mapper gets the current UI model together with the new user, role and associates,
        // and returns the replacement form list. The discounts go onto the screen model, and the
        // user, role and associates replace the guest values in state.
        _uiState.update {
            it.copy(
                screenModel = it.screenModel?.copy(discountModel = discounts),
                userInfo = userInfo,
                iberiaRole = role,
                uiModel = it.uiModel.copy(
                    formModel = uiFormMapper.mapUserLoggedInToUi(
                        passengersUiModel = it.uiModel,
                        userInfo = userInfo,
                        iberiaRole = role,
                        listOfFrequentPassengers = associates?.associates,
                        phoneCodes = it.phoneCodes,
                        frequentFlyerCompanies = it.frequentFlyerCompanies,
                        arrivalDate = it.screenModel?.arrivalDateForBirthDate
                    )
                ),
                listOfFrequentPassengers = associates?.associates ?: emptyList()
            )
        }
        // Two or more partners mean the user must choose one. Loading stops, the sheet is shown,
        // and OnPartnerSelected later refreshes the fare. With zero partners the fare is refreshed
        // right away with null as the partner; with exactly one it is refreshed with that
        // partner's identifier.
        if ((userInfo?.partners?.size ?: 0) > 1) {
            loadingState(false)
            userInfo?.partners?.let { emitEvent(Event.ShowPartnersBottomSheet(it)) }
        } else
            updateFareResultWithPartner(userInfo?.partners?.firstOrNull()?.identifier)
    }

    // Passes both the new and the previous selection, with the stored associates and companies, to
    // the mapper and stores the form list it returns.
    private fun updateFrequentFlyerSelected(selection: String?, previousSelection: String?) {
        _uiState.update {
            it.copy(
                uiModel = it.uiModel.copy(
                    formModel = uiFormMapper.onFrequentFlyerSelection(
                        form = it.uiModel.formModel,
                        selection = selection,
                        previousSelection = previousSelection,
                        listOfFrequentPassengers = it.listOfFrequentPassengers,
                        companies = it.frequentFlyerCompanies

                    )
                )
            )
        }
    }

    // A single field edit is merged into the form list by the mapper. The arrival date from the
    // screen model is passed along and may be null.
    private fun updateData(model: FormInputModel) {
        _uiState.update {
            it.copy(
                uiModel = it.uiModel.copy(
                    formModel = uiFormMapper.updateData(
                        passengersFormModel = it.uiModel.formModel,
                        updatedModel = model,
                        arrivalDateForBirthDate = it.screenModel?.arrivalDateForBirthDate
                    )
                )
            )
        }

    }

    // Unlike the other form updates, the mapper returns a whole BkiPassengerUiModel here. It is
    // built from the current user, role, companies and associates, so the entire UI model is
    // replaced, not just the form list.
    private fun updateITravelSwitched(switchState: Boolean) {
        _uiState.update {
            it.copy(
                uiModel = uiFormMapper.mapUserOnITravelSwitchChange(
                    switchState = switchState,
                    uiModel = it.uiModel,
                    userInfo = it.userInfo,
                    iberiaRole = it.iberiaRole,
                    frequentFlyerCompanies = it.frequentFlyerCompanies,
                    listOfFrequentPassengers = it.listOfFrequentPassengers,
                    arrivalDate = it.screenModel?.arrivalDateForBirthDate
                )
            )
        }
    }

    // Replaces the whole UI model with the mapper's result for the tapped carousel entry.
    // handleLargeFamilyInfoClicked later relies on the isSelected flag of these entries.
    private fun updateCarouselSelection(model: BkiPassengerFormModel) {
        _uiState.update {
            it.copy(
                uiModel = uiFormMapper.onUpdateCarouselSelection(it.uiModel, model)
            )
        }
    }

    // Routing once an order exists. It is reached directly after order creation, or after the user
    // accepts a changed price. An on-hold choice goes to payment. A redemption booking with the
    // REDEMPTION_ANCILLARIES flag off goes straight to the payment screen. Every other case checks
    // ancillaries first.
    private fun onContinueToNextScreen(
        onHoldOption: OnHoldOptionModel?,
        orderRequest: OrderRequest,
        orderModel: OrderModel
    ) {
        if (onHoldOption != null) {
            continueToPayment(onHoldOption, orderRequest, orderModel)
        } else if (uiState.value.screenModel?.isRedemption == true && !remoteAncillariesRedemption) {
            // For example, isRedemption = true with REDEMPTION_ANCILLARIES off skips the ancillary
            // lookup entirely. With the flag on, a redemption booking goes through
            // continueAncillaries like any other booking.
            loadingState(false)
            emitEvent(
                Event.NavigateToPaymentScreen(
                    paymentDataBridge = BkiPassengerNextScreenBuilder.buildPaymentDataBridge(
                        orderModel = orderModel,
                        fareModel = uiState.value.screenModel?.fareModel,
                        userInfo = uiState.value.userInfo,
                        flightInfo = uiState.value.screenModel?.flightInfo,
                        selectedOnHoldOption = onHoldOption,
                        prefixCode = orderRequest.primaryContact.phonePrefix,
                        avios = uiState.value.userInfo?.avios,
                        redemptionSelectedOffer = uiState.value.screenModel?.redemptionSelectedOffer
                    )
                )
            )
            return
        } else {
            continueAncillaries(onHoldOption, orderRequest, orderModel)
        }
    }

    // Fetches ancillaries for the new order's id. On success it goes to ancillaries or to payment.
    // On failure it still goes on to payment, new or legacy depending on NEW_PAYMENT, so a failed
    // ancillary lookup never blocks the booking.
    private fun continueAncillaries(
        onHoldOption: OnHoldOptionModel?,
        orderRequest: OrderRequest,
        orderModel: OrderModel
    ) = viewModelScope.launch {
        getAncillariesAndAncillariesSummaryForBkiUseCase.execute(FlowId(orderModel.order.id))
            .onSuccess { ancillaries ->
                loadingState(false)
                continueAncillariesSuccess(ancillaries, onHoldOption, orderRequest, orderModel)
            }.onFailure {
                loadingState(false)
                if (isFeatureActivated(Features.NEW_PAYMENT)) {
                    continueToPayment(onHoldOption, orderRequest, orderModel)
                } else {
                    goToLegacyPayment(onHoldOption, orderRequest, orderModel)
                }
            }
    }

    // When an ancillary is available and a fare model exists, the ancillaries screen receives
    // everything it needs to reach payment later. If the fare model is missing, no event is sent,
    // and loading is already off. When no ancillary is available, the price breakdown is stored
    // and navigation goes straight to payment.
    private fun continueAncillariesSuccess(
        ancillaries: AncillariesWithSummaryModel,
        onHoldOption: OnHoldOptionModel?,
        orderRequest: OrderRequest,
        orderModel: OrderModel
    ) {
        if (ancillaries.ancillariesModel.isAnyAvailable()) {
            //Go to ancillaries
            val fareModel = uiState.value.screenModel?.fareModel ?: return
            emitEvent(
                Event.NavigateToAncillaries(
                    ancillariesData = AncillariesData.FromBooking(
                        ancillariesModel = ancillaries.ancillariesModel,
                        ancillariesSummaryModel = ancillaries.ancillariesSummaryModel,
                        fareModel = fareModel,
                        price = orderModel.order.price,
                        orderModel = orderModel,
                        redemptionOption = uiState.value.screenModel?.redemptionSelectedOffer
                    )
                )
            )
        } else {
            // Saved under PriceBreakDown before the event is emitted, so the value is already in
            // place when the payment screen reads it.
            parameterService.saveValue(
                NavArgsKeys.PriceBreakDown.key,
                BasicPriceBreakdownProvider().apply {
                    priceBreakDownUiModel = uiState.value.priceBreakDownUiModel
                }
            )

            emitEvent(
                Event.NavigateToPaymentScreen(
                    onHoldNotificationModel = NotificationModelMapper.mapNotificationModelFromOrder(
                        orderModel,
                        onHoldOption
                    ),
                    paymentDataBridge = BkiPassengerNextScreenBuilder.buildPaymentDataBridge(
                        orderModel = orderModel,
                        fareModel = uiState.value.screenModel?.fareModel,
                        userInfo = uiState.value.userInfo,
                        flightInfo = uiState.value.screenModel?.flightInfo,
                        selectedOnHoldOption = onHoldOption,
                        prefixCode = orderRequest.primaryContact.phonePrefix,
                        avios = uiState.value.userInfo?.avios,
                        redemptionSelectedOffer = uiState.value.screenModel?.redemptionSelectedOffer
                    )
                )
            )
        }
    }

    // Returns the outer Job. With NEW_PAYMENT on, it starts tryToNewPayment in a further
    // coroutine; otherwise it goes to the legacy screen.
    private fun continueToPayment(
        onHoldOption: OnHoldOptionModel?,
        orderRequest: OrderRequest,
        orderModel: OrderModel
    ) = viewModelScope.launch {
        if (isFeatureActivated(Features.NEW_PAYMENT)) {
            viewModelScope.launch {
                tryToNewPayment(onHoldOption, orderModel, orderRequest)
            }
        } else
            goToLegacyPayment(onHoldOption, orderRequest, orderModel)
    }

    // Asks whether the new payment flow is available for this order's country and id. On success
    // it stores PaymentDataInfo and emits ContinueToNewPayment with the key to read it from. On
    // failure it falls back to the legacy payment screen. Loading is switched off after either
    // branch.
    internal suspend fun tryToNewPayment(
        onHoldOption: OnHoldOptionModel?,
        orderModel: OrderModel,
        orderRequest: OrderRequest
    ) {
        checkNewPaymentAvailableAndGetPaymentMethodsUseCase.execute(
            CheckNewPaymentAvailableAndGetPaymentMethodsUseCase.Input(
                orderModel.contextMetadata.country,
                FlowId(orderModel.order.id)
            )
        ).onSuccess { paymentMethods ->
            val firstPassenger = orderModel.passengers.firstOrNull()
            // A missing text value becomes an empty string and a missing currency becomes
            // Currency(), so the object is built even from a partial order. The header runs from
            // the first slice's departure city to the last slice's arrival city. Its last flag is
            // true when there is more than one slice: two slices give true, one gives false.
            parameterService.saveValue(
                NavArgsKeys.PaymentData.key,
                PaymentDataInfo(
                    orderModel.order.id,
                    paymentMethods,
                    onHoldOption,
                    orderModel.order.price.currency ?: Currency(),
                    orderModel.contextMetadata.country,
                    orderModel.order.locator ?: "",
                    ContactInfoForPayment(
                        orderModel.order.primaryContactInfo?.email ?: "",
                        orderModel.order.primaryContactInfo?.phone ?: ""
                    ),
                    PersonalInfoForPayment(
                        firstPassenger?.personalInfo?.firstName ?: "",
                        orderModel.passengers.firstOrNull()?.personalInfo?.firstSurname ?: ""
                    ),
                    false,
                    uiState.value.flightInfoDetails,
                    FlightHeaderUiModel(
                        orderModel.order.slices.firstOrNull()?.departureCityCode ?: "",
                        orderModel.order.slices.lastOrNull()?.arrivalCityCode ?: "",
                        orderModel.order.slices.size > 1
                    )
                )
            )
            // Carries only the key. The payment screen reads the data stored just above.
            emitEvent(Event.ContinueToNewPayment(PaymentNavArgKeys.PAYMENT_DATA))
        }.onFailure {
            goToLegacyPayment(onHoldOption, orderRequest, orderModel)
        }
        loadingState(false)
    }

    // The legacy payment path. It builds a points summary, stores the price breakdown (adjusted
    // when the chosen on-hold option has a price) and emits NavigateToPaymentScreen with a bridge
    // built from the order and the current state.
    private fun goToLegacyPayment(
        onHoldOption: OnHoldOptionModel?,
        orderRequest: OrderRequest,
        orderModel: OrderModel
    ) {
        viewModelScope.launch {
            val fareModel = uiState.value.screenModel?.fareModel
            // The summary is null on failure, and the bridge is then built without it.
            val pointsSummary = buildAndGetPointsSummaryUseCase.execute(
                BuildAndGetPointsSummaryUseCase.Input(orderModel, fareModel = fareModel)
            ).dataOrNull
            // With no fare model nothing is stored under PriceBreakDown, but navigation still
            // happens below.
            if (fareModel != null) {
                // Price of the selected on-hold option, when it has one
                val onHoldPrice = fareModel.onHoldOption
                    ?.firstOrNull { onHoldOption?.onHoldOptionId == it.onHoldOptionId }
                    ?.price?.total
                parameterService.saveValue(
                    NavArgsKeys.PriceBreakDown.key,
                    BasicPriceBreakdownProvider().apply {
                        // When no priced on-hold option matches, the screen's breakdown is stored
                        // unchanged.
                        priceBreakDownUiModel = if (onHoldPrice == null) {
                            uiState.value.priceBreakDownUiModel
                        } else {
                            // The total shows the on-hold price and partialTotal shows the rest of
                            // the order price, both formatted in the fare's currency. For example,
                            // an order total of 300 with an on-hold price of 20 gives total 20 and
                            // partialTotal 280. If the state holds no breakdown, null is stored.
                            uiState.value.priceBreakDownUiModel?.copy(
                                total = CurrencyUtils.getAsString(onHoldPrice, fareModel.currency).asUiText(),
                                partialTotal = CurrencyUtils.getAsString(
                                    orderModel.order.price.total - onHoldPrice,
                                    fareModel.currency
                                ).asUiText()
                            )
                        }
                    }
                )
            }
            // Loading ends only after the coroutine's suspending work is done, just before
            // navigation.
            loadingState(false)
            // isOnHold2Hours is true only when the chosen option's id equals FREE_2_HOURS_ON_HOLD.
            // With no option it is false.
            emitEvent(
                Event.NavigateToPaymentScreen(
                    isOnHold2Hours = onHoldOption?.onHoldOptionId == Constants.Payment.FREE_2_HOURS_ON_HOLD,
                    onHoldNotificationModel = NotificationModelMapper.mapNotificationModelFromOrder(
                        orderModel,
                        onHoldOption
                    ),
                    paymentDataBridge = BkiPassengerNextScreenBuilder.buildPaymentDataBridge(
                        orderModel = orderModel,
                        fareModel = uiState.value.screenModel?.fareModel,
                        userInfo = uiState.value.userInfo,
                        flightInfo = uiState.value.screenModel?.flightInfo,
                        selectedOnHoldOption = onHoldOption,
                        prefixCode = orderRequest.primaryContact.phonePrefix,
                        avios = uiState.value.userInfo?.avios,
                        flightPointsSummary = pointsSummary,
                        redemptionSelectedOffer = uiState.value.screenModel?.redemptionSelectedOffer
                    )
                )
            )
        }
    }

    // Reached when the user rejects a changed price. A null order id does nothing, and no state
    // change or event follows the deletion.
    private fun cancelChangedPrice(orderId: String?) {
        viewModelScope.launch {
            orderId?.let { deleteOrderUseCase.execute(DeleteOrderUseCase.Input(it)) }
        }
    }

    // Finds the selected passenger form, its COMMUNITY_CODE input and the matching required-field
    // option; any missing piece is passed on as null. The large-family info event is emitted only
    // when the mapper returns a format.
    private fun handleLargeFamilyInfoClicked() {
        val uiModel =
            uiState.value.uiModel.formModel.firstOrNull { it.isSelected && it is BkiPassengerFormModel.PassengerUiModel } as? BkiPassengerFormModel.PassengerUiModel
        val inputCommunityCode =
            uiModel?.passengerFormData?.formModel?.getInputModelOf(SecurityFields.COMMUNITY_CODE.fieldName)
        val requiredFieldOption =
            uiModel?.passengerFormData?.securityData?.requiredFieldOption?.firstOrNull { it.field == SecurityFields.COMMUNITY_CODE }
        val communityNumberFormat =
            uiFormMapper.getCommunityNumberFormat(inputCommunityCode, requiredFieldOption)

        communityNumberFormat?.let { emitEvent(Event.ShowLargeFamilyInfoClick(it)) }
    }

    // Re-prices the fare after a login or a partner choice by copying the stored fare request with
    // the partner discount set. When the state has no fare request, the coroutine ends without
    // calling the use case.
    private fun updateFareResultWithPartner(partnerIdentifier: String?) {
        viewModelScope.launch {
            val fareRequest = uiState.value.screenModel?.fareRequest
                ?.copy(partnerDiscount = partnerIdentifier) ?: return@launch
            getFareUseCase.execute(fareRequest)
                .onSuccess { fareResponse ->
                    val fare = FareModel.Fare(fareResponse)
                    // In one update, the new fare and request go into the screen model; the
                    // header, footer price, breakdown and on-hold options are rebuilt from them;
                    // and loading ends. If the state has no screen model, the state is returned
                    // unchanged.
                    _uiState.update { state ->
                        state.screenModel?.copy(fareRequest = fareRequest, fareModel = fare)?.let { screenModel ->
                            analytics.emitAnalyticEvent(
                                AnalyticsEvent.OnUserLogged(fare, screenModel.redemptionSelectedOffer)
                            )
                            val priceBreakDown = uiMapper.createPriceBreakdownUiModel(
                                redemptionOffer = screenModel.redemptionSelectedOffer,
                                fareModel = fare,
                                pointsEarnedForBooking = screenModel.points
                            )
                            state.copy(
                                loading = false,
                                screenModel = screenModel,
                                headerUiModel = uiMapper.createHeaderUiModel(screenModel),
                                priceFooterModel = state.priceFooterModel.copy(price = priceBreakDown.total),
                                priceBreakDownUiModel = priceBreakDown,
                                uiOnHoldOptions = uiMapper.makeOnHoldOptions(screenModel).map { option ->
                                    option.copy(onClick = {
                                        analytics.emitAnalyticEvent(AnalyticsEvent.SendAnalyticsOnOnHoldClicked(option))
                                        emitEvent(Event.HideKeyboard)
                                        screenModel.onHoldOptions?.find { it.onHoldOptionId == option.id }
                                            ?.let { validateInfo(it) }
                                    })
                                }
                            )
                        } ?: state
                    }
                }.onFailure {
                    // onErrorResult also turns loading off.
                    onErrorResult(it)
                }
        }
    }

    // Entry point for Continue and for taps on on-hold options. The optional on-hold option is
    // carried through order creation and decides the payment route.
    private fun validateInfo(onHoldOption: OnHoldOptionModel? = null) {
        // Validates the current UI model. Valid moves on to the order. Invalid shows an alert and
        // stores the UI model returned in the result.
        when (val result = uiValidation.validateFormInput(uiState.value.uiModel)) {
            UiPassengerFormValidationResult.Valid -> {
                // The cart registration runs in its own coroutine and is not awaited, so order
                // creation starts without waiting for it.
                saveShoppingCart()
                onValidationSuccess(onHoldOption)
            }

            is UiPassengerFormValidationResult.Invalid -> {
                emitEvent(
                    Event.ShowAlert(
                        UiAlertModel(
                            UiAlertType.ERROR,
                            message = UiText.StringResource(CommonsR.string.alert_message_some_passenger_invalid)
                        )
                    )
                )
                _uiState.update {
                    it.copy(uiModel = result.model)
                }
            }
        }
    }

    // Registers the customer so an abandoned shopping cart can be notified later
    private fun saveShoppingCart() {
        // Nothing is registered when there is no screen model. A missing offer id or email is sent
        // as an empty string.
        viewModelScope.launch {
            val screenModel = uiState.value.screenModel ?: return@launch
            val responseId = screenModel.responseId
            val offerId = screenModel.fareModel?.offerId ?: ""
            // Suspends until the SDK hands back the device id.
            val deviceId = getDeviceId()
            val email = uiState.value.uiModel.contactInfoUiModel?.formEmail ?: ""
            registerCustomerForAbandonedShoppingCartUseCase.execute(
                AcceptNotificationsRequest(responseId, deviceId, email, offerId)
            )
        }
    }

    // Resolves the Marketing Cloud device id once the SDK is ready
    private suspend fun getDeviceId(): String = suspendCancellableCoroutine { continuation ->
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                continuation.resume(push.registrationManager.deviceId)
            }
        }
    }

    // Loading is switched on before the coroutine starts, so it covers building and sending the
    // order request. The error path and the later routing steps switch it off again.
    private fun onValidationSuccess(onHoldOption: OnHoldOptionModel?) {
        loadingState(true)
        viewModelScope.launch {
            val contactInfo = uiState.value.uiModel.contactInfoUiModel
            val passengers = uiState.value.uiModel.passengersUiModel
            // The order needs contact info. Without it an unknown common error is shown and no
            // request is sent.
            if (contactInfo == null) {
                onErrorResult(IberiaCommonError.CommonError.Unknown)
                return@launch
            }
            // The fourth argument is true only for an on-hold option other than the free two-hour
            // one; no option, or FREE_2_HOURS_ON_HOLD, gives false. A missing response id is sent
            // as an empty string and missing offer items as an empty list.
            val orderRequest = OrderRequest(
                BkiPassengerNextScreenBuilder.buildOrderPassengersInfoRequest(
                    passengers,
                    uiState.value.screenModel?.discountsApplied
                ),
                BkiPassengerNextScreenBuilder.buildPrimaryContactInfoRequest(contactInfo, uiState.value.phoneCodes),
                uiState.value.screenModel?.responseId ?: "",
                onHoldOption != null && onHoldOption.onHoldOptionId != Constants.Payment.FREE_2_HOURS_ON_HOLD,
                uiState.value.screenModel?.redemptionOptionId,
                uiState.value.screenModel?.orderOfferItemRequests ?: emptyList()
            )
            // On success, createOrderUseCaseSuccess runs in a new coroutine launched from the
            // callback. On failure, the error goes to onErrorResult.
            createOrderUseCase.execute(CreateOrderUseCase.Input(orderRequest))
                .onSuccess { order ->
                    viewModelScope.launch { createOrderUseCaseSuccess(onHoldOption, order, orderRequest, passengers) }
                }.onFailure {
                    onErrorResult(it)
                }
        }
    }

    // Post-order work runs in a fixed order: analytics, then the optional permission update, then
    // caching of the entered data, and finally either the changed-price warning or the normal
    // route onward.
    private suspend fun createOrderUseCaseSuccess(
        onHoldOption: OnHoldOptionModel?,
        orderResult: OrderModel,
        orderRequest: OrderRequest,
        passengersModel: List<BkiPassengerFormModel.PassengerUiModel>
    ) {
        // The last argument is true when any passenger form had its iTravelSwitch set to true.
        analytics.emitAnalyticEvent(
            AnalyticsEvent.OnOrderResponse(
                orderResult,
                uiState.value.userInfo,
                uiState.value.iberiaRole,
                passengersModel.any { it.iTravelSwitch == true }
            )
        )
        // When the contact form's newsletter switch is on, both the commercial campaign and the
        // survey permissions are granted. Nothing is revoked when the switch is off.
        if (uiState.value.uiModel.contactInfoUiModel?.newsletterEnable == true) {
            updateMarketingPermissionsUseCase.execute(
                UpdateMarketingPermissionsUseCase.Input(
                    listOf(
                        MarketingPermissionModel(true, MktPermissionType.COMMERCIAL_CAMPAIGN),
                        MarketingPermissionModel(true, MktPermissionType.SURVEYS)
                    )
                )
            )
        }
        val userInfo = uiState.value.userInfo
        // Guests, and logged-in users for whom hasRequiredNames is false, get their entered
        // passengers, frequent flyer numbers and contact cached. loadData reads this back as
        // cacheUserData on the next visit.
        if (userInfo == null || !userInfo.hasRequiredNames()) {
            // Passengers whose securityDataCompleted is null are left out of the cache.
            val passengersSecurityData = passengersModel.mapNotNull {
                it.passengerFormData.securityDataCompleted
            }
            // Only passengers with frequent flyer info are included, keyed by passengerId. The
            // company is matched by IATA code against the stored companies and is null when none
            // matches. If a passengerId repeats, toMap keeps the last entry.
            val frequentFlyers = orderRequest.passengers.mapNotNull { passenger ->
                passenger.ffInfo?.let { ffInfo ->
                    passenger.passengerId to PassengerFrequentFlyerModel(
                        uiState.value.frequentFlyerCompanies?.firstOrNull { it.iataCompanyCode == ffInfo.company },
                        ffInfo.number
                    )
                }
            }.toMap()
            saveFilledUserInfoUseCase.execute(
                SaveFilledUserInfoUseCase.Input(
                    null,
                    CachedFilledUserData(
                        passengersSecurityData,
                        frequentFlyers,
                        InfoContact(
                            orderRequest.primaryContact.email,
                            orderRequest.primaryContact.phonePrefix,
                            orderRequest.primaryContact.phone
                        )
                    )
                )
            )
        }
        // A changed-price warning pauses the flow. Loading stops and the alert is shown with the
        // order attached. OnAcceptChangedPrice then resumes routing, and OnCancelChangedPrice
        // deletes the order.
        val changedPriceWarning = orderResult.changedPriceWarning
        if (changedPriceWarning != null) {
            loadingState(false)
            emitEvent(
                Event.ShowWarningBeforeContinue(
                    UiAlertModel(
                        UiAlertType.BKI_WARNING,
                        message = UiText.DynamicString(changedPriceWarning.msg)
                    ),
                    onHoldOption,
                    orderRequest,
                    orderResult
                )
            )
        } else {
            onContinueToNextScreen(onHoldOption, orderRequest, orderResult)
        }
    }

    // Ends loading first. SessionExpired gets its own alert with a title and message and nothing
    // else. Any other error shows its message with an empty title; when the message is null,
    // ShowAlert carries a null model.
    private fun onErrorResult(error: IberiaError) {
        loadingState(false)
        if (error is IberiaCommonError.CommonError.SessionExpired) {
            emitEvent(
                Event.ShowAlert(
                    UiAlertModel(
                        UiAlertType.EXPIRED_SESSION,
                        UiText.StringResource(CommonsR.string.alert_title_info),
                        UiText.StringResource(CommonsR.string.alert_message_expired_session)
                    )
                )
            )
            return
        }
        val alert = error.message?.let {
            UiAlertModel(title = UiText.Empty, message = it.asUiText())
        }
        emitEvent(Event.ShowAlert(alert))
    }
    //endregion

    //region On Action & On event
    fun onAction(action: BkiPassengerAction) {
        // Single entry point for screen actions. Most branches update the state or emit an event
        // right away, while login, partner choice, continue and the changed-price answers start
        // coroutines.
        when (action) {
            BkiPassengerAction.ShowFlightInfoClick -> emitEvent(Event.ShowFlightInfoClick)
            BkiPassengerAction.OnUserLoggedIn -> handleUserLoggedIn()
            is BkiPassengerAction.OnUpdateCarouselSelection -> updateCarouselSelection(action.model)
            is BkiPassengerAction.ITravelSwitched -> updateITravelSwitched(action.switchState)
            is BkiPassengerAction.OnUpdateData -> updateData(action.model)
            is BkiPassengerAction.FrequentFlyerClicked -> emitEvent(
                Event.ShowFrequentFlyersSelection(
                    action.uiModel
                )
            )

            is BkiPassengerAction.OnFrequentFlyerSelected -> updateFrequentFlyerSelected(
                action.selection,
                action.previousSelection
            )

            // Flips newsletterEnable on the contact entry only; every other entry is returned
            // unchanged. createOrderUseCaseSuccess later reads the flag through contactInfoUiModel
            // to decide on granting marketing permissions.
            BkiPassengerAction.NewsletterSwitched -> _uiState.update {
                it.copy(
                    uiModel = it.uiModel.copy(
                        formModel = it.uiModel.formModel.map { model ->
                            when (model) {
                                is BkiPassengerFormModel.ContactInfoUiModel -> model.copy(
                                    newsletterEnable = !model.newsletterEnable
                                )

                                else -> model
                            }
                        }
                    )
                )
            }

            // Continue starts without an on-hold option. Taps on on-hold options call validateInfo
            // with their own option instead.
            BkiPassengerAction.OnContinueClicked -> validateInfo()
            is BkiPassengerAction.OnLargeFamilyInfoClicked -> handleLargeFamilyInfoClicked()
            is BkiPassengerAction.OnPartnerSelected -> {
                // Loading is switched back on here because handleUserLoggedIn turned it off before
                // showing the partner sheet.
                loadingState(true)
                updateFareResultWithPartner(action.partnerSelected)
            }

            is BkiPassengerAction.OnCancelChangedPrice -> cancelChangedPrice(action.orderId)
            is BkiPassengerAction.OnAcceptChangedPrice -> {
                // Accepting the changed price reuses the order that already exists, so validation
                // and order creation are not repeated.
                loadingState(true)
                onContinueToNextScreen(action.onHoldOption, action.orderRequest, action.orderModel)
            }

        }
    }

    // One-shot events the screen collects from event. emitEvent sends each one in its own
    // coroutine.
    sealed interface Event {
        /**
         * The model is null when an error arrives without a message.
         */
        data class ShowAlert(val uiModel: UiAlertModel?) : Event
        /**
         * Sent only when the logged-in user has more than one partner.
         */
        data class ShowPartnersBottomSheet(val partners: List<PartnerDomainModel>) : Event
        /**
         * Sent by loadData when no screen model was passed in.
         */
        data object GoBack : Event
        data object ShowFlightInfoClick : Event
        data object HideKeyboard : Event
        /**
         * Opens the frequent flyer picker for the tapped passenger. The choice comes back as
         * OnFrequentFlyerSelected.
         */
        data class ShowFrequentFlyersSelection(val uiModel: FrequentPassengerUiModel) : Event
        data class ShowLargeFamilyInfoClick(val communityNumberFormat: CommunityNumberFormat) :
            Event

        /**
         * Carries only the key. The payment data itself is stored under NavArgsKeys.PaymentData
         * before this event is sent.
         */
        data class ContinueToNewPayment(val infoKey: PaymentNavArgKeys) : Event
        /**
         * Holds the created order and its request, so the accept action can continue routing
         * without rebuilding them.
         */
        data class ShowWarningBeforeContinue(
            val uiModel: UiAlertModel?,
            val onHoldOption: OnHoldOptionModel?,
            val orderRequest: OrderRequest,
            val orderModel: OrderModel
        ) : Event

        /**
         * Used by the legacy route, the no-ancillary route and the redemption shortcut. By default
         * isOnHold2Hours is false and the notification model is null; the redemption shortcut
         * relies on these defaults.
         */
        data class NavigateToPaymentScreen(
            val isOnHold2Hours: Boolean = false,
            val onHoldNotificationModel: OnHoldNotificationModel? = null,
            val paymentDataBridge: PaymentDataBridge,

            ) : Event

        /**
         * Sent only when at least one ancillary is available and a fare model exists.
         */
        data class NavigateToAncillaries(val ancillariesData: AncillariesData) : Event
    }

    // Whole-screen state. loading starts true, and stays true until updateInitialState fills the
    // state in. Lists default to empty and optional models to null.
    data class State(
        val loading: Boolean = true,
        val screenModel: BkiPassengerScreenModel? = null,
        val savedFilledUserInfo: CachedFilledUserData? = null,
        val headerUiModel: BkiPassengerHeaderUiModel = BkiPassengerHeaderUiModel(Pair("", ""), false, null),
        val flightInfoDetails: FlightInfoUiModel? = null,
        val priceFooterModel: PriceFooterModel = PriceFooterModel(price = UiText.Empty),
        val priceBreakDownUiModel: PriceBreakDownUiModel? = null,
        val uiModel: BkiPassengerUiModel = BkiPassengerUiModel(),
        val uiOnHoldOptions: List<UiOnHoldOption> = emptyList(),
        val pointsEarnedForBooking: PointsEarnedForBooking? = null,
        val countries: List<Country> = emptyList(),
        val phoneCodes: List<PhoneCode> = emptyList(),
        val userInfo: User? = null,
        val iberiaRole: UserRole? = null,
        val frequentFlyerCompanies: List<FrequentFlyerModel>? = null,
        val listOfFrequentPassengers: List<AssociatesModel.AssociateModel> = listOf(),
        val residentWarning: UiText? = null
    )

    //endregion

    internal fun loadingState(value: Boolean) {
        /**
         * Internal rather than private, so the flag can be set from elsewhere in the module. Only
         * loading changes.
         */
        _uiState.update {
            it.copy(loading = value)
        }
    }

    // Launching a coroutine per event lets non-suspending callers, including the on-hold click
    // lambdas, emit events.
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    //region Test Only
    internal fun setUiStateTesting(uiState: State) {
        // Replaces the whole state in one step without going through loadData.
        _uiState.update { uiState }
    }
    //endregion
}
