package com.quanorex.android.presentation.screens.shared.apis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R as CustomR
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension.DateFormat
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping.TRAVEL_DOCUMENTATION
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping.VISA_DOCUMENTATION
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.domain.common.useCases.checkin.GetCachedBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.contactinfo.UpdateContactInfoUseCase
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.common.useCases.security.PutPassengerSecurityInfoUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.ErrorModel
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.apis.usecase.GetApiFormInfoRefactoredUseCase
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import com.quanorex.android.domain.user.traveldocuments.usecase.SaveMultipleTravelDocumentsUseCase
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.shared.apis.ApisAnalytics.AnalyticsEvent
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocScannedUiModel
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.ScreenReturnAction
import com.quanorex.android.presentation.screens.shared.apis.helpers.ApisValidationHelper
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleOcrHelper
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleTravelDocHelper
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ApisViewModel @Inject constructor(
    private val passengerUiMapper: PassengerUiMapper,
    private val passengerDomainMapper: PassengerDomainMapper,
    private val passengerFormModifier: PassengerFormModifier,
    private val validationHelper: ApisValidationHelper,
    private val parameterService: ParameterService,
    private val remoteConfiguration: RemoteConfiguration,
    private val ocrHelper : HandleOcrHelper,
    private val travelDocHelper : HandleTravelDocHelper,
    private val apisAnalytics: ApisAnalytics,
    private val getApiFormInfoUseCase: GetApiFormInfoRefactoredUseCase,
    private val putPassengerSecurityInfoUseCase: PutPassengerSecurityInfoUseCase,
    private val updateContactInfoUseCase: UpdateContactInfoUseCase,
    private val getStatesOfCountryUseCase: GetStatesOfCountryUseCase,
    private val getCachedBookingInformationUseCase: GetCachedBookingInformationUseCase,
    private val checkUserIsLoggedUseCase : CheckUserIsLoggedUseCase,
    private val saveMultipleTravelDocumentsUseCase : SaveMultipleTravelDocumentsUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    //To get data from screen which launches this one.
    val screenModel = parameterService.getValue(NavArgsKeys.ApisScreenModel.key) as ApisScreenModel?

    //Remote flags for the OCR document scan and the travel documents feature.
    private val ocrScanToggle = remoteConfiguration.bool(RemoteConfigurationsKeys.REGULA_OCR.key)
    /**
     * Both flags are read once when the ViewModel is created, so later remote changes do not reach
     * this screen.
     */
    private val travelDocRemoteConfigFlag = remoteConfiguration.bool(RemoteConfigurationsKeys.TRAVEL_DOCUMENTS.key)

    //to control if ocr was used to add data
    private var ocrUsed = false
    //to control ocr modal data
    private var ocrData: ApisScreenAction.ScanDocument? = null
    //to control if my travel doc was used
    private var myTravelDocUsed = false

    /**
     * Loads the form info for the screen model and initializes the state of the screen.
     * Goes back if there is no screen model.
     * We also emit analytics events for giving that moment.
     */
    fun startViewModel() {
        // Analytics run even without a screen model, in which case the MMB origin is false.
        with(apisAnalytics) {
            setComingFromMMB(value = screenModel?.comingFromMMB == true)
            emitAnalyticEvent(AnalyticsEvent.OnEnterApisForm)
        }

        screenModel?.let { apisScreenModel ->
            isLoading(true)
            viewModelScope.launch {
                val result = getApiFormInfoUseCase.execute(
                    GetApiFormInfoRefactoredUseCase.Input(
                        flowId = apisScreenModel.flowId,
                        passengerId = apisScreenModel.passengerId,
                        travelDocRemoteConfigFlag = travelDocRemoteConfigFlag
                    )
                )
                // Loading is cleared inside the success handler.
                if (result is Either.Success) {
                    onHandleSuccessGetApiFormInfo(result.data, apisScreenModel)
                }
                if (result is Either.Failure) {
                    onError(result.error)
                    isLoading(false)
                }
            }
        } ?: run {
            // Without a screen model there is nothing to load.
            emitEvent(Event.GoBack)
        }
    }

    /**
     * Transforms domain models into UI models, preparing states for both adult and infant forms,
     * their associated security data, and emergency contact information.
     * The infant form is empty when there is no infant security data.
     */
    private fun updateStateFromApiFormChanges(
        output: GetApiFormInfoRefactoredUseCase.Output,
        model: ApisScreenModel,
        isUserLogged : Boolean,
        mappedCountries : List<OptionItem>
    ) {
        _state.update { currentState ->
            currentState.copy(
                isDataLoaded = true,
                passengerFormData = PassengerFormData(
                    output.passengerSecurityData,
                    passengerUiMapper.mapToUi(
                        output.passengerSecurityData,
                        mappedCountries,
                        ocrScanToggle,
                        output.travelDocuments)
                ),
                infantFormData = PassengerFormData(
                    output.infantSecurityData,
                    output.infantSecurityData?.let { passengerUiMapper.mapToUi(it, mappedCountries, ocrScanToggle,output.travelDocuments) }.orEmpty()
                ),
                emergencyContactFormModel = passengerUiMapper.mapEmergencyContactToUi(
                    output.phoneCodes,
                    output.passengerSecurityData.passengerInfo.emergencyContact
                ),
                phoneCodes = output.phoneCodes,
                countries = output.countries,
                params = currentState.params.also { params ->
                    model.flightInformation?.let {
                        // The state's params map is written in place, and only when flight
                        // information is present. The language comes from the device locale at
                        // load time.
                        params[ParametersLink.ORIGIN] = it.origin
                        params[ParametersLink.DESTINATION] = it.destination
                        params[ParametersLink.TYPE] = it.isReturnTrip.toString()
                        params[ParametersLink.SOURCE_KEY] = ParametersLink.SOURCE_VALUE
                        params[ParametersLink.LANG] = Locale.getDefault().language
                    }
                },
                countryDestination = model.countryDestination,
                airline = model.airline,
                userSavedDocuments = output.travelDocuments,
                isUserLogged = isUserLogged
            )
        }
    }


    /**
     * After getting passenger data from BE on success response, updates the state with it
     * and then checks the destination states of the adult and infant forms.
     *
     * @param output for building the UI models.
     * @param apisScreenModel data of the screen which launched this one.
     */
    private fun onHandleSuccessGetApiFormInfo(output: GetApiFormInfoRefactoredUseCase.Output,  apisScreenModel: ApisScreenModel) {
        val isUserLogged = checkUserIsLoggedUseCase()
        val docs = output.travelDocuments
        //Tracks whether the travel documents button is shown.
        emitAnalyticEvent(if(!docs.isNullOrEmpty()) AnalyticsEvent.TravelDocuments.OnShowButton else AnalyticsEvent.TravelDocuments.OnHideButton)
        isLoading(false)

        //Countries are mapped to picker options once for the whole form.
        val mappedCountries = output.countries.map { OptionItem(it.code, it.description.asUiText()) }

        // The state is set first because checkStates reads countries and countryStates from it.
        updateStateFromApiFormChanges(output, apisScreenModel, isUserLogged, mappedCountries)
        // Both checks read _state.value after the update, so they see the mapped forms.
        checkDestinationStateIfNeeded(_state.value.passengerFormData)
        checkDestinationStateIfNeeded(_state.value.infantFormData)
    }

    /**
     * Applies validation rules for form inputs based on their id and updates the form accordingly.
     * The new value is only applied when it matches the pattern of its field.
     * Used to update specific form data (passenger and infant data) individually.
     *
     * @param formInputModel List of current form input models.
     * @param model Updated form input model containing the new value to be validated and applied.
     * @return A new list of form input models, with the updated and validated form input.
     */
    private fun updateFormInfo(
        formInputModel: List<FormInputModel>,
        model: FormInputModel
    ): List<FormInputModel> {
        return formInputModel.map { item ->
            when {
                // A field is identified by id and grouping together; the same id in another
                // grouping is left untouched.
                item.id == model.id && item.grouping == model.grouping -> {
                    when (model.id) {
                        // For fields like name, surname, etc., allow empty input or input matching "^[a-zA-Z0-9? ]+$".
                        SecurityFields.NAME.fieldName, SecurityFields.SURNAME.fieldName,
                        SecurityFields.CITY_OF_BIRTH.fieldName, SecurityFields.CITY_DOC.fieldName,
                        SecurityFields.DESTINATION_CITY.fieldName,
                        SecurityFields.EMERGENCY_CONTACT_NAME.fieldName
                        -> {
                            // For these fields the value must be a String, or the cast throws. A
                            // rejected value keeps the previous item, so typing "José" after "Jos"
                            // leaves "Jos", since "é" is outside the pattern.
                            if ((model.value as String).isEmpty() || validationHelper.isPatternCorrect(
                                    model.value,
                                    "^[a-zA-Z0-9? ]+$"
                                )
                            ) {
                                model
                            } else {
                                item
                            }
                        }
                        // For number doc and visa doc, only letters and digits are allowed.
                        SecurityFields.NUM_DOC.fieldName, SecurityFields.VISA.fieldName -> {
                            // The * lets an empty value through, so the field can be cleared.
                            if ((model.value as String).matches(Regex("^[a-zA-Z0-9]*$"))) {
                                model
                            } else {
                                item
                            }
                        }
                        // For emergency contact phone, only digits are allowed.
                        SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName -> {
                            // A value with "+" or a space is rejected and the previous digits are
                            // kept.
                            if ((model.value as String).matches(Regex("^[0-9]*$"))) {
                                model
                            } else {
                                item
                            }
                        }
                        // Other fields take the new value without validation.
                        else -> {
                            model
                        }
                    }
                }
                else -> item
            }
        }
    }

    /**
     * Updates the form of the infant or, if not infant, of the adult passenger with the given input.
     * If the adult's destination country is updated, its states are checked and updated instead.
     */
    fun updatePassengerInfo(model: FormInputModel, isInfant: Boolean) {
        // If the modified field is the destination country, handle state-specific logic.
        if (model.id == SecurityFields.DESTINATION_COUNTRY.fieldName && !isInfant) {
            // The country value is its description. checkStates also writes the field to the form.
            checkStates(model.value.toString(), model)
        } else {
            // Update the state for infant or passenger form data based on the provided input model.
            _state.update { currentState ->
                currentState.copy(
                    passengerFormData = if (!isInfant) {
                        currentState.passengerFormData.copy(
                            formModel = updateFormInfo(
                                currentState.passengerFormData.formModel,
                                model
                            )
                        )
                    } else {
                        currentState.passengerFormData
                    },
                    infantFormData = if (isInfant) {
                        currentState.infantFormData.copy(
                            formModel = updateFormInfo(
                                currentState.infantFormData.formModel,
                                model
                            )
                        )
                    } else {
                        currentState.infantFormData
                    }
                )
            }
        }
    }


    /**
     * If the form has a required and completed destination country and a destination state input,
     * checks the states of that country for the destination state input.
     */
    private fun checkDestinationStateIfNeeded(passengerFormData: PassengerFormData) {
        // Runs only for a destination country that is required and filled; its description drives
        // the lookup.
        if (passengerFormData.hasDestinationCountryRequiredAndCompleted()) {
            passengerFormData.getInputModelForDestinationState()?.let { destinationState ->
                checkStates(
                    passengerFormData.getDestinationCountryRequiredAndCompleted()
                        .orEmpty(), destinationState
                )
            }
        }
    }

    /**
     * Finds the country by its description and updates its states.
     *
     * Use Cases:
     * If the states of that country are already in the state, call updateStates with them.
     * If not, request them to BE; on success they are added to the state and updateStates is called.
     */
    private fun checkStates(
        country: String, model: FormInputModel,
    ) {
        val currentCountries = state.value.countries
        // The picker value is the country description, not its code, so the lookup is by
        // description. The code is then the key in countryStates.
        val countryModel = currentCountries.find { it.description == country }
        val statesForCountry =
            state.value.countryStates.find { it.first == countryModel?.code }?.second

        if (statesForCountry != null) {
            updateStates(countryModel, model)
        } else {
            // When no country has that description, neither branch runs, and the new value is not
            // written to the form.
            countryModel?.let { fetchStates(it, model) }
        }
    }

    /**
     * Updates the passenger form with the given input and sets, on the destination state input of the same grouping,
     * the states of the given country as options and the description of the passenger's destination state as value.
     * An empty list of states is used if they are not in the state.
     */
    private fun updateStates(countryModel: Country?, model: FormInputModel) {
        val stateList =
            state.value.countryStates.find { it.first == countryModel?.code }?.second.orEmpty()
        _state.update { currentState ->
            currentState.copy(passengerFormData = currentState.passengerFormData.copy(
                formModel = updateFormInfo(
                    currentState.passengerFormData.formModel, model
                ).map { item ->
                    when {
                        // Only the destination state input in the grouping of the changed field
                        // gets the options. The cast requires that input to be a Generic custom
                        // picker.
                        item.grouping == model.grouping -> {
                            when (item.id) {
                                SecurityFields.DESTINATION_STATE.fieldName -> {
                                    val stateCode = currentState.passengerFormData.securityData
                                        ?.passengerInfo?.destinationAddress?.state?.code
                                    (item as FormInputModel.InputCustomPickerModel.Generic)
                                        .copy(
                                            value = stateList.firstOrNull {
                                                // The stored state may hold a code or a description,
                                                // so both are compared ignoring case. No match
                                                // leaves the description empty but still sets the
                                                // options.
                                                it.code.equals(
                                                    stateCode,
                                                    ignoreCase = true
                                                ) || it.description.equals(
                                                    stateCode,
                                                    ignoreCase = true
                                                )
                                            }?.description.orEmpty(),
                                            options = stateList.map { optionItem ->
                                                OptionItem(optionItem.code,optionItem.description.asUiText()
                                                )
                                            }
                                        )
                                }

                                else -> {
                                    item
                                }
                            }
                        }

                        else -> {
                            item
                        }
                    }
                })
            )
        }
    }


    /**
     * Fetches the states of the given country and updates the state and the form.
     *
     * It enables the 'isLoading' flag and requests the states of the country using the UseCase.
     *
     * On success, it switches off 'isLoading', adds a Pair of the country code and its states to the
     * countryStates list in the state, and calls 'updateStates' to update the form.
     * On failure, it switches off 'isLoading', writes the input to the form and shows an alert.
     */
    private fun fetchStates(country: Country, model: FormInputModel) {
        isLoading(true)
        viewModelScope.launch {
            val result = getStatesOfCountryUseCase.invoke(country)
            when {
                // Loading is cleared on both paths.
                result.isSuccess -> {
                    val states = result.getOrThrow()
                    isLoading(false)
                    _state.update {
                        it.copy(
                            countryStates = it.countryStates.apply {
                                // The states are added to the existing MutableList in place, so
                                // the new state keeps the same list instance; updateStates reads
                                // it right after. If the same country is fetched twice before
                                // either call ends, both pairs are kept and find always returns
                                // the first.
                                add(Pair(country.code,states))
                            }
                        )
                    }
                    updateStates(country, model)
                }

                result.isFailure -> {
                    isLoading(false)
                    _state.update {
                        it.copy(
                            passengerFormData = it.passengerFormData.copy(
                                formModel = updateFormInfo(it.passengerFormData.formModel, model)
                            )
                        )
                    }
                    emitEvent(
                        Event.CustomAlert(
                            type = CustomAlertType.ERROR,
                            msg = UiText.DynamicString(result.exceptionOrNull()?.message.orEmpty())
                        )
                    )
                }
            }
        }
    }

    /**
     * Updates the document information in the state based on the provided model and whether it is for an infant or not.
     * Retrieves the completed mandatory document type using the grouping from the state.
     * If the model ID matches the document type field and the value is different from the completed mandatory document type,
     * it updates the document information in the state. Otherwise, it updates the passenger information.
     */
    fun updateDocInfo(model: FormInputModel, isInfant: Boolean) {
        val mandatoryGrouping = if (isInfant) {
            state.value.infantFormData.getMandatoryDocTypeCompleted(model.grouping)
        } else {
            state.value.passengerFormData.getMandatoryDocTypeCompleted(model.grouping)
        }
        //A new document type was selected.
        if (model.id == SecurityFields.DOC_TYPE.fieldName && model.value != mandatoryGrouping) {
            updateStateDocInfo(model, isInfant)
        } else { //Other
            updatePassengerInfo(model, isInfant)
        }
    }

    /**
    * Updates the form after a document type was selected.
    *
    * Steps:
    * - Determines from the provided model if the document belongs to the `travelDocumentation` grouping or not,
    * and takes the mandatory or optional documents accordingly.
    * - Updates the form with the model (with the user's saved travel documents, if it is a document picker),
    * removes the other fields of the same grouping and adds the fields of the selected document type.
    */
    private fun updateStateDocInfo(
        model: FormInputModel,
        isInfant: Boolean,
    ) {
        _state.update { currentState ->

            val isTravelDocumentation =
                model.grouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
            val allowedDocuments = (if (isInfant) {
                currentState.infantFormData
            } else {
                currentState.passengerFormData
            }.securityData?.let {
                if (isTravelDocumentation) it.mandatoryDocuments else it.optionalDocuments
            })

            //Add data from TravelDoc Feat
            val travelDocumentReplace = if (model is FormInputModel.InputCustomPickerModel.Document) {
                updateTravelDocToModel(isTravelDocumentation, model, currentState.userSavedDocuments)
            }  else model


            val newList = updateFormInfo(
                if (isInfant) {
                    currentState.infantFormData
                } else {
                    currentState.passengerFormData
                }.formModel,
                travelDocumentReplace
            )
                .filterNot { it.grouping == model.grouping && it.id != model.id }
                .plus(
                    passengerFormModifier.updateTypeDocToUi(
                        UpdateTypeDocParams(
                            docType = model.value,
                            grouping = model.grouping,
                            documents = allowedDocuments.orEmpty(),
                            countries = currentState.countries,
                            showFormModel = true
                        )
                    )
                )

            currentState.copy(
                passengerFormData = when (isInfant) {
                    true -> {
                        currentState.passengerFormData
                    }

                    false -> {
                        currentState.passengerFormData.copy(
                            formModel = newList
                        )
                    }
                },
                infantFormData = when (isInfant) {
                    true -> {
                        currentState.infantFormData.copy(
                            formModel = newList
                        )
                    }

                    false -> {
                        currentState.infantFormData
                    }
                }
            )
        }
    }

    /**
     * Sets on the document picker the travel documents the user can choose from.
     */
    private fun updateTravelDocToModel(
        isTravelDocumentation : Boolean,
        model : FormInputModel.InputCustomPickerModel.Document,
        userDocuments: List<TravelDocumentModel>?
    ) : FormInputModel.InputCustomPickerModel.Document {

        // Reset the flag of a used saved travel document
        myTravelDocUsed = false

        // Mandatory groupings keep the picker's own list and ignore userDocuments. Optional ones
        // keep only the saved documents whose type is among the picker options.
        val docsProps  = (if(isTravelDocumentation) {
            //On mandatory case, all docs must be showed, so All.
            model.travelDocuments
        } else {
            //Show only equal DocType from userDocuments.
            val models = model.options.map { it.id }
            travelDocHelper.filterOptionalTravelDocument(userDocuments, models)
        })
        return when(model){
            is FormInputModel.InputCustomPickerModel.Document.CommonDocument -> model.copy(travelDocuments = docsProps)
            is FormInputModel.InputCustomPickerModel.Document.OcrScanDocument -> model.copy(travelDocuments = docsProps)
            is FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr -> model.copy(travelDocuments = docsProps)
        }
    }

    /**
     * Updates the emergency contact information in the state using the provided form input model.
     * This is a form where user can add name, phone and phone prefix to be contacted.
     * The function retrieves the current emergency contact form model from the state,
     * updates the form information using the `updateFormInfo` function,
     * and then updates the emergency contact form model in the state.
     */
    fun updateEmergencyContactInfo(model: FormInputModel) {
        // A null contact form becomes an empty list here.
        _state.update { currentState ->
            currentState.copy(
                emergencyContactFormModel = updateFormInfo(
                    currentState.emergencyContactFormModel.orEmpty(),
                    model
                )
            )
        }
    }

    /**
    * Validates the input fields for the passenger, infant, and emergency contact.
    * Updates state and UI form accordingly.
    * Returns true if the passenger form, the infant form (if any) and the emergency contact are valid, false otherwise.
    */
    private fun validateInformation(): Boolean {
        _state.update { currentState ->
            currentState.copy(
                passengerFormData = validationHelper.validateInformation(
                    currentState.passengerFormData,
                    currentState.countries
                ),
                infantFormData = if (currentState.infantFormData.securityData != null) {
                    // Without infant security data there is no infant form to validate.
                    validationHelper.validateInformation(currentState.infantFormData, currentState.countries)
                } else {
                    currentState.infantFormData
                },
                emergencyContactFormModel = currentState.emergencyContactFormModel?.let {
                    validationHelper.validateEmergencyContact(it)
                }
            )
        }

        // The result checks the adult form, the infant form when there is one, and the emergency
        // contact. A null emergency contact form gives false.
        return state.value.let {
            it.passengerFormData.isFormValid()
                    && (!it.isThereAnInfant() || it.infantFormData.isFormValid())
                    && it.emergencyContactFormModel?.isValid() == true
        }

    }

    fun onContinueClicked() {
        when (validateInformation()) {
            true -> onContinueWithValidatedInformation()
            false -> {
                emitEvent(
                    Event.CustomAlert(
                        type = CustomAlertType.ERROR,
                        msg = UiText.StringResource(
                            CustomR.string.alert_message_error_passenger_form
                        )
                    )
                )


                // The OCR failure analytic is sent only when a scan has filled data on this
                // screen.
                if(ocrUsed) emitAnalyticEvent(AnalyticsEvent.OCR.OnValidationFailed)


            }
        }
    }

    private fun onContinueWithValidatedInformation() {
        //Go forward call PutSecurity API.
       if(state.value.isUserLogged && travelDocRemoteConfigFlag) {

           // Both the adult and infant forms are collected, but only fields in these document
           // groupings become travel documents.
           val allowedDocs = setOf(TRAVEL_DOCUMENTATION.group, OPTIONAL_DOCUMENTATION.group, VISA_DOCUMENTATION.group)

           val travelDocToSave = travelDocHelper
               .createTravelDocModelFromData(state.value.passengerFormData.formModel.filter {allowedDocs.contains(it.grouping)})
               .plus(travelDocHelper.createTravelDocModelFromData(state.value.infantFormData.formModel.filter { allowedDocs.contains(it.grouping)}))

           val hasDocumentsToSave = travelDocHelper.hasDocumentsToSave(state.value.userSavedDocuments, travelDocToSave)

           val travelDocToUpdate = travelDocHelper.hasDocumentsToUpdate(state.value.userSavedDocuments, travelDocToSave)

           //If both are empty, normal flow, otherwise ask to save or update the documents
           if(hasDocumentsToSave.isNullOrEmpty() && travelDocToUpdate.isNullOrEmpty()) {
               // Nothing to save or update, so the request goes ahead at once.
               isLoading(true)
               continueWithPutSecurity()
           } else if (hasDocumentsToSave.isNullOrEmpty() && !travelDocToUpdate.isNullOrEmpty()) {
                //Ask for update docs
            emitEvent(Event.ShowBottomSheet(ApisBottomSheetType.UpdateTravelDocument(travelDocToUpdate)))
           }
           // A non-empty save list takes priority, and its sheet also carries the updates, so only
           // one sheet is shown. The sheet branches do not call continueWithPutSecurity;
           // saveDocuments and updateDocuments end with that call.
           if (!hasDocumentsToSave.isNullOrEmpty()){
                //Ask for save docs
                emitEvent(Event.ShowBottomSheet(ApisBottomSheetType.SaveTravelDocument(hasDocumentsToSave, travelDocToUpdate ?: emptyList())))
            }
        }  else {
            // Users who are not logged in, or who have the flag off, skip the saved documents
            // step.
            isLoading(true)
            continueWithPutSecurity()
        }
    }

    private fun continueWithPutSecurity() {
        viewModelScope.launch {

            // A null mapping ends the coroutine with no request and no event.
            val adultPassenger = passengerDomainMapper.createPassengerInfoFromState(
                PassengerInfoStateParams(
                    state.value.passengerFormData,
                    state.value.emergencyContactFormModel,
                    state.value.countries,
                    state.value.countryStates,
                    state.value.phoneCodes,
                    returnEmergencyContactRequest = screenModel?.let {
                        // Emergency data is only required when coming from MMB and the screen
                        // model asks for it. No screen model means it is not required.
                        it.comingFromMMB && it.isEmergencyDataRequired
                    } ?: false,
                )
            ) ?: return@launch

            //The result of the contact info update doesn't stop the flow.
            adultPassenger.second?.let { contactInfo ->
                updateContactInfoUseCase.execute(
                    UpdateContactInfoUseCase.Input(
                        screenModel?.flowId.orEmpty(),
                        contactInfo
                    )
                )
            }

            with(screenModel) {
                // The infant is built without emergency contact and reuses the adult home address.
                // A null infant mapping sends no infantInfo.
                val result = putPassengerSecurityInfoUseCase.execute(
                    PutPassengerSecurityInfoUseCase.Input(
                        flowId = this?.flowId.orEmpty(),
                        passengerSecurityInfo = adultPassenger.first.copy(
                            infantSecurityInfo = passengerDomainMapper
                                .createPassengerInfoFromState(
                                    PassengerInfoStateParams(
                                        state.value.infantFormData,
                                        countries = state.value.countries,
                                        countryStates = state.value.countryStates,
                                        phoneCodes = state.value.phoneCodes
                                    )
                                )
                                ?.first?.copy(
                                    homeAddress = adultPassenger.first.homeAddress
                                )
                        ),
                    ),
                )

                if (result is Either.Success) {
                    onPutPassengerSecurityInfoSuccess(adultPassenger)
                }
                if (result is Either.Failure) {
                    // Server error messages may carry Timatic errors, so they go to onServerError;
                    // everything else shows a generic alert.
                    when (val error = result.error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> onServerError(error)
                        else -> onError(error)
                    }
                }
            }
        }
    }

    private fun onPutPassengerSecurityInfoSuccess(
        adultPassenger: Pair<PassengerSecurityInfo, PassengersContactInfoModel?>,
    ): Job = viewModelScope.launch {

        // Only the first adult document decides isOcrVerified.
        val adultDocument = adultPassenger.first.documents.firstOrNull()

        with(apisAnalytics) {
            emitAnalyticEvent(
                AnalyticsEvent.OnApisCompleted(
                    ocrUsed = adultDocument?.ocrVerified == true,
                    myTravelDocUsed = myTravelDocUsed
                )
            )
        }

        // A failed cache read still completes with a null checkInInfoModel, so it never blocks the
        // success event.
        when (
            val result = getCachedBookingInformationUseCase.execute(
                GetCachedBookingInformationUseCase.Input(
                    checkinId = screenModel?.flowId.orEmpty(),
                )
            )
        ) {
            is Either.Success -> {
                onCompletion(
                    passengerId = screenModel?.passengerId.orEmpty(),
                    fromMMB = screenModel?.comingFromMMB == true,
                    checkInInfoModel = result.data,
                )
            }

            is Either.Failure -> onCompletion(
                passengerId = screenModel?.passengerId.orEmpty(),
                fromMMB = screenModel?.comingFromMMB == true,
                checkInInfoModel = null,
            )
        }
    }

    private fun onCompletion(
        passengerId: String,
        fromMMB: Boolean,
        checkInInfoModel: CheckInInfoModel?,
    ) {
        // Loading is cleared before the success event is sent.
        isLoading(false)
        emitEvent(
            Event.OnSuccessPutSecurity(
                passengerId = passengerId,
                fromMMB = fromMMB,
                checkInInfoModel = checkInInfoModel,
            )
        )
    }

    fun onOcrHelperCalled(ocrAction : HandleOcrHelper.OcrAction){
        isDocumentLoading(true)
        // HideBottomSheet is emitted for every result, before the branch runs.
        ocrHelper.onOcrHelperCalled(ocrAction){
            emitEvent(Event.HideBottomSheet)
            // On success the document loader stays on until updateFieldsFromDocument clears it.
            when(it){
                is HandleOcrHelper.OcrResult.OnError -> {
                    isDocumentLoading(false)
                    it.analyticsEvent?.let{analytics ->
                       when(analytics){
                            HandleOcrHelper.OcrAnalyticsEvent.InvalidInfoDoc -> emitEvent(Event.InvalidInfoDocument)
                       }
                    }
                }
                is HandleOcrHelper.OcrResult.OnSuccess -> updateFieldsFromDocument(it.fields)
                is HandleOcrHelper.OcrResult.CancelProcess -> {
                    _state.update { currentState ->
                        currentState.copy(
                            isDocumentLoading = false
                        )
                    }
                    // Cancel emits HideBottomSheet a second time.
                    emitEvent(Event.HideBottomSheet)
                }
            }
        }
    }

    /**
     * A null result means nothing was read, so the user gets InvalidInfoDocument.
     */
    private fun updateFieldsFromDocument(fields : DocumentReaderResults?){
        if(fields == null) {
            isDocumentLoading(false)
            emitEvent(Event.InvalidInfoDocument)
            return
        }
       if(isDocTypeValid(fields)) {
           isDocumentLoading(false)
           emitEvent(Event.InvalidDocument)
           return
       }
       // Only a mandatory scan needs every field read; otherwise partial results are filled in.
       // With no ocrData the scan is not mandatory and goes on.
       if(ocrData != null && ocrData?.isMandatory == true) {
           if(ocrHelper.validateAllInfoHasBeenScanned(fields)){
               onSuccessfulScanAndCompleteDoc(fields)
               return
           }
           isDocumentLoading(false)
           emitEvent(Event.InvalidInfoDocument)
           return
       }
        //Else call onSuccessfulScanAndCompleteDoc
        onSuccessfulScanAndCompleteDoc(fields)
    }

    /**
     * Returns true when validateDocType finds nothing. updateFieldsFromDocument then rejects the
     * scan with InvalidDocument, while a non-null result lets the scan go on.
     */
    private fun isDocTypeValid(fields: DocumentReaderResults) : Boolean {
        val isTravelDocs =  ocrData?.grouping == TRAVEL_DOCUMENTATION.group
        val data = if(ocrData?.isInfant == true){
            state.value.infantFormData
        } else {
            state.value.passengerFormData
        }
        return ocrHelper.validateDocType(fields, data, isTravelDocs) == null
    }

    private fun onSuccessfulScanAndCompleteDoc(fields : DocumentReaderResults){
        emitEvent(Event.FilledSuccess)
        emitAnalyticEvent(AnalyticsEvent.OCR.FilledSuccess)
        _state.update { currentState ->
            when(ocrData?.isInfant){
                // With no ocrData the forms stay as they are, yet FilledSuccess and its analytic
                // have already been emitted.
                null -> { currentState.copy(
                    isDocumentLoading = false
                )}
                // ocrUsed is set inside the update block. Setting it to true is idempotent, so a
                // retried block gives the same result.
                true -> { ocrUsed = true
                    currentState.copy(
                        isDocumentLoading = false,
                        infantFormData = ocrHelper.fillDataFromOCR(ocrData?.grouping, fields, currentState.infantFormData, currentState.countries)
                    )
                }
                false -> {
                    ocrUsed = true
                    currentState.copy(
                        isDocumentLoading = false,
                        passengerFormData = ocrHelper.fillDataFromOCR(ocrData?.grouping, fields, currentState.passengerFormData, currentState.countries)
                    )
                }
            }
        }
    }

    fun onReturnFromScannedDocument(returnAction : ScreenReturnAction){
        val cancelReturn = returnAction == ScreenReturnAction.BACK
        // Back returns without touching the forms.
        if(cancelReturn) return
        (parameterService.getValue(NavArgsKeys.ScreenReturn.key) as DocScannedUiModel?)?.let {
            _state.update { currentState ->
                currentState.copy(
                    passengerFormData =  when(it.isInfant){
                        true -> { currentState.passengerFormData }
                        // The scanned screen hands back a whole form, which replaces the adult or
                        // infant form data.
                        false -> { it.passengerUiModel }
                    },
                    infantFormData = when(it.isInfant){
                        true -> { it.passengerUiModel }
                        false -> { currentState.infantFormData }
                    }
                )
            }
        }
    }

    private fun isDocumentLoading(status : Boolean) = _state.update { currentState ->
        currentState.copy(
            isDocumentLoading = status
        )
    }

    /**
     * Handles the selection of a saved travel document; a null document means all documents are expired.
     *
     * The saved document with the same id fills the form of the infant or of the adult passenger.
     */
   fun documentSelected(grouping: Int?, travelDocumentUiModel: TravelDocumentUiModel?, isInfant: Boolean){

        // A null document means all saved documents are expired. Only the analytic is sent, and
        // the forms stay unchanged.
        if(travelDocumentUiModel == null) {
            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.AllDocumentsExpired)
        } else {
            // This flag feeds OnApisCompleted and is reset when a new document type is picked.
            myTravelDocUsed = true
            _state.update { currentState ->
                val modelPass = if (isInfant) {
                    currentState.passengerFormData
                } else {
                    // The lookup is by id among userSavedDocuments; no match passes null to the
                    // helper.
                    val travelDocNavModel = currentState.userSavedDocuments?.find { it.id == travelDocumentUiModel.id}

                    travelDocHelper.fillDataFromTravelDocument(grouping, currentState.passengerFormData, currentState.countries, travelDocNavModel) }
                val modelInfant = if (isInfant) {
                    val travelDocNavModel = currentState.userSavedDocuments?.find { it.id == travelDocumentUiModel.id}
                    travelDocHelper.fillDataFromTravelDocument(grouping, currentState.infantFormData, currentState.countries, travelDocNavModel)
                } else { currentState.infantFormData }

                currentState.copy(
                    passengerFormData = modelPass,
                    infantFormData = modelInfant,
                )
            }

            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.OnDocSelection)

        }
        // The sheet is hidden in both cases.
        emitEvent(Event.HideBottomSheet)
   }


    fun saveDocuments(travelDocumentToSave : List<TravelDocumentUiModel>,
                      travelDocumentToUpdate : List<TravelDocumentUiModel> = listOf()){
        isLoading(true)

        // An empty save list skips the request, including any updates passed with it, and goes
        // straight to continueWithPutSecurity.
        if(travelDocumentToSave.isEmpty()) {
            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.NotSaveDocuments)
            return continueWithPutSecurity()
        } else {
            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.OnSaveDocument)
        }

        viewModelScope.launch {
            // documentNumber must be a DynamicString, or the cast throws.
            val travelRequest = travelDocumentToSave.map {item ->
                SaveTravelDocumentRequest(
                    typeCode = item.code,
                    countryCode = item.nationality.orEmpty(),
                    number = (item.documentNumber as UiText.DynamicString).text,
                    expiryDate = item.expirationDate?.toSelectedFormat(DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED).orEmpty()
                )
            }

            val travelRequestUpdate = travelDocumentToUpdate.map {item ->
                Pair(
                item.id,
                SaveTravelDocumentRequest(
                    typeCode = item.code,
                    countryCode = item.nationality.orEmpty(),
                    number = (item.documentNumber as UiText.DynamicString).text,
                    expiryDate = item.expirationDate?.toSelectedFormat(DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED).orEmpty()
                ))
            }

            val result = saveMultipleTravelDocumentsUseCase.execute(
                SaveMultipleTravelDocumentsUseCase.Input(travelRequest, travelRequestUpdate))

            // A failed save or null data leaves the state unchanged, and continueWithPutSecurity
            // still runs below.
            if(result is Either.Success) result.data?.let {docs ->
                _state.update { currentState ->
                    val updatedPassenger =
                        passengerFormModifier.updateSavedDocumentTravel(currentState.passengerFormData, docs)
                    val updatedInfants =
                        passengerFormModifier.updateSavedDocumentTravel(currentState.infantFormData, docs)
                    // Both forms and userSavedDocuments are refreshed from the returned list.
                    currentState.copy(
                        passengerFormData = updatedPassenger,
                        infantFormData = updatedInfants,
                        userSavedDocuments = docs
                    )
                }
            }

            continueWithPutSecurity()
        }
    }

    fun updateDocuments(travelDocumentToUpdate : List<TravelDocumentUiModel>){
       isLoading(true)
        if(travelDocumentToUpdate.isEmpty()) {
            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.NotUpdateDocuments)
            return continueWithPutSecurity()
        } else {
            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.OnUpdateDocument)
        }
        viewModelScope.launch {

            // Only updates are sent, so the save list is always empty here.
            val travelRequest = listOf<SaveTravelDocumentRequest>()
            val travelRequestUpdate = travelDocumentToUpdate.map {item ->
                Pair(item.id, SaveTravelDocumentRequest(
                    typeCode = item.code,
                    countryCode = item.nationality.orEmpty(),
                    number = (item.documentNumber as UiText.DynamicString).text,
                    expiryDate = item.expirationDate?.toSelectedFormat(DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED).orEmpty()
                ))
            }

            val result = saveMultipleTravelDocumentsUseCase.execute(
                SaveMultipleTravelDocumentsUseCase.Input(travelRequest, travelRequestUpdate))

            if(result is Either.Success) result.data?.let {docs ->
                _state.update { currentState ->
                    val updatedPassenger =
                        passengerFormModifier.updateSavedDocumentTravel(currentState.passengerFormData, docs)
                    val updatedInfants =
                        passengerFormModifier.updateSavedDocumentTravel(currentState.infantFormData, docs)
                    currentState.copy(
                        passengerFormData = updatedPassenger,
                        infantFormData = updatedInfants,
                        userSavedDocuments = docs
                    )
                }
            }

            continueWithPutSecurity()
        }
    }

    /**
     * Shows the bottom sheet for the given action: the OCR document scan or the selection of a saved travel document.
     *
     * @param data the action that opens the bottom sheet.
     */
    fun showBottomSheet(data: ApisScreenAction) {
        // Handle OCR document initiation
        if (data is ApisScreenAction.ScanDocument) {
            // ocrData is read later by isDocTypeValid, updateFieldsFromDocument and
            // onSuccessfulScanAndCompleteDoc. It stays until the next scan action replaces it.
            ocrData = data //To stored View properties and access along ViewModel.
            // True for the travel documentation grouping; this is a flag, not a document code.
            val docType = data.grouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
            emitEvent(Event.ShowBottomSheet(ApisBottomSheetType.ScanDocumentOcr(docType)))
            emitAnalyticEvent(AnalyticsEvent.OCR.OnClickOcrBtn)

          //Handle Travel Doc hub
        } else if (data is ApisScreenAction.SelectTravelDocument) {
            val grouping = data.grouping
            val documents = data.documents
            //The document type is only passed when all documents have the same code.
            val documentType = documents.map { it.code }.distinct().size.let { if(it > 1) null else documents.firstOrNull()?.documentType }

            emitEvent(Event.ShowBottomSheet(ApisBottomSheetType.SelectTravelDocument(grouping, documentType, documents, data.isInfant)))
            emitAnalyticEvent(AnalyticsEvent.TravelDocuments.OnMyDocumentsClick)
        }
    }

    private fun isLoading(status : Boolean) = _state.update { currentState ->
        currentState.copy(
            isLoading = status
        )
    }

    /**
     * Adds to the params in the state the nationality, home country and age the passenger form has, and returns them.
     */
    private fun gatherPassengerParams(): MutableMap<String, String> {
        // The state's params map is changed in place and returned, not copied. A null nationality,
        // home country or age leaves any earlier entry for that key as it was.
        return state.value.params.apply {
            state.value.passengerFormData.getNationalityCodeCompleted(state.value.countries)
                ?.let { this[ParametersLink.NATIONALITY] = it }
            state.value.passengerFormData.getHomeCountryCodeCompleted(state.value.countries)
                ?.let { this[ParametersLink.HOME_COUNTRY] = it }
            state.value.passengerFormData.getAge()
                ?.let { this[ParametersLink.AGE] = it }
        }
    }

    /**
     * Handles a server error message: Timatic errors with a list of errors are tracked and shown,
     * any other error goes to onError.
     * @param error is the error sent from Server.
     */
    private fun onServerError(error: IberiaError) {
        isLoading(false)
        try {
            // The cast fails for other error types, and the catch then falls back to onError.
            val serverError = error as IberiaCommonError.CommonError.ServerErrorMessage
            val errors = serverError.errors
            // Non-Timatic errors, or Timatic ones with no error list, go to the generic alert.
            if (!serverError.isTimatic() || errors.isNullOrEmpty()) return onError(error)
            //manage timatic error
            handleAnalyticEvents(errors)
            handleTimaticErrors(errors)
        } catch (e: Exception) {
            onError(error)
        }
    }

    /**
     * Handles Timatic-related errors, either by displaying a bottom sheet or modifying the passenger form data.
     * @param errors is the errors sent from Server.
     *
     * If there is a return ticket error, only the return ticket bottom sheet is shown.
     * Otherwise the errors are added to the adult form (and infant form, if there is an infant),
     * the params are stored in the state and the Timatic error bottom sheet is shown with the reasons of all errors,
     * telling whether a visa is required.
     */
     private fun handleTimaticErrors(errors: List<ErrorModel>) {
        // Params are gathered before any branch, so the state's map already holds nationality,
        // home country and age even when only the return ticket sheet is shown.
        val params = gatherPassengerParams()

        // A return ticket error takes priority over all others: the forms get no error marks and
        // only this sheet is shown.
        if (errors.any { it.code == TIMATIC_RETURN_TICKET }) {
            return emitEvent(Event.ShowBottomSheet(ApisBottomSheetType.TimaticReturnTicket(params)))
        }

        _state.update { currentState ->
            currentState.copy(
                passengerFormData = passengerFormModifier.addTimaticError(
                    currentState.passengerFormData,
                    currentState.countriesOptionItems,
                    errors
                ),
                infantFormData = when (currentState.isThereAnInfant()) {
                    true -> {
                        passengerFormModifier.addTimaticError(
                            currentState.infantFormData,
                            currentState.countriesOptionItems,
                            errors
                        )
                    }

                    false -> {
                        currentState.infantFormData
                    }
                },
                params = params
            )
        }

        // Every error reason becomes a bullet, in the order the server sent them.
        ApisBottomSheetType.TimaticError(
            error = errors.map { it.reason.asUiText() },
            params = params,
            showExternalLink = errors.any { it.code == TIMATIC_VISA_ERROR }
        ).also {
            emitEvent(Event.ShowBottomSheet(it))
        }
    }
        /*
        * Tracks the Timatic errors.
        * Exactly a visa error and a passport validity error are tracked as one event;
        * otherwise each visa, return ticket and passport validity error is tracked.
        */
    private fun handleAnalyticEvents(errors : List<ErrorModel>){
        //visa + passport error |> track TIMATIC visa and passport error analytic
        if(errors.size == 2){
            // Errors TM_VISA_REQUIRED plus PSPT_VALIDITY_6_MONTHS give one
            // TimaticVisaPassportError. Two visa errors, or any list of another size, go to the
            // per-error loop below, e.g. visa plus return ticket gives two events.
            val visaErrorCode = errors.any { it.code == TIMATIC_VISA_ERROR }
            val passportErrorCode = errors.any { it.code == TIMATIC_PSPT_3_MONTHS
                    || it.code == TIMATIC_PSPT_6_MONTHS || it.code == TIMATIC_PSPT_VALIDITY }
            if(visaErrorCode && passportErrorCode) {
                emitAnalyticEvent(AnalyticsEvent.TIMATIC.TimaticVisaPassportError)
                return //Track only that analytic event and not for the 2 together.
            }
        }

        // Codes outside the Timatic constants are not tracked.
        errors.forEach { errorModel ->
            when(errorModel.code){
                TIMATIC_VISA_ERROR -> {
                    emitAnalyticEvent(AnalyticsEvent.TIMATIC.TimaticVisaError)
                }
                TIMATIC_RETURN_TICKET -> {
                    emitAnalyticEvent(AnalyticsEvent.TIMATIC.TimaticReturnTicketError)
                }
                // These three codes share one passport analytic.
                TIMATIC_PSPT_3_MONTHS, TIMATIC_PSPT_6_MONTHS, TIMATIC_PSPT_VALIDITY -> {
                    emitAnalyticEvent(AnalyticsEvent.TIMATIC.TimaticPassportError)
                }
            }
        }
    }

    /**
     * Shows an alert for the error: expired session, go back for an unexpected server response, or a generic error.
     * The message is the server reason, the Timatic failure text, or the error message.
     * @param error the error to show.
     */
     private fun onError(error: IberiaError) {
        isLoading(false)
        // Session expiry and unexpected responses change the alert type. Server messages show the
        // server reason, and Timatic errors show a fixed text.
        emitEvent(Event.CustomAlert(
            type = when(error) {
                is IberiaCommonError.CommonError.SessionExpired -> CustomAlertType.EXPIRED_SESSION
                is IberiaCommonError.CommonError.UnexpectedServerResponse -> CustomAlertType.GO_BACK
                else -> CustomAlertType.ERROR
            },
            msg = when(error){
                is IberiaCommonError.CommonError.ServerErrorMessage -> UiText.DynamicString(error.reason)
                is IberiaCommonError.SecurityError.TimaticError -> UiText.StringResource(CustomR.string.label_timatic_failure)
                else -> UiText.DynamicString(error.message.orEmpty())
            }
        ))
    }

    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            // The flow has no replay or buffer, so events emitted while nothing collects are
            // dropped. Launching keeps callers from suspending while the event is delivered.
            _event.emit(event)
        }
    }

    /**
     * Provides an interface to log Analytics events in a simple way.
     * From the screen, we can just call this method providing the desired analytics event as an argument.
     *
     * @param event The analytics event to log, encapsulating the event's specifics.
     */
    fun emitAnalyticEvent(event: ApisAnalytics.AnalyticsEvent){
        apisAnalytics.emitAnalyticEvent(event)
    }


    data class State(
        val isLoading: Boolean = true,
        val isDocumentLoading: Boolean = false,
        val isDataLoaded: Boolean = false,
        val passengerFormData: PassengerFormData = PassengerFormData(),
        val infantFormData: PassengerFormData = PassengerFormData(),
        val emergencyContactFormModel: List<FormInputModel>? = null,
        val phoneCodes: List<PhoneCode> = listOf(),
        val countries: List<Country> = listOf(),
        val countryStates: MutableList<Pair<String, List<com.quanorex.android.domain.common.entities.location.State>>> = mutableListOf(),
        val params: MutableMap<String, String> = linkedMapOf(),
        val countryDestination: String? = null,
        val airline: String? = null,
        val userSavedDocuments: List<TravelDocumentModel>? = null,
        val isUserLogged : Boolean = false
    ){
        /**
         * An infant exists only when the infant form holds security data.
         */
        fun isThereAnInfant() : Boolean {
            return infantFormData.securityData != null
        }

        //Countries mapped to picker options.
        val countriesOptionItems : List<OptionItem> get() = countries.map {country -> OptionItem(country.code, country.description.asUiText()) }
    }

    /**
     * One-shot UI actions sent through the shared flow.
     */
    sealed class Event {
        data class ShowBottomSheet(val type: ApisBottomSheetType) : Event()
        data object HideBottomSheet : Event()
        data object GoBack : Event()
        data object FilledSuccess : Event()
        data object InvalidInfoDocument : Event()
        data class CustomAlert(val type : CustomAlertType, val title : String = "" ,val msg : UiText) :
            Event()
        data class OnSuccessPutSecurity(
            val passengerId: String,
            val fromMMB: Boolean,
            val checkInInfoModel: CheckInInfoModel?,
        ) : Event()
        data object InvalidDocument : Event()
    }

    /**
     * Constants used for Timatic error handling, the name length and the document groupings.
     */
        companion object{
        const val TIMATIC_RETURN_TICKET = "TM_RETURN_TICKET_REQUIRED"
        const val TIMATIC_VISA_ERROR = "TM_VISA_REQUIRED"
        const val TIMATIC_PSPT_3_MONTHS = "PSPT_VALIDITY_3_MONTHS"
        const val TIMATIC_PSPT_6_MONTHS = "PSPT_VALIDITY_6_MONTHS"
        const val TIMATIC_PSPT_VALIDITY = "TM_PSPT_VALIDITY"
        const val MAX_LENGTH_NAME = 20
        val allowedGroups = setOf(TRAVEL_DOCUMENTATION.group, OPTIONAL_DOCUMENTATION.group, VISA_DOCUMENTATION.group)

        /**
         * List of keys for the parameters used within the link.
         */
        object ParametersLink {
            const val NATIONALITY = "nt"
            const val HOME_COUNTRY = "res"
            const val AGE = "age"
            const val ORIGIN = "or"
            const val DESTINATION = "dt"
            const val TYPE = "ttyp"
            const val SOURCE_KEY = "utm_source"
            const val SOURCE_VALUE = "app_android"
            const val LANG = "lang"
        }
    }
}
