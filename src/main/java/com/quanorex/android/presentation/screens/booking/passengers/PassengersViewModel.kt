/*
 * Drives the passenger-details step of a booking: it collects passenger and contact data,
 * validates it, creates the order and hands off to the ancillaries or payment step. Inputs arrive
 * as navigation arguments read from ParameterService, and the init block turns them into one
 * State, combining them with a cached guest form, the market preference and the user role. Screen
 * callbacks rebuild specs and field entries through PassengersCalculations and push a new State.
 * validateInfo creates the order and caches its payment bridge, and onGoToNextScreen then reads
 * that cache. One-shot navigation and alert events go out through a SharedFlow.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.analytics.AnalyticsParameters
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.PricePrePax
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.common.entities.user.InfoContact
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.domain.entities.user.UserRole
import com.quanorex.android.domain.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.useCases.ancillary.GetAncillaryUseCase
import com.quanorex.android.domain.useCases.associate.GetAssociatesUseCase
import com.quanorex.android.domain.useCases.availability.GetFareUseCase
import com.quanorex.android.domain.useCases.customer.GetCustomerIdentifiersUseCase
import com.quanorex.android.domain.useCases.order.CreateOrderUseCase
import com.quanorex.android.domain.useCases.payment.GetPaymentMethodsUseCase
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.useCases.preferences.SetMarketingPreferenceUseCase
import com.quanorex.android.domain.useCases.user.GetDiscountsUseCase
import com.quanorex.android.domain.useCases.user.GetFilledUserInfoUseCase
import com.quanorex.android.domain.useCases.user.GetMemberIdUseCase
import com.quanorex.android.domain.useCases.user.GetUserIberiaRoleUseCase
import com.quanorex.android.domain.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.useCases.user.SaveFilledUserInfoUseCase
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.infocontact.InfoContactBlock
import com.quanorex.android.presentation.navigation.NavArg
import com.quanorex.android.presentation.screens.booking.helper.BookingFlowConnector
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "TooGenericExceptionCaught", "LargeClass", "CyclomaticComplexMethod")
class PassengersViewModel @Inject constructor(
    private val passengersCalculations: PassengersCalculations = PassengersCalculations(),
    private val parameterService: ParameterService,
    private val validationUtils: ValidationUtils,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val setMarketingPreferenceUseCase: SetMarketingPreferenceUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val getAncillaryUseCase: GetAncillaryUseCase,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val getPaymentMethodUseCase: GetPaymentMethodsUseCase,
    private val getCustomerIdentifiersUseCase: GetCustomerIdentifiersUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserIberiaRoleUseCase: GetUserIberiaRoleUseCase,
    private val connector: BookingFlowConnector,
    private val getFareUseCase: GetFareUseCase,
    private val getFilledUserInfoUseCase: GetFilledUserInfoUseCase,
    private val saveFilledUserInfoUseCase: SaveFilledUserInfoUseCase,
    private val getDiscountsUseCase: GetDiscountsUseCase,
    private val getMemberIdUseCase: GetMemberIdUseCase,
    private val getAssociatesUseCase: GetAssociatesUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val localizationUtils: LocalizationUtils,
) : ViewModel() {

    // Set only after an order is created successfully. It holds the created order, the payment
    // bridge built from it, and the raw onHold flag that onGoToNextScreen uses to choose the next
    // screen. Until then it stays null, and onGoToNextScreen does nothing.
    private var cachePaymentDataBridgeNextScreen: Triple<OrderModel, PaymentDataBridge, Boolean>? = null
    // Loaded in init and again in getUserInfo. A non-null role that is not IB-zero is what turns
    // iDoTravelEnable on.
    private var iberiaRole: UserRole? = null
    // Cached form data from an earlier guest booking. validateInfo writes it only when nobody is
    // logged in, and init reads it back to prefill the contact data and the passengers.
    private var savedFilledUserInfo: CachedFilledUserInfo? = null
    // Market code from the booking preference. It is passed to every validation and field-entry
    // build, and onGoToNextScreen falls back to the literal "ES" when it is null.
    private var selectedMarket: String? = null
    // Each navigation argument is read by key and cast. A missing value yields null, and the code
    // below treats that as an empty list or as no model.
    private val userInfo = parameterService.getValue(NavArg.UserInfo.key) as User?
    private var passengersScreenModel = parameterService.getValue(NavArg.PassengersModel.key) as PassengersScreenModel?
    private val associates = parameterService.getValue(NavArg.Associates.key) as AssociatesModel?
    private val passengersSecurityInfo = parameterService.getValue(NavArg.PassengersSecurityInfo.key) as List<PassengerSecurityInfoSpec>?
    private val countries = parameterService.getValue(NavArg.Countries.key) as List<Country>?
    private val phoneCodes = parameterService.getValue(NavArg.PhoneCodes.key) as List<PhoneCode>?
    private val frequentFlyerCompanies = parameterService.getValue(NavArg.FrequentFlyerCompanies.key) as List<FrequentFlyerModel>?
    private val selectedOfferId = parameterService.getValue(NavArg.ID.key) as String? ?: ""

    // Kept as a var because updateFareResultWithPartner replaces it. onGoToNextScreen dereferences
    // it with !!, so it must be non-null before a non-redemption order moves on to ancillaries.
    private var fareResponse = parameterService.getValue(NavArg.FareResponse.key) as FareResponseModel?

    companion object {
        // Push-registration tag that validateInfo adds when the newsletter switch is on and
        // removes when it is off.
        private const val MARKETING_TAG = "marketing_allowed"
    }

    // Starts with only the user filled in. Everything else stays at its default until the
    // coroutine in init finishes its three loads.
    private val _state = MutableStateFlow(State(userInfo = userInfo))
    val state: StateFlow<State> = _state.asStateFlow()

    // No replay and no buffer is configured, so an event emitted while nothing is collecting is
    // dropped.
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    init {
        // Analytics fire right away, before any data has loaded. The screen name is one of two
        // strings, chosen by whether a logged-in user was passed in.
        ibAnalyticsManager.sendFareInfo(fareResponse)
        ibAnalyticsManager.sendView(
            flowName = IBAnalyticsManagerInterface.FlowViews.BOOKING,
            screenName = if (userInfo != null) "pasajeros logado" else "pasajeros no logado",
        )
        // The three loads run one after another and must all finish before the state update below.
        // The contact data, the IB-zero flag passed to fillLoggedUserInfoSpec and the market used
        // for field entries all depend on them.
        viewModelScope.launch {
            savedFilledUserInfo = getFilledUserInfoUseCase.execute(Unit).getDataOrNull()
            selectedMarket = getBookingMarketPreferenceUseCase().getOrNull()?.marketCode
            iberiaRole = getUserIberiaRoleUseCase.execute(Unit).getDataOrNull()
        _state.update {
            // A logged-in user's profile email and prefix are used as they are. The phone number
            // first goes through validatePhoneNumber together with the prefix, and absent values
            // become empty strings.
            val infoContact = if (userInfo != null) {
                InfoContact(
                    email = userInfo.contactEmail.orEmpty(),
                    prefixPhoneCode = userInfo.phonePrefix.orEmpty(),
                    phoneNumber = passengersCalculations.validatePhoneNumber(userInfo.phonePrefix, userInfo.phoneNum).orEmpty(),
                )
            } else {
                // A guest gets the contact data cached from an earlier guest booking, or a blank
                // InfoContact when nothing is cached.
                savedFilledUserInfo?.contactInfo ?: InfoContact()
            }
            // The contact entries are built with validation display off (false), so nothing is
            // marked as an error on first load.
            val contactInfoFieldEntries = passengersCalculations.createContactInfoFieldEntry(infoContact, false, validationUtils, localizationUtils, phoneCodes)
            // One flag per passenger, index-aligned with passengersSecurityInfoSpecs. Later code
            // reads and writes it by the same index.
            val validationStatus = arrayListOf<Boolean>()
            // Only index 0 can start with its flag true, and only when there is a logged-in user
            // or a cached passenger list. For example, for three passengers with a logged user the
            // flags are [true, false, false], and for a guest with no cache they are all false.
            val passengersSecurityInfoSpecs = passengersSecurityInfo?.mapIndexed { index: Int, info: PassengerSecurityInfoSpec ->
                val canDeleteAll = index == 0 && (userInfo != null || !savedFilledUserInfo?.passengerList.isNullOrEmpty())
                validationStatus.add(canDeleteAll)
                // The first passenger is prefilled from the logged user's profile together with
                // the screen's discounts. An unknown role counts as not IB-zero.
                if (index == 0 && userInfo != null) {
                    passengersCalculations.fillLoggedUserInfoSpec(
                        user = userInfo,
                        isIbZero = iberiaRole?.isIBZero ?: false,
                        infoSpec = info,
                        discountsDataModel = passengersScreenModel?.discountsDataModel,
                        discountsApplied = passengersScreenModel?.discountsApplied,
                        ffCompanies = frequentFlyerCompanies,
                    )
                } else {
                    // Every other passenger is filled from the cached guest data when that cache
                    // has passengers. This includes passengers after the first even when a user is
                    // logged in. Otherwise the spec is kept as it came in.
                    if (!savedFilledUserInfo?.passengerList.isNullOrEmpty()) {
                        passengersCalculations.fillCacheInfoSpec(info, savedFilledUserInfo)
                    } else {
                        info
                    }
                }
            }.orEmpty()
            // iDoTravelEnable needs a loaded role that is not IB-zero. Associates start with no
            // passenger assigned, shown by a null in the pair's second slot.
            it.copy(
                model = passengersScreenModel,
                userInfo = userInfo,
                iDoTravelEnable = iberiaRole != null && !iberiaRole!!.isIBZero,
                infoContact = infoContact,
                associates = associates?.associates?.map { model -> model to null } ?: arrayListOf(),
                pointsEarnedForBooking = passengersScreenModel?.priceBreakDownModel?.priceBreakDownBookingModel?.pointsEarnedForBooking,
                passengersSecurityInfo = passengersSecurityInfoSpecs,
                passengersValidationsStatus = validationStatus,
                contactDataCompleted = passengersCalculations.validateContactInfo(validateContactInfo = contactInfoFieldEntries),
                fieldEntries = passengersCalculations.createFieldEntry(
                    passengersSecurityInfo = passengersSecurityInfoSpecs,
                    validationStatus = validationStatus,
                    validationUtils = validationUtils,
                    localizationUtils = localizationUtils,
                    selectedMarket = selectedMarket,
                    ffCompanies = frequentFlyerCompanies,
                ),
                countries = countries.orEmpty(),
                phoneCodes = phoneCodes.orEmpty(),
                frequentFlyerCompanies = frequentFlyerCompanies.orEmpty(),
                contactInfoFieldEntries = contactInfoFieldEntries,
            )
        }
        }
    }

    // Links an associate to a passenger, or unlinks it when associateIdentifier is null. The
    // associate is looked up by identifier first, then by the passenger it is already linked to.
    // The passenger's spec is then refilled from the associate's person data, or cleared.
    fun selectedFrequentPassenger(passengerId: String, associateIdentifier: String?) {
        // With a null identifier the first search finds nothing unless an associate itself has a
        // null identifier. The fallback then finds whichever associate currently holds this
        // passenger.
        val selectedAssociate = _state.value.associates.find { it.first.associateIdentifier == associateIdentifier } ?: _state.value.associates.find { it.second == passengerId }
        // When nothing is found, associateSelected is null. The associates list is left unchanged,
        // and the spec below has its name, surname, title and birth dates set to null.
        val associateSelected = selectedAssociate?.let { associate ->
            associate.copy(second = if (associateIdentifier != null) passengerId else null)
                .also { associateSelected ->
                    _state.update {
                        // The found associate's entry is replaced, and any other associate
                        // pointing at the same passenger is released, so each passenger ends up
                        // with at most one associate. For example, [(A,null),(B,"p1")] becomes
                        // [(A,"p1"),(B,null)] when A is selected for p1.
                        it.copy(associates = it.associates.mapIndexed { index, pair ->
                            when (it.associates.indexOf(associate)) {
                                index -> associateSelected
                                else -> if (pair.second == passengerId) pair.copy(second = null) else pair
                            }
                        })
                    }
                }
        }

        // The spec is taken from the list that arrived as a navigation argument, not from state.
        // The copy therefore starts from the original spec for this passenger id.
        passengersSecurityInfo?.first { it.passengerId == passengerId }?.let { spec ->
            val updatedSpec = spec.copy(
                name = spec.name.copy(
                    value = if (associateIdentifier != null) {
                        // The name comes from the associate's person name. The surname uses
                        // getFullSurname, and title and date of birth come from the same person
                        // record.
                        associateSelected?.first?.person?.personName?.firstName
                    } else {
                        null
                    },
                ),
                surname = spec.surname.copy(
                    value = if (associateIdentifier != null) {
                        associateSelected?.first?.person?.personName?.getFullSurname()
                    } else {
                        null
                    },
                ),
                title = spec.title.copy(
                    value = if (associateIdentifier != null) {
                        associateSelected?.first?.person?.personName?.title
                    } else {
                        null
                    },
                ),
                birthDate = spec.birthDate.copy(
                    value = if (associateIdentifier != null) {
                        associateSelected?.first?.person?.dateOfBirth
                    } else {
                        null
                    },
                ),
                mandatoryDocument = spec.mandatoryDocument?.copy(
                    birthDate = spec.mandatoryDocument!!.birthDate.copy(
                        if (associateIdentifier != null) {
                            associateSelected?.first?.person?.dateOfBirth
                        } else {
                            null
                        },
                    ),
                ),
            )
            // When no associate is selected, or both identifiers are null, frequentFlyerInfo
            // becomes null. The else branch is reached only with a non-null associate, which is
            // why the !! below holds.
            updatedSpec.frequentFlyerInfo = if (associateIdentifier == null || (associateSelected?.first?.programmeIdentifier.isNullOrEmpty() && associateSelected?.first?.memberIdentifier.isNullOrEmpty())) {
                null
            } else {
                PassengerFrequentFlyerModel(
                    frequentFlyerCompanies?.find { it.iataCompanyCode == associateSelected?.first?.programmeIdentifier },
                    associateSelected!!.first.memberIdentifier,
                )
            }
            // The passenger's validation flag is set to whether every mandatory field of the new
            // spec is complete and valid. A fully filled associate therefore shows up as already
            // validated.
            updatePassengerInfo(passengerId, updatedSpec, updatedSpec.isAllMandatoryCompletedAndValid())
        }
    }

    // Only unlinks the associate currently assigned to this passenger. The passenger's spec is
    // left as it is, and nothing happens if no associate holds the passenger.
    fun deselectFrequentPassenger(passengerId: String) {
        val selectedAssociate = _state.value.associates.find { it.second == passengerId }
        selectedAssociate?.let { associate ->
            _state.update {
                it.copy(associates = it.associates.mapIndexed { index, pair: Pair<AssociatesModel.AssociateModel, String?> ->
                    when {
                        // The match is by index of the found pair, so only that one entry has its
                        // passenger cleared.
                        it.associates.indexOf(associate) == index -> associate.copy(second = null)
                        else -> pair
                    }
                })
            }
        }
    }

    // Fills the given passenger from the user currently in state, whatever the passenger's
    // position, then sets that passenger's validation flag to true.
    fun onSelectIDoTravel(passenger: PassengerSecurityInfoSpec) {
        val passengerId = passenger.passengerId
        val userModel = _state.value.userInfo

        updatePassengerInfo(
            passengerId,
            passengersCalculations.fillLoggedUserInfoSpec(
                user = userModel,
                infoSpec = passenger,
                discountsDataModel = passengersScreenModel?.discountsDataModel,
                discountsApplied = passengersScreenModel?.discountsApplied,
                ffCompanies = frequentFlyerCompanies,
            ),
            true,
        )
    }

    // Clears the passenger's data but passes the applied discounts from the screen model so they
    // can be kept. The passenger's flag is set to false.
    fun onCleanPassengerInfo(passenger: PassengerSecurityInfoSpec) {
        val passengerId = passenger.passengerId
        val cleanedPassenger = passengersCalculations.cleanPassengerInfo(passenger, discountsApplied = _state.value.model?.discountsApplied)
        updatePassengerInfo(passengerId, cleanedPassenger, false)
    }

    // Central update for a single passenger, used by the associate, I-do-travel and clean actions.
    // A null checkValidations leaves the passenger's flag as it is, while true or false overwrites
    // it.
    fun updatePassengerInfo(id: String, infoSpec: PassengerSecurityInfoSpec, checkValidations: Boolean?) {
        _state.update {
            val updatedSecurityInfo = it.passengersSecurityInfo.mapIndexed { index, spec ->
                if (spec.passengerId == id) {
                    if (checkValidations != null) {
                        // The flag is written by the same index as the spec, which relies on
                        // passengersValidationsStatus being index-aligned with
                        // passengersSecurityInfo.
                        it.passengersValidationsStatus[index] = checkValidations
                    }
                    // The incoming spec is run through confirmIsValidInfoSpec with the current
                    // market before it is stored, not stored as passed in.
                    passengersCalculations.confirmIsValidInfoSpec(infoSpec, validationUtils, selectedMarket)
                } else {
                    spec
                }
            }
            // The field entries are rebuilt for all passengers, not just the edited one, so the UI
            // rows always match the spec list and the flags.
            it.copy(
                passengersSecurityInfo = updatedSecurityInfo,
                fieldEntries = passengersCalculations.createFieldEntry(
                    passengersSecurityInfo = updatedSecurityInfo,
                    validationStatus = it.passengersValidationsStatus,
                    validationUtils = validationUtils,
                    localizationUtils = localizationUtils,
                    selectedMarket = selectedMarket,
                    ffCompanies = frequentFlyerCompanies,
                ),
            )
        }
    }

    // Applies one edited contact field to both the guest InfoContact and, when logged in, the user
    // copy held in state. It then rebuilds the contact entries.
    fun onUpdateContactInfo(infoContactBlock: InfoContactBlock, value: String) {
        _state.update { screenState ->
            val infoContact = screenState.infoContact.run {
                when (infoContactBlock) {
                    InfoContactBlock.EMAIL -> copy(email = value)
                    InfoContactBlock.CONTACT_PHONE_PREFIX -> {
                        // The picker passes a phone-code code. The stored prefix is the trimmed
                        // text after the first "/" in that code's description, so "name / prefix"
                        // keeps "prefix". A description without "/", or an unknown code, gives an
                        // empty string.
                        val phoneCodeSelected = screenState.phoneCodes.find { it.code == value }
                        val phonePrefix = phoneCodeSelected?.description?.split("/")?.getOrNull(1)?.trim().orEmpty()
                        copy(prefixPhoneCode = phonePrefix)
                    }
                    InfoContactBlock.CONTACT_PHONE -> copy(phoneNumber = value)
                }
            }
            // Null when nobody is logged in, so userInfo in state stays null for guests.
            val contactLoggedIn = screenState.userInfo?.run {
                when (infoContactBlock) {
                    InfoContactBlock.EMAIL -> copy(contactEmail = value)
                    InfoContactBlock.CONTACT_PHONE_PREFIX -> {
                        val phoneCodeSelected = screenState.phoneCodes.find { it.code == value }
                        val phonePrefix = phoneCodeSelected?.description?.split("/")?.getOrNull(1)?.trim().orEmpty()
                        copy(phonePrefix = phonePrefix)
                    }
                    InfoContactBlock.CONTACT_PHONE -> copy(phoneNum = value)
                }
            }
            // Rebuilt with validation display off, so typing does not show errors until
            // validateInfo runs.
            val userContactInfo = passengersCalculations.createContactInfoFieldEntry(infoContact, false, validationUtils, localizationUtils, phoneCodes)
            // Here contactDataCompleted only checks that every contact entry's value is non-empty.
            // The init block and getUserInfo use validateContactInfo instead.
            screenState.copy(
                userInfo = contactLoggedIn,
                infoContact = infoContact,
                contactDataCompleted = userContactInfo.map { it.value.value }.all { it.isNotEmpty() },
                contactInfoFieldEntries = userContactInfo,
            )
        }
    }

    // Only stored in state. validateInfo reads it for the push tag, the marketing preference and
    // the payment bridge.
    fun onNewsletterSwitched(value: Boolean) {
        _state.update {
            it.copy(newsletter = value)
        }
    }

    // Runs when the user submits. It checks every passenger and the contact block, then either
    // creates the order or shows the errors. onHoldIndex picks one of the model's on-hold options,
    // and onHold asks for a held order.
    fun validateInfo(onHold: Boolean = false, onHoldIndex: Int? = null) {
        val passengersSecurityInfo = _state.value.passengersSecurityInfo
        // Every flag is forced to true for this check, so entries are built as validated for all
        // passengers. These new flags are not written back to state.
        val newValidationStatus = _state.value.passengersValidationsStatus.map { true }.toMutableList()

        val newFieldEntryMap = passengersCalculations.createFieldEntry(
            passengersSecurityInfo = passengersSecurityInfo,
            validationStatus = newValidationStatus,
            validationUtils = validationUtils,
            localizationUtils = localizationUtils,
            selectedMarket = selectedMarket,
            ffCompanies = frequentFlyerCompanies,
        )

        val newContactFieldEntryMap = passengersCalculations.createContactInfoFieldEntry(_state.value.infoContact, true, validationUtils, localizationUtils, phoneCodes)
        // Valid only when every entry in every row passes isValid. An empty passenger list
        // therefore counts as valid.
        val isValid = newFieldEntryMap.all { row -> row.all { it.isValid() } }
        // The contact check runs with validation on. Both results must hold before any network
        // call.
        val contactIsValid = passengersCalculations.validateContactInfo(newContactFieldEntryMap, true)

        if (isValid && contactIsValid) {
            _state.update {
                // Loading stays on until a failure, an ancillaries error or the navigation helpers
                // turn it off.
                it.copy(loading = true)
            }
            // Fire-and-forget. The SDK callback sets or removes the marketing tag and commits it.
            // The preference use case is then called with the same switch value, independently of
            // the order coroutine below.
            viewModelScope.launch {
                // Tags the push registration according to the newsletter choice
                SFMCSdk.requestSdk(object : SFMCSdkReadyListener {
                    override fun ready(sdk: SFMCSdk) {
                        sdk.mp { push ->
                            push.registrationManager.edit().run {
                                if (_state.value.newsletter) addTag(MARKETING_TAG) else removeTag(MARKETING_TAG)
                                commit()
                            }
                        }
                    }
                })
                setMarketingPreferenceUseCase(_state.value.newsletter)
            }
            viewModelScope.launch {
                // Finds the phone code whose description prefix (the text after "/", trimmed)
                // equals the value in the prefix picker entry. That entry must be a
                // FieldPickerEntry and the email and phone entries FieldEntryItem, or these casts
                // throw.
                val selectedCode = _state.value.phoneCodes.firstOrNull { code ->
                    val teléfono = (_state.value.contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE_PREFIX] as FieldPickerEntry<*>).value
                    code.description.split("/").getOrNull(1)?.trim() == teléfono
                }
                // The phone is sent with the selected code's prefix stripped by StringUtils.
                // Without a matching code, the prefix, country code and phone prefix fields are
                // empty or unset.
                val primaryContactInfoRequest = OrderRequest.PrimaryContactInfoRequest(
                    email = (_state.value.contactInfoFieldEntries[InfoContactBlock.EMAIL] as FieldEntryItem).value,
                    phone = StringUtils.cleanPrefixFromString(
                        string = (_state.value.contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE] as FieldEntryItem).value,
                        prefix = selectedCode?.code,
                    ),
                    prefixCountryCode = selectedCode?.countryCode.orEmpty(),
                    phonePrefix = selectedCode?.code.orEmpty(),
                )
                // Only redemption orders send selectedOfferId. A missing model yields empty offer
                // items, an empty response id and no discounts.
                val either = createOrderUseCase.execute(
                    CreateOrderUseCase.Input(
                        passengersSecurityInfo = _state.value.passengersSecurityInfo,
                        primaryContactInfoRequest = primaryContactInfoRequest,
                        offerItems = _state.value.model?.orderOfferItemRequests ?: emptyList(),
                        selectedOfferId = if (_state.value.model?.isRedemption == true) selectedOfferId else null,
                        responseId = _state.value.model?.fareRequest?.responseId.orEmpty(),
                        onHold = onHold,
                        discountsApplied = _state.value.model?.discountsApplied.orEmpty(),
                    ),
                ).apply {
                    if (this is Either.Success) {
                        // The first booking reference of the new order goes into analytics. It is
                        // null when the order has no references.
                        ibAnalyticsManager.addParam(
                            param = AnalyticsParameters.REFERENCE_EP98,
                            value = this.data.order.bookingReferences.firstOrNull()?.reference,
                        )

                        // Only guests get their passengers and contact data cached. That cache is
                        // what init reads back on the next visit.
                        if (userInfo == null) {
                            saveFilledUserInfoUseCase.execute(
                                CachedFilledUserInfo(
                                    passengerList = _state.value.passengersSecurityInfo,
                                    contactInfo = InfoContact(
                                        email = primaryContactInfoRequest.email,
                                        prefixPhoneCode = primaryContactInfoRequest.phonePrefix,
                                        phoneNumber = primaryContactInfoRequest.phone,
                                    ),
                                ),
                            )
                        }
                        // Two booking-flow analytics events are sent under the same id. The second
                        // carries the order's total price as its action.
                        ibAnalyticsManager.sendQuantumEvent(
                            id = 441,
                            action = "",
                            event = IBAnalyticsManagerInterface.QMEvent.ABNSEGMENT,
                            restrictedFlow = IBAnalyticsManagerInterface.FlowViews.BOOKING,
                        )
                        ibAnalyticsManager.sendQuantumEvent(
                            id = 441,
                            action = this.data.order.price.total.toString(),
                            event = IBAnalyticsManagerInterface.QMEvent.CART_VALUE,
                            restrictedFlow = IBAnalyticsManagerInterface.FlowViews.BOOKING,
                        )
                        // An out-of-range or missing index gives no option. The bridge then gets
                        // onHold false even when onHold was requested, while the cached triple
                        // keeps the raw onHold value.
                        val selectedOnHoldOption = if (onHoldIndex != null) _state.value.model?.onHoldOptions?.getOrNull(onHoldIndex) else null
                        cachePaymentDataBridgeNextScreen = Triple(
                            this.data,
                            passengersCalculations.buildPaymentDataBridge(
                                orderResponse = this.data,
                                prefixInfo = selectedCode,
                                onHold = onHold && selectedOnHoldOption != null,
                                phoneNum = (_state.value.contactInfoFieldEntries[InfoContactBlock.CONTACT_PHONE] as FieldEntryItem).value,
                                onHoldOption = selectedOnHoldOption,
                                avios = userInfo?.avios,
                                newsletter = _state.value.newsletter,
                                redemptionSelectedOffer = _state.value.model?.redemptionSelectedOffer,
                                flightInfo = _state.value.model?.flightInfo,
                                priceBreakDownModel = if (!onHold) {
                                    // Ordinary orders pass the screen's price breakdown unchanged.
                                    _state.value.model?.priceBreakDownModel
                                } else {
                                    // For held orders, only totalToShow is replaced with the held
                                    // option's total, formatted with the booking's cash currency.
                                    // If either the breakdown or the option price is missing, no
                                    // breakdown is passed.
                                    val screenStatePriceBreakDownModel = _state.value.model?.priceBreakDownModel
                                    val onHoldPrice = selectedOnHoldOption?.price
                                    if (screenStatePriceBreakDownModel != null && onHoldPrice != null) {
                                        screenStatePriceBreakDownModel.copy(
                                            totalToShow = CurrencyUtils.getAsString(
                                                amount = BigDecimal(onHoldPrice.total.toString()),
                                                currencyCode = screenStatePriceBreakDownModel.priceBreakDownBookingModel?.totalCash?.currencyString.orEmpty(),
                                                currencies = screenStatePriceBreakDownModel.priceBreakDownBookingModel?.contextMetadata?.currencies,
                                            ),
                                        )
                                    } else {
                                        null
                                    }
                                },
                            ),
                            onHold,
                        )
                        // When the order has warnings, the first warning is shown as an
                        // informational alert and navigation does not start here. The cached
                        // triple stays for a later onGoToNextScreen call.
                        if (this.data.warnings.isNotEmpty()) {
                            emitEvent(
                                Event.CustomAlert(
                                    type = CustomAlertType.FYI,
                                    title = "",
                                    msg = this.data.warnings.first().msg,
                                ),
                            )
                        } else {
                            onGoToNextScreen()
                        }
                    }
                    // On failure, loading is switched off and the error is shown as an alert. No
                    // cache is written, so onGoToNextScreen still has nothing to act on.
                    if (this is Either.Failure) {
                        _state.update { state ->
                            state.copy(loading = false)
                        }
                        onErrorResult(error)
                    }
                }
            }
        } else {
            // On invalid input nothing is sent. The validated entries are stored so every error
            // shows up, and MissingInfo is emitted.
            _state.update {
                it.copy(
                    fieldEntries = newFieldEntryMap,
                    contactInfoFieldEntries = newContactFieldEntryMap,
                )
            }
            emitEvent(Event.MissingInfo)
        }
    }

    // Chooses the next step from the cached order. An order that is not held and not a redemption
    // goes through ancillary preparation. A held order, or a redemption, goes straight to payment
    // with the cached bridge.
    fun onGoToNextScreen() {
        viewModelScope.launch {
            cachePaymentDataBridgeNextScreen?.let { orderCacheData ->
                if (!orderCacheData.third) {
                    if (_state.value.model?.isRedemption != true) {
                        // The connector does the ancillary preparation and calls back. On success
                        // the flow moves to the ancillaries screen, and on error only loading is
                        // switched off, without any alert.
                        connector.prepareToAncillaries(
                            orderInfo = orderCacheData.first,
                            fareModel = fareResponse!!,
                            selectedMarket = selectedMarket ?: "ES",
                            onSuccess = { goToAncillariesScreen() },
                            onError = {
                                _state.update { state ->
                                    state.copy(loading = false)
                                }
                            },
                        )
                    } else {
                        goToPaymentScreen(orderCacheData.second)
                    }
                } else {
                    goToPaymentScreen(orderCacheData.second)
                }
            }
        }
    }

    // Turns loading off and then emits the event, so the UI sees the finished state before it
    // navigates.
    internal fun goToAncillariesScreen() {
        _state.update { state ->
            state.copy(loading = false)
        }
        emitEvent(Event.OnGoToAncillaries)
    }

    // Same order as goToAncillariesScreen, but carries the bridge built in validateInfo.
    internal fun goToPaymentScreen(paymentDataBridge: PaymentDataBridge) {
        _state.update { state ->
            state.copy(loading = false)
        }
        emitEvent(Event.OnGoToPaymentScreen(paymentDataBridge))
    }

    // Re-prices the current fare request with a partner discount and rebuilds the screen model
    // from the new fare. It is started from getUserInfo when the user has exactly one partner.
    fun updateFareResultWithPartner(partnerIdentifier: String) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(loading = true)
            }
            // If there is no model or no fare request, the coroutine returns right after loading
            // was switched on.
            val passengersScreenModel = _state.value.model ?: return@launch
            val newFareRequest = passengersScreenModel.fareRequest?.copy(
                partnerDiscount = partnerIdentifier,
            ) ?: return@launch

            val either = getFareUseCase.execute(newFareRequest)
            if (either is Either.Success) {
                val model = either.data
                // Replaces the stored fare, so later ancillary preparation in onGoToNextScreen
                // uses the re-priced fare rather than the one passed in.
                fareResponse = model
                _state.update { screenState ->
                    screenState.copy(
                        loading = false,
                        model = screenState.model?.let { screenModel ->
                            screenModel.copy(
                                fareRequest = newFareRequest,
                                flightInfo = model.offers.flatMap { it.slices }.map {
                                    FlightInfo(
                                        departureDateTime = it.departureDateTime,
                                        arrivalDateTime = it.arrivalDateTime,
                                        departureAirportCode = it.segments.first().departure.airport.code,
                                        arrivalAirportCode = it.segments.last().arrival.airport.code,
                                        stopsNumber = it.stopsNumber,
                                        segments = it.segments,
                                    )
                                },
                                priceBreakDownModel = screenModel.priceBreakDownModel?.let { priceBreakDownModel ->
                                    priceBreakDownModel.copy(
                                        totalToShow = CurrencyUtils.getAsString(
                                            amount = BigDecimal(model.offers.first().price.total.toString()),
                                            currencyCode = model.offers.first().price.currencyString,
                                            currencies = model.contextMetadata.currencies,
                                        ),
                                        priceBreakDownBookingModel = priceBreakDownModel.priceBreakDownBookingModel?.copy(
                                            passengerList = model.passengers.map { it.getPassengerType() },
                                            totalCash = model.offers.first().price,
                                            taxes = model.offers.first().offerItems.map {
                                                // One tax Price per offer item, whose amount is the
                                                // sum of that item's detailed taxes. The remaining
                                                // three amounts are fixed at 0.0.
                                                Price(
                                                    it.detailedTaxes.sumOf { tax -> tax.amount },
                                                    it.price.currency,
                                                    it.price.currencyString,
                                                    0.0,
                                                    0.0,
                                                    0.0,
                                                )
                                            },
                                            detailedTaxes = model.offers.first().offerItems.flatMap { it.detailedTaxes }.groupBy { detailedTax -> detailedTax.code },
                                            pricePerPax = model.offers.first().slices.flatMap { it.detailedPrices }.groupBy { it.passengerIds }.map {
                                                PricePrePax(
                                                    Price(
                                                        it.value.sumOf { fare -> fare.fare },
                                                        null,
                                                        it.value.first().currency,
                                                        it.value.sumOf { fare -> fare.fare },
                                                        0.0,
                                                        0.0,
                                                    ),
                                                    null,
                                                    it.key.first().split("_")[0],
                                                )
                                            },
                                            discounts = model.offers.first().specialDiscountsApplied,
                                            fareFamilyConditions = model.fareFamilyConditions,
                                            contextMetadata = model.contextMetadata,
                                        ),
                                    )
                                },
                                passengers = model.passengers.map { it.getPassengerType() },
                                orderOfferItemRequests = model.offers.flatMap { it.offerItems }.map {
                                    // The order items are rebuilt from every offer's items, so a
                                    // later validateInfo orders the re-priced items.
                                    OrderRequest.OrderOfferItemRequest(
                                        offerItemId = it.offerItemId,
                                        passengerIds = it.passengerIds,
                                    )
                                },
                                onHoldOptions = model.offers.first().onHoldOptions.takeIf { it.isNotEmpty() },
                                discountsApplied = model.offers.first().specialDiscountsApplied,
                            )
                        },
                    )
                }
            }
            // On failure the previous model is kept, and onErrorResult switches loading off and
            // shows the error.
            if (either is Either.Failure) {
                onErrorResult(either.error)
            }
        }
    }

    // Reloads everything that depends on the logged user, in sequence: user, role, discounts, and
    // associates looked up by member id (an empty id when there is none). It then refills the
    // state and marks hasLoggedOn.
    fun getUserInfo() {
        viewModelScope.launch {
            val user = getUserInfoUseCase().getOrNull()
            iberiaRole = getUserIberiaRoleUseCase.execute(Unit).getDataOrNull()
            val partners = user?.partners
            val discounts = getDiscountsUseCase.execute(Unit).getDataOrNull()
            val associates = getAssociatesUseCase.execute(getMemberIdUseCase.execute(Unit).getDataOrNull().orEmpty()).getDataOrNull()
            // The discounts go into the private screen model that later fill calls read. The model
            // held in state is not changed here.
            passengersScreenModel = passengersScreenModel?.copy(
                discountsDataModel = discounts,
            )
            _state.update {
                // The contact data is replaced with the user's profile values. Missing values
                // become empty strings, and a null user clears all three.
                val infoContact = InfoContact(
                    email = user?.contactEmail.orEmpty(),
                    prefixPhoneCode = user?.phonePrefix.orEmpty(),
                    phoneNumber = user?.phoneNum.orEmpty(),
                )
                val userContactInfo = passengersCalculations.createContactInfoFieldEntry(
                    infoContact, false, validationUtils, localizationUtils, phoneCodes,
                )
                val validationStatus = it.passengersValidationsStatus
                // Only the first passenger is refilled from the user, and its flag is set to true.
                // The other passengers keep their current specs and flags.
                val updatedSecurityInfo = it.passengersSecurityInfo.toList().mapIndexed { index: Int, info: PassengerSecurityInfoSpec ->
                    if (index == 0 && user != null) {
                        validationStatus[index] = true
                        passengersCalculations.fillLoggedUserInfoSpec(
                            user = user, isIbZero = iberiaRole?.isIBZero ?: false,
                            infoSpec = info,
                            discountsDataModel = discounts,
                            discountsApplied = passengersScreenModel?.discountsApplied, ffCompanies = frequentFlyerCompanies,
                        )
                    } else {
                        info
                    }
                }
                // The associates list is rebuilt from the fresh lookup with no passenger
                // assignments. This drops any links made before logging in.
                it.copy(
                    hasLoggedOn = true,
                    userInfo = user,
                    iDoTravelEnable = iberiaRole != null && !iberiaRole!!.isIBZero,
                    infoContact = infoContact,
                    associates = associates?.associates?.map { model -> model to null } ?: arrayListOf(),
                    passengersSecurityInfo = updatedSecurityInfo,
                    passengersValidationsStatus = validationStatus,
                    fieldEntries = passengersCalculations.createFieldEntry(
                        passengersSecurityInfo = updatedSecurityInfo,
                        validationStatus = validationStatus,
                        validationUtils = validationUtils,
                        localizationUtils = localizationUtils,
                        selectedMarket = selectedMarket,
                        ffCompanies = frequentFlyerCompanies,
                    ),
                    contactDataCompleted = passengersCalculations.validateContactInfo(validateContactInfo = userContactInfo, checkValidations = true),
                    contactInfoFieldEntries = userContactInfo,
                    partners = partners,
                )
            }
            // An automatic re-price happens only when the user has exactly one partner. With none,
            // or with several, the fare is left as it is.
            if (partners != null) {
                if (partners.size == 1) {
                    updateFareResultWithPartner(partners.first().identifier)
                }
            }
        }
    }

    // emit is a suspending call, so it runs in its own coroutine and callers can stay
    // non-suspending.
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    // Every failure path ends here. Loading is switched off, and a server error message shows its
    // reason while other errors show their message or an empty string, always with an empty title.
    private fun onErrorResult(error: IberiaError) {
        _state.update { it.copy(loading = false) }
        val reason = if (error is IberiaError.CommonError.ServerErrorMessage) {
            error.reason
        } else {
            error.message.orEmpty()
        }
        emitEvent(Event.ErrorCustomAlert("", reason))
    }

    // One-shot UI events. The screen collects them from event, and they are not kept in State.
    sealed class Event {
        object MissingInfo : Event()
        object OnGoToAncillaries : Event()
        data class OnGoToPaymentScreen(val paymentDataBridge: PaymentDataBridge) : Event()
        data class ErrorCustomAlert(val title: String, val msg: String) : Event()
        data class CustomAlert(
            val type: CustomAlertType,
            val title: String,
            val msg: String,
        ) : Event()
    }

    // Whole screen state, replaced via copy on every change.
    data class State(
        val hasLoggedOn: Boolean = false,
        val loading: Boolean = false,
        val newsletter: Boolean = false,
        val model: PassengersScreenModel? = null,
        val userInfo: User? = null,
        val iDoTravelEnable: Boolean = false,
        val infoContact: InfoContact = InfoContact(),
        val associates: List<Pair<AssociatesModel.AssociateModel, String?>> = arrayListOf<Pair<AssociatesModel.AssociateModel, String?>>(),
        val pointsEarnedForBooking: PointsEarnedForBooking? = null,
        val passengersSecurityInfo: List<PassengerSecurityInfoSpec> = emptyList(),
        val passengersValidationsStatus: MutableList<Boolean> = arrayListOf<Boolean>(),
        val contactDataCompleted: Boolean = false,
        val fieldEntries: List<List<FieldEntry>> = emptyList(),
        val countries: List<Country> = emptyList(),
        val phoneCodes: List<PhoneCode> = emptyList(),
        val frequentFlyerCompanies: List<FrequentFlyerModel> = emptyList(),
        val contactInfoFieldEntries: Map<InfoContactBlock, Any> = mapOf(),
        val partners: List<PartnerDomainModel>? = null,
    )
}
