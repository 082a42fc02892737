/*
 * Drives a passenger security-information form: it loads the form spec, phone codes and countries
 * for one passenger, fills state holders for basic info, two addresses and up to three documents,
 * validates them, and sends the result back. The init coroutine fills viewModelState first and
 * then assigns countries, and that assignment is what pushes the spec into every holder. Document
 * holders are rebuilt from the current spec, and whether a visa holder exists depends on the
 * document types picked in the other two. When the spec has an infant, a second instance of this
 * class is built by hand as childViewModel; validation and submission include it.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Country as CommonCountry
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocument
import com.quanorex.android.domain.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocumentSpec as CommonDocumentSpec
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.useCases.checkin.GetApiFormInfoUseCase
import com.quanorex.android.domain.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.useCases.security.SendPassengerSecurityInfoUseCase
import com.quanorex.android.presentation.navigation.NavArg
import com.quanorex.android.presentation.screens.shared.apis.stateHolders.ApisFormAddressStateHolder
import com.quanorex.android.presentation.screens.shared.apis.stateHolders.ApisFormBasicInfoStateHolder
import com.quanorex.android.presentation.screens.shared.apis.stateHolders.ApisFormDocumentStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ApisFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getApiFormInfoUseCase: GetApiFormInfoUseCase,
    private val sendPassengerSecurityInfoUseCase: SendPassengerSecurityInfoUseCase,
    private val getStatesOfCountryUseCase: GetStatesOfCountryUseCase,
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils,
) : ViewModel() {
    /**
     * UI-facing snapshot. isLoading starts as true because init begins loading at once, and
     * isDirty stays false until onContinue runs.
     */
    data class ViewModelState(
        val isLoading: Boolean = true,
        val passengerSecurityInfoSpec: PassengerSecurityInfoSpec? = null,
        val phoneCodes: List<PhoneCode> = emptyList(),
        val isDirty: Boolean = false,
        val error: IberiaError? = null,
    )

    private val _viewModelState = MutableStateFlow(ViewModelState())
    val viewModelState = _viewModelState.asStateFlow()

    /**
     * The three holders below exist for the whole life of the instance and are refilled in place.
     * Each document holder, by contrast, is replaced with a new object whenever
     * updateDocumentFields runs.
     */
    val basicInfoStateHolder = ApisFormBasicInfoStateHolder(
        validationUtils,
        localizationUtils,
    )
    val homeAddressStateHolder = ApisFormAddressStateHolder(
        validationUtils,
        localizationUtils,
    )
    val destinationAddressStateHolder = ApisFormAddressStateHolder(
        validationUtils,
        localizationUtils,
    )

    /**
     * Null until updateDocumentFields runs with a loaded spec. The public getters expose whichever
     * instance is current, so callers should re-read them after countries changes or a document
     * type is selected.
     */
    private var _mandatoryDocumentStateHolder: ApisFormDocumentStateHolder? = null
    val mandatoryDocumentStateHolder: ApisFormDocumentStateHolder? get() = _mandatoryDocumentStateHolder
    private var _visaStateHolder: ApisFormDocumentStateHolder? = null
    val visaStateHolder: ApisFormDocumentStateHolder? get() = _visaStateHolder
    private var _additionalDocumentStateHolder: ApisFormDocumentStateHolder? = null
    val additionalDocumentStateHolder: ApisFormDocumentStateHolder? get() = _additionalDocumentStateHolder

    /**
     * Holds the form for an infant travelling with this passenger. It is set only by
     * getPassengerSecurityInfant, and it is null when the spec has no infant.
     */
    private var _childViewModel: ApisFormViewModel? = null
    val childViewModel get() = _childViewModel

    /**
     * The setter refills every holder, but only once a spec is present. That is why init writes
     * the spec into viewModelState before it assigns this property.
     */
    var countries: List<Country> = emptyList()
        set(value) {
            field = value
            viewModelState.value.passengerSecurityInfoSpec?.let { info ->
                basicInfoStateHolder.updateFields(
                    info,
                    value,
                    viewModelState.value.phoneCodes,
                    isEmergencyDataRequired,
                )
                homeAddressStateHolder.updateFields(info.homeAddress, value)
                destinationAddressStateHolder.updateFields(
                    info.destinationAddress,
                    value,
                    isDestinationAddressRequired,
                )
                // These calls refill the current document holders. updateDocumentFields then
                // replaces the holders with new ones built from the same spec and countries.
                _mandatoryDocumentStateHolder?.updateFields(info.mandatoryDocument, value)
                _visaStateHolder?.updateFields(info.visaDocument, value)
                _additionalDocumentStateHolder?.updateFields(info.optionalDocument, value)
                this.updateDocumentFields()
            }
        }

    /**
     * Caches the states of each country fetched so far, keyed by the Country value itself.
     */
    private val statesDict = mutableMapOf<Country, List<State>>()
    /**
     * Each navigation argument falls back to an empty string or to false when it is absent from
     * the saved state.
     */
    val flowId: String = savedStateHandle.get<String>(NavArg.CheckinId.key).orEmpty()
    private val passengerId = savedStateHandle.get<String>(NavArg.PassengerId.key).orEmpty()
    private val isEmergencyDataRequired =
        savedStateHandle.get<Boolean>(NavArg.EmergencyDataRequired.key) ?: false
    private val isDestinationAddressRequired =
        savedStateHandle.get<Boolean>(NavArg.DestinationAddressRequired.key) ?: false
    /**
     * Kept so the infant child instance can be built with the same navigation arguments, and
     * therefore with the same flowId and passengerId.
     */
    private val saveState = savedStateHandle
    /**
     * Passed to the basic-info holder's validation in isFormFilled.
     */
    val isFromMMB = savedStateHandle.get<Boolean>(NavArg.IsFrom.key) ?: false
    /**
     * Kept so a child instance can cancel its own initial load before that load overwrites the
     * spec it was given.
     */
    private var formInfoJob: Job? = null

    init {
        isLoading(true)
        formInfoJob = viewModelScope.launch {
            // On success, loading is cleared, the spec and phone codes are stored, and countries
            // is assigned, which fills all holders. An infant spec, if present, then creates the
            // child form. On failure, the error is exposed and nothing is filled.
            val result = getApiFormInfoUseCase.execute(GetApiFormInfoUseCase.Input(flowId, passengerId))
            if (result is Either.Success) {
                val info = result.data
                isLoading(false)
                _viewModelState.update {
                    it.copy(
                        passengerSecurityInfoSpec = info.passengerSecurityInfoSpec,
                        phoneCodes = info.phoneCodes,
                    )
                }
                countries = info.countries
                // Runs after countries is set, so the parent's holders are already filled when the
                // child is created.
                info.passengerSecurityInfoSpec.infant?.let { this@ApisFormViewModel.getPassengerSecurityInfant(it) }
            }
            if (result is Either.Failure) {
                onError(result.error)
                isLoading(false)
            }
        }
    }

    fun getPassengerFullName(): String? {
        // Returns null if either part is missing. For example, name "X" and surname "Y" give "X
        // Y".
        val name = basicInfoStateHolder.name.value.value ?: return null
        val surname = basicInfoStateHolder.surname.value.value ?: return null
        return "$name $surname"
    }

    private fun isLoading(isLoading: Boolean) {
        _viewModelState.update { it.copy(isLoading = isLoading) }
    }

    fun onError(error: IberiaError?) {
        _viewModelState.update { it.copy(error = error) }
    }

    /**
     * Builds the child with this instance's constructor dependencies. Inside apply, the code
     * cancels the load the child's own init just started, clears its loading flag and gives it the
     * infant spec. Only after that are its fields filled.
     */
    private fun getPassengerSecurityInfant(infant: PassengerSecurityInfoSpec) {
        this._childViewModel = ApisFormViewModel(
            saveState,
            getApiFormInfoUseCase,
            sendPassengerSecurityInfoUseCase,
            getStatesOfCountryUseCase,
            validationUtils,
            localizationUtils,
        ).apply {
            formInfoJob?.cancel()
            isLoading(false)
            val passengerInfo = infant
            _viewModelState.update { it.copy(passengerSecurityInfoSpec = passengerInfo) }
        }
        // The parent's isEmergencyDataRequired and isDestinationAddressRequired flags are passed
        // on to the infant.
        this._childViewModel?.updateFields(
            infant,
            isEmergencyDataRequired,
            isDestinationAddressRequired,
        )
    }

    override fun onCleared() {
        // The child is built with a plain constructor call, not through a ViewModelProvider, so
        // its scope is cancelled here together with the parent's.
        _childViewModel?.viewModelScope?.cancel()
        super.onCleared()
    }

    /**
     * The block receives the states of country. A cached list is passed to block at once, and the
     * network request still runs afterwards. On success, the result is cached and block is called
     * on Dispatchers.Main. A failure that is an IberiaError goes to onError, and the loading flag
     * is cleared in every case.
     */
    fun fetchStates(country: Country, block: (List<State>) -> Unit) {
        if (this.statesDict.contains(country)) block(this.statesDict[country] as List<State>)

        isLoading(true)
        viewModelScope.launch {
            try {
                val states = getStatesOfCountryUseCase(country).getOrThrow()
                isLoading(false)
                this@ApisFormViewModel.statesDict[country] = states
                launch(Dispatchers.Main) { block(states) }
            } catch (e: IberiaError) {
                print(e)
                onError(e)
            } finally {
                isLoading(false)
            }
        }
    }

    /**
     * A visa is asked for only when the spec defines a visa document and neither selected type
     * rules it out. For example, mandatory type "DNI" gives false. Mandatory type "VISA", or
     * optional type "VISA", also gives false. Any other mandatory code with no optional type gives
     * true.
     */
    private fun getShouldVisaFieldsBeShown(): Boolean {
        if (viewModelState.value.passengerSecurityInfoSpec?.visaDocument == null) return false
        val mandatoryDocumentType = this.mandatoryDocumentStateHolder?.documentType?.value?.value?.code
        val optionalDocumentType = this.additionalDocumentStateHolder?.documentType?.value?.value?.code
        return mandatoryDocumentType != "DNI" &&
            mandatoryDocumentType != "VISA" &&
            optionalDocumentType != "VISA"
    }

    /**
     * Used only on the infant child. It fills the holders from the spec passed in, and reads the
     * child's own countries and phone codes.
     */
    private fun updateFields(
        passengerSecurityInfoSpec: PassengerSecurityInfoSpec,
        isEmergencyDataRequired: Boolean,
        isDestinationAddressRequired: Boolean,
    ) {
        basicInfoStateHolder.updateFields(
            passengerSecurityInfoSpec,
            countries,
            viewModelState.value.phoneCodes,
            isEmergencyDataRequired,
        )
        homeAddressStateHolder.updateFields(passengerSecurityInfoSpec.homeAddress, countries)
        destinationAddressStateHolder.updateFields(
            passengerSecurityInfoSpec.destinationAddress,
            countries,
            isDestinationAddressRequired,
        )
        this.updateDocumentFields()
    }

    /**
     * Order matters here. The mandatory holder is rebuilt first because the visa check below reads
     * its selected type. The additional holder starts empty, since updateFields receives null for
     * it.
     */
    private fun updateDocumentFields() {
        this._mandatoryDocumentStateHolder =
            viewModelState.value.passengerSecurityInfoSpec?.let {
                ApisFormDocumentStateHolder(
                    it.mandatoryDocumentTemplates,
                    validationUtils = validationUtils,
                    localizationUtils = localizationUtils,
                )
            }
        _mandatoryDocumentStateHolder?.updateFields(
            viewModelState.value.passengerSecurityInfoSpec?.mandatoryDocument,
            countries,
        )

        // When visas are not required, any existing visa holder is dropped. It is then left out of
        // both validation and the documents that are sent.
        if (!this.getShouldVisaFieldsBeShown()) {
            _visaStateHolder = null
        } else {
            val visaDocument =
                viewModelState.value.passengerSecurityInfoSpec?.visaDocument
            if (visaDocument != null) {
                this._visaStateHolder = ApisFormDocumentStateHolder(
                    listOf(visaDocument),
                    validationUtils = validationUtils,
                    localizationUtils = localizationUtils,
                ).apply { updateFields(visaDocument, countries) }
            }
        }

        this._additionalDocumentStateHolder =
            viewModelState.value.passengerSecurityInfoSpec?.let {
                // Built from the optional templates. The true argument marks this holder apart
                // from the mandatory one.
                ApisFormDocumentStateHolder(
                    it.optionalDocumentTemplates,
                    true,
                    validationUtils,
                    localizationUtils,
                )
            }
        _additionalDocumentStateHolder?.updateFields(null, countries)

        // When the destination address already has a country, its states are loaded so the saved
        // state value can be turned into one of the option objects.
        destinationAddressStateHolder.country.value.value?.let { country ->
            this@ApisFormViewModel.fetchStates(country) { states ->
                with(this@ApisFormViewModel.destinationAddressStateHolder.state) {
                    val oldValue = value
                    val updatedAddress = oldValue.value
                    val savedAddressCode = updatedAddress?.code

                    // The saved value is matched by code first. For example, if the saved code is
                    // "madrid" and no state has that code, a state whose description is "MADRID"
                    // is chosen. If neither match succeeds, the selection becomes null, while the
                    // options are still replaced with the fetched list.
                    val selectedState = states.firstOrNull { state ->
                        state.code == savedAddressCode
                    } ?: states.firstOrNull { state ->
                        state.description.uppercase() == savedAddressCode?.uppercase()
                    } // In this case we try to find the state by comparing description

                    value = oldValue.copy(value = selectedState, options = states)
                }
            }
        }
    }

    /**
     * Changes the type in one document holder, then re-runs the visa check. A visa holder that is
     * still needed is replaced by a new one refilled from the spec, not kept as it was.
     */
    fun updateSelectedDocument(type: PassengerSecurityDocumentSpec.DocumentType?, isMandatoryDocument: Boolean) {
        if (isMandatoryDocument) {
            this.mandatoryDocumentStateHolder?.updateDocument(type, countries)
        } else {
            this.additionalDocumentStateHolder?.updateDocument(type, countries)
        }
        if (!this.getShouldVisaFieldsBeShown()) {
            this._visaStateHolder = null
        } else {
            val visaDocument = viewModelState.value.passengerSecurityInfoSpec?.visaDocument
            if (visaDocument != null) {
                this._visaStateHolder = ApisFormDocumentStateHolder(
                    listOf(visaDocument),
                    validationUtils = validationUtils,
                    localizationUtils = localizationUtils,
                ).apply {
                    updateFields(visaDocument, countries)
                }
            }
        }
    }

    /**
     * Every holder is checked, and a document holder that is absent counts as valid. The infant
     * child is checked recursively, so an invalid infant form blocks the parent.
     */
    private fun isFormFilled(): Boolean = with(basicInfoStateHolder) {
        isValid(this@ApisFormViewModel.isFromMMB)
    } && with(homeAddressStateHolder) {
        isValid()
    } && with(destinationAddressStateHolder) {
        isValid()
    } &&
        _mandatoryDocumentStateHolder?.isValid() ?: true &&
        _visaStateHolder?.isValid() ?: true &&
        _additionalDocumentStateHolder?.isValid() ?: true &&
        _childViewModel?.isFormFilled() ?: true

    /**
     * Both forms are marked dirty even when validation fails. The use case is called only if every
     * part is valid. onCompletion runs on Dispatchers.Main and only after a successful send; an
     * IberiaError is shown through onError.
     */
    fun onContinue(onCompletion: () -> Unit) {
        _viewModelState.update { it.copy(isDirty = true) }
        this._childViewModel?._viewModelState?.update { it.copy(isDirty = true) }
        if (isFormFilled()) {
            isLoading(true)
            viewModelScope.launch {
                try {
                    // Sends the built info under flowId, and getOrThrow raises any failure so the
                    // catch below handles it.
                    sendPassengerSecurityInfoUseCase(flowId, buildPassengerInfoFromState()).getOrThrow()
                    launch(Dispatchers.Main) { onCompletion() }
                } catch (e: IberiaError) {
                    onError(e)
                } finally {
                    isLoading(false)
                }
            }
        }
    }

    /**
     * Collects the current value of every holder into one domain object. The infant's info is
     * built the same way and nested in it.
     */
    private fun buildPassengerInfoFromState(): PassengerSecurityInfo {
        return PassengerSecurityInfo(
            passengerId,
            basicInfoStateHolder.title.value.value,
            basicInfoStateHolder.name.value.value,
            basicInfoStateHolder.surname.value.value,
            basicInfoStateHolder.gender.value.value,
            basicInfoStateHolder.birthDate.value.value,
            basicInfoStateHolder.emergencyContact.value.value,
            null,
            emergencyContactPhone = basicInfoStateHolder.emergencyNum.value.value?.let {
                // The emergency phone is stored with its prefix removed by
                // StringUtils.cleanPrefixFromString.
                StringUtils.cleanPrefixFromString(it)
            },
            nationality = basicInfoStateHolder.nationality.value.value?.let { CommonCountry(it.code, it.description, it.isoCode) },
            birthCity = basicInfoStateHolder.birthCity.value.value,
            destinationAddress = destinationAddressStateHolder.let {
                // An address is sent only if hasRequiredFields holds. When it does, missing text
                // fields become empty strings, and a missing state or country is replaced by a
                // placeholder object.
                if (it.hasRequiredFields()) {
                    Address(
                        it.address.value.value.orEmpty(),
                        it.city.value.value.orEmpty(),
                        it.state.value.value ?: State("", ""),
                        it.zipCode.value.value.orEmpty(),
                        (it.country.value.value ?: Country("", "")).let { c -> CommonCountry(c.code, c.description, c.isoCode) },
                    )
                } else {
                    null
                }
            },
            homeAddress = homeAddressStateHolder.let {
                if (it.hasRequiredFields()) {
                    Address(
                        it.address.value.value.orEmpty(),
                        it.city.value.value.orEmpty(),
                        it.state.value.value ?: State("", ""),
                        it.zipCode.value.value.orEmpty(),
                        (it.country.value.value ?: Country("", "")).let { c -> CommonCountry(c.code, c.description, c.isoCode) },
                    )
                } else {
                    null
                }
            },
            documents = listOf(
                _mandatoryDocumentStateHolder,
                _visaStateHolder,
                _additionalDocumentStateHolder,
            ).mapNotNull { stateHolder ->
                stateHolder?.documentType?.value?.value?.let { type ->
                    stateHolder.let {
                        PassengerSecurityDocument(
                            type = CommonDocumentSpec.DocumentType(type.code, type.description),
                            number = it.documentNum.value.value,
                            issuedDate = it.documentIssue.value.value,
                            expiryDate = it.documentExpiration.value.value,
                            issuerCountry = it.issuerCountry.value.value?.let { c -> CommonCountry(c.code, c.description, c.isoCode) },
                            issuerCity = it.issuerCity.value.value,
                            birthDate = it.birthDate.value.value,
                            residentNum = it.residentNum.value.value,
                            mrz = null,
                            ocrVerified = null,
                        )
                    }
                }
            },
            infantSecurityInfo = this._childViewModel?.buildPassengerInfoFromState(),
        )
    }
}
