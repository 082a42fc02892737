/*
 * Runs a two-step flow in which the user first picks a policy holder from the adult passengers and
 * then fills in an insurance form for every passenger, infants included. Passenger and trip data
 * are read lazily from ParameterService. Form fields live in two places: passengerFormsCache holds
 * every passenger's fields by id, and uiState.formFields holds only the passenger being edited, so
 * the current fields must be written back before switching or validating. Continuing from the form
 * revalidates all cached forms. It then either jumps to the first invalid passenger, or saves the
 * details through the save use case and emits a navigate-back event with the holder id.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData
import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzPassengerDetails
import com.quanorex.android.domain.common.entities.common.PassengerModel
import com.quanorex.android.domain.common.useCases.ancillary.allianz.GetAllianzHolderDataUseCase
import com.quanorex.android.domain.common.useCases.ancillary.allianz.SaveAllianzHolderDataUseCase
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.features.ancillaries.screen.allianz.mapper.AllianzFusionMapper
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AllianzFusionHoldersViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val allianzFusionMapper: AllianzFusionMapper,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val validationUtils: ValidationUtils,
    private val saveAllianzHolderDataUseCase: SaveAllianzHolderDataUseCase,
    private val getAllianzHolderDataUseCase: GetAllianzHolderDataUseCase
) : ViewModel() {

    // --- STATE FLOW ---
    private val _uiState = MutableStateFlow(AllianzFusionHoldersState())
    /**
     * The first collector triggers loadInitialData through onStart. With SharingStarted.Lazily the
     * upstream starts once and then stays active in viewModelScope, so later collectors do not
     * reload. Updates that loadInitialData makes to _uiState flow through to this state.
     */
    val uiState: StateFlow<AllianzFusionHoldersState> = _uiState
        .onStart { loadInitialData() }
        .stateIn(viewModelScope, SharingStarted.Lazily, AllianzFusionHoldersState())

    /**
     * With no replay or buffer configured, an event emitted while nothing collects is dropped
     * rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once on first access. Every later getter and the cached forms depend on this single
     * snapshot.
     */
    private val ancillariesData: AncillariesData? by lazy {
        parameterService.getValue(NavArgsKeys.AncillaryDataBridge.key) as AncillariesData?
    }

    private val countryCodeForFields: String by lazy {
        // Falls back to "ES" when any link in the chain is null. getValidationResult reads the raw
        // issueCountry instead, so this fallback does not affect document-number validation.
        ancillariesData?.ancillariesSummaryModel?.context?.issueCountry ?: "ES"
    }

    private val lastArrivalDate: LocalDate? by lazy {
        // Takes the segment with the greatest arrivalDate, or null when there are no segments. It
        // serves as the reference date for age limits in both form generation and date validation.
        ancillariesData?.ancillariesSummaryModel?.context?.segments?.maxByOrNull { it.arrivalDate }?.arrivalDate?.toLocalDate()
    }

    private val flatPassengerList: List<AncillariesSummaryModel.AncillariesSummaryPassenger> by lazy {
        // Each top-level passenger is followed by its infant, if it has one. For example, [A1 with
        // infant I1, A2] becomes [A1, I1, A2]. Forms and validation walk this flattened list,
        // while the holder list uses only top-level adults.
        ancillariesData?.ancillariesSummaryModel?.context?.passengers?.flatMap { listOfNotNull(it, it.infant) } ?: emptyList()
    }

    /**
     * Keyed by passenger id. It stays empty until forms are generated or rehydrated, and
     * prepareFormState treats an empty cache as the signal to regenerate every form.
     */
    private val passengerFormsCache = mutableMapOf<String, List<FormInputModel>>()

    /**
     * Returns early without touching state when there is no ancillary data or no flowId, which
     * leaves the default list empty.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            val data = ancillariesData ?: return@launch
            val flowId = data.flowId ?: return@launch
            val savedData = getAllianzHolderDataUseCase(flowId)

            // Only top-level passengers with type "ADULT" can be chosen as holder. Infants nested
            // under adults are never offered.
            val listItems = data.ancillariesSummaryModel?.context?.passengers
                ?.filter { it.passengerType == "ADULT" }
                ?.map { AllianzFusionHolderItem.Passenger(it.id, StringUtils.capitalizedAllWords("${it.name} ${it.surname}")) }
                ?: emptyList()

            // A holder id passed through navigation wins. Without one, the selection starts as
            // Undetermined.
            val initialSelection = parameterService.getValue(NavArgsKeys.AllianzSelectedHolderId.key) as String?
                ?: AllianzFusionHolderItem.Undetermined.id
            _uiState.update {
                it.copy(
                    listItems = listItems,
                    selectedListItemId = initialSelection,
                    initialSelectedHolderId = savedData?.initialSelectedHolderId
                )
            }

            // Restores previously saved forms, regenerating each one with the saved holder as
            // policy holder so the field set matches. Passengers with no saved details get no
            // cache entry. Because the cache is then non-empty, prepareFormState will not generate
            // their forms either.
            if (savedData != null) {
                flatPassengerList.forEach { passenger ->
                    savedData.passengerData[passenger.id]?.let { savedDetails ->
                        val fields = generateFormFieldsForPassenger(passenger.id, passenger.id == savedData.initialSelectedHolderId)
                        val rehydratedFields = rehydrateFields(fields, savedDetails)
                        passengerFormsCache[passenger.id] = validateFields(rehydratedFields, passenger.id)
                    }
                }
            }
        }
    }

    /**
     * Fills generated fields from saved details by field id. A missing detail becomes an empty
     * string. Date fields also get their LocalDate parsed from the stored string. Field types
     * other than the three handled here are returned unchanged.
     */
    private fun rehydrateFields(baseFields: List<FormInputModel>, savedDetails: AllianzPassengerDetails): List<FormInputModel> {
        return baseFields.map { field ->
            val value = when (field.id) {
                "INSURED_BIRTH_DATE" -> savedDetails.birthDate
                "POLICY_HOLDER_NUMBER_DOCUMENT" -> savedDetails.documentNumber
                "POLICY_HOLDER_CONTACT_EMAIL" -> savedDetails.email
                "POLICY_HOLDER_ADDRESS_COUNTRY" -> savedDetails.country
                "POLICY_HOLDER_ADDRESS_LINES" -> savedDetails.address
                "POLICY_HOLDER_ADDRESS_CITY" -> savedDetails.city
                "POLICY_HOLDER_ADDRESS_STATE" -> savedDetails.state
                "POLICY_HOLDER_ADDRESS_ZIPCODE" -> savedDetails.zipCode
                else -> null
            }.orEmpty()

            when (field) {
                is FormInputModel.InputTextModel -> field.copy(value = value)
                is FormInputModel.InputCustomPickerModel.Date -> field.copy(
                    value = value,
                    selectedLocalDate = DateExtension.toLocalDateRegionDepended(value)
                )
                is FormInputModel.InputCustomPickerModel.Generic -> field.copy(value = value)
                else -> field
            }
        }
    }

    /**
     * Only switches the view back to the list. The cache is kept, so returning to the same holder
     * shows the edited forms.
     */
    fun onBackFromForm() {
        _uiState.update { it.copy(viewState = AllianzFusionHoldersViewState.LIST) }
    }

    fun selectListItem(item: AllianzFusionHolderItem) {
        _uiState.update { it.copy(selectedListItemId = item.id) }
    }

    /**
     * The cached forms were built for initialSelectedHolderId, whose form carries the
     * policy-holder fields. Choosing a different holder clears the cache so that prepareFormState
     * rebuilds every form with the new flag.
     */
    fun onContinueClicked() {
        val selectedId = _uiState.value.selectedListItemId
        if (selectedId != _uiState.value.initialSelectedHolderId) {
            passengerFormsCache.clear()
        }

        // Undetermined skips the forms entirely and returns straight away. Nothing is saved in
        // this case.
        if (selectedId == AllianzFusionHolderItem.Undetermined.id) {
            viewModelScope.launch { _event.emit(Event.NavigateBackWithResult(selectedId)) }
        } else {
            selectedId?.let { prepareFormState(it) }
        }
    }

    /**
     * Edits to the visible form exist only in uiState.formFields, so they are stored first.
     * Otherwise validation would see the stale cached copy.
     */
    fun onFormContinueClicked() {
        _uiState.value.selectedFormPassengerId?.let {
            passengerFormsCache[it] = _uiState.value.formFields
        }
        validateAllForms()

        val firstInvalid = findFirstInvalidPassenger()
        if (firstInvalid != null) {
            navigateToInvalidForm(firstInvalid)
        } else {
            commitAndNavigateBack()
        }
    }

    /**
     * Revalidates every cached form in place. Passengers without an entry are skipped here and
     * caught later by findFirstInvalidPassenger.
     */
    private fun validateAllForms() {
        flatPassengerList.forEach { passenger ->
            passengerFormsCache[passenger.id]?.let { fields ->
                passengerFormsCache[passenger.id] = validateFields(fields, passenger.id)
            }
        }
    }

    /**
     * Only date pickers supply a parsed date. Every other field type is validated on its string
     * value alone, with a null date.
     */
    private fun validateFields(fields: List<FormInputModel>, passengerId: String): List<FormInputModel> {
        return fields.map { field ->
            val dateValue = (field as? FormInputModel.InputCustomPickerModel.Date)?.selectedLocalDate
            val validationResult = getValidationResult(field, field.value, dateValue, passengerId)
            when (field) {
                is FormInputModel.InputTextModel -> field.copy(validation = validationResult)
                is FormInputModel.InputCustomPickerModel.Date -> field.copy(validation = validationResult)
                is FormInputModel.InputCustomPickerModel.Generic -> field.copy(validation = validationResult)
                else -> field
            }
        }
    }

    /**
     * Searches in carousel order (holder first, then by type), so the user lands on the first
     * invalid form they would see.
     */
    private fun findFirstInvalidPassenger(): FormPassengerUiModel? {
        return _uiState.value.formPassengers.find { uiPassenger ->
            // A passenger without a generated form counts as invalid
            val formFields = passengerFormsCache[uiPassenger.id] ?: return@find true
            formFields.any { field -> !field.validation.isValid() }
        }
    }

    /**
     * Rebuilds the carousel with isFinalValidation = true, so each badge reflects validation
     * results rather than mere non-blank values.
     */
    private fun navigateToInvalidForm(invalidPassenger: FormPassengerUiModel) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    formPassengers = getPassengerModels(currentState.initialSelectedHolderId.orEmpty(), true),
                    selectedFormPassengerId = invalidPassenger.id,
                    formFields = passengerFormsCache[invalidPassenger.id] ?: emptyList()
                )
            }
            _event.emit(Event.ShowMissingFieldsError)
        }
    }

    /**
     * Nothing is emitted if no holder was ever chosen. A missing flowId skips saving, but the flow
     * still clears the cache and navigates back.
     */
    private fun commitAndNavigateBack() {
        viewModelScope.launch {
            val holderId = _uiState.value.initialSelectedHolderId ?: return@launch
            ancillariesData?.flowId?.let { flowId ->
                val dataToSave = AllianzHolderData(
                    flowId = flowId,
                    initialSelectedHolderId = holderId,
                    passengerData = passengerFormsCache.mapValues { it.value.toPassengerDetails() }
                )
                saveAllianzHolderDataUseCase(dataToSave)
            }
            passengerFormsCache.clear()
            _event.emit(Event.NavigateBackWithResult(holderId))
        }
    }

    /**
     * Blank values are stored as null, and rehydrateFields turns null back into an empty string,
     * so blanks survive a save and reload cycle. A field id absent from the list also yields null.
     */
    private fun List<FormInputModel>.toPassengerDetails(): AllianzPassengerDetails {
        fun findValue(id: String) = this.find { it.id == id }?.value?.takeIf { it.isNotBlank() }
        return AllianzPassengerDetails(
            birthDate = findValue("INSURED_BIRTH_DATE"),
            documentNumber = findValue("POLICY_HOLDER_NUMBER_DOCUMENT"),
            email = findValue("POLICY_HOLDER_CONTACT_EMAIL"),
            country = findValue("POLICY_HOLDER_ADDRESS_COUNTRY"),
            address = findValue("POLICY_HOLDER_ADDRESS_LINES"),
            city = findValue("POLICY_HOLDER_ADDRESS_CITY"),
            state = findValue("POLICY_HOLDER_ADDRESS_STATE"),
            zipCode = findValue("POLICY_HOLDER_ADDRESS_ZIPCODE")
        )
    }

    /**
     * Forms are generated only when the cache is empty, meaning on first entry or after a holder
     * change. Each passenger's form is built in its own async block, and all of them are awaited
     * before the view switches to FORM with the holder's form shown.
     */
    private fun prepareFormState(initialSelectedHolderId: String) {
        viewModelScope.launch {
            if (passengerFormsCache.isEmpty()) {
                val allFormsGeneration = flatPassengerList.map { passenger ->
                    async { passenger.id to generateFormFieldsForPassenger(passenger.id, passenger.id == initialSelectedHolderId) }
                }
                passengerFormsCache.putAll(allFormsGeneration.awaitAll().toMap())
            }
            _uiState.update {
                it.copy(
                    viewState = AllianzFusionHoldersViewState.FORM,
                    formPassengers = getPassengerModels(initialSelectedHolderId),
                    selectedFormPassengerId = initialSelectedHolderId,
                    initialSelectedHolderId = initialSelectedHolderId,
                    formFields = passengerFormsCache[initialSelectedHolderId] ?: emptyList()
                )
            }
        }
    }

    /**
     * The sort puts the holder first, because false sorts before true, and then orders by type:
     * ADULT, CHILD, INFANT, others. sortedWith is stable, so ties keep the flattened order. For
     * example, holder A2 among [A1, I1, A2] gives [A2, A1, I1].
     */
    private fun getPassengerModels(holderId: String, isFinalValidation: Boolean = false): List<FormPassengerUiModel> =
        flatPassengerList
            .sortedWith(compareBy({ it.id != holderId }, { passenger ->
                when (passenger.passengerType) {
                    "ADULT" -> 1
                    "CHILD" -> 2
                    "INFANT" -> 3
                    else -> 4
                }
            }))
            .map {
                // Outside final validation the badge only checks that every field is non-blank.
                // During final validation it checks the stored validation results.
                FormPassengerUiModel(
                    id = it.id,
                    name = UiText.DynamicString(StringUtils.capitalizedAllWords("${it.name} ${it.surname}")),
                    icon = getIconForPassengerType(it.passengerType),
                    isFormComplete = if (isFinalValidation) isPassengerFormValid(it.id) else isPassengerFormComplete(it.id)
                )
            }

    /**
     * Stores the outgoing passenger's fields synchronously, before the switch, so that nothing
     * typed is lost.
     */
    fun onCarouselPassengerSelected(newPassengerId: String) {
        _uiState.value.selectedFormPassengerId?.let {
            passengerFormsCache[it] = _uiState.value.formFields
        }
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    selectedFormPassengerId = newPassengerId,
                    formFields = passengerFormsCache[newPassengerId] ?: emptyList()
                )
            }
        }
    }

    /**
     * Returns an empty list when the product model or the passenger is missing. A failed country
     * lookup yields an empty country list rather than aborting. The validation patterns returned
     * by the mapper are merged into state, and a later entry with the same key replaces the
     * earlier one.
     */
    internal suspend fun generateFormFieldsForPassenger(passengerId: String, isPolicyHolder: Boolean): List<FormInputModel> {
        val productModel = ancillariesData?.ancillariesModel?.ancillaryAllianzFusion ?: return emptyList()
        val countries = getCountriesUseCase().getOrNull() ?: emptyList()
        val passenger = flatPassengerList.find { it.id == passengerId } ?: return emptyList()

        val (formFields, newPatterns) = allianzFusionMapper.mapToFormFields(
            productModel,
            countries,
            passenger,
            countryCodeForFields,
            isPolicyHolder,
            lastArrivalDate
        )

        _uiState.update {
            it.copy(validationPatterns = it.validationPatterns + newPatterns)
        }

        return formFields
    }

    /**
     * Changes only a text field with the matching id. No validation runs while typing; it happens
     * only in onFormContinueClicked.
     */
    fun onFormFieldChanged(fieldId: String, newValue: String) {
        val updatedFields = _uiState.value.formFields.map { field ->
            if (field.id == fieldId && field is FormInputModel.InputTextModel) field.copy(value = newValue) else field
        }
        updateUiWithNewFields(updatedFields)
    }

    /**
     * The display string and the parsed date are stored together. Validation uses the date, while
     * saving uses the string.
     */
    fun onDateFormFieldChanged(fieldId: String, newStringValue: String, newDateValue: LocalDate?) {
        val updatedFields = _uiState.value.formFields.map { field ->
            if (field.id == fieldId && field is FormInputModel.InputCustomPickerModel.Date) {
                field.copy(value = newStringValue, selectedLocalDate = newDateValue)
            } else field
        }
        updateUiWithNewFields(updatedFields)
    }

    /**
     * Stores both the value string and the chosen option for the matching generic picker only.
     */
    fun onPickerFormFieldChanged(fieldId: String, selectedOption: OptionItem, selectedValue: String) {
        val updatedFields = _uiState.value.formFields.map { field ->
            if (field.id == fieldId && field is FormInputModel.InputCustomPickerModel.Generic) {
                field.copy(value = selectedValue, selectedItem = selectedOption)
            } else field
        }
        updateUiWithNewFields(updatedFields)
    }

    /**
     * Besides replacing the visible fields, this recomputes the completeness badge for the current
     * passenger alone. A passenger counts as complete when every field is non-blank.
     */
    private fun updateUiWithNewFields(newFields: List<FormInputModel>) {
        _uiState.update { currentState ->
            val updatedFormPassengers = currentState.formPassengers.map { passenger ->
                if (passenger.id == currentState.selectedFormPassengerId) {
                    passenger.copy(isFormComplete = newFields.all { it.value.isNotBlank() })
                } else passenger
            }
            currentState.copy(
                formPassengers = updatedFormPassengers,
                formFields = newFields
            )
        }
    }

    /**
     * Maps field ids to keyboard types. Ids not listed here get the default options.
     */
    fun getKeyboardOptionsForField(fieldId: String): KeyboardOptions {
        return when (fieldId) {
            "POLICY_HOLDER_ADDRESS_LINES",
            "POLICY_HOLDER_ADDRESS_ZIPCODE",
            "POLICY_HOLDER_ADDRESS_CITY",
            "POLICY_HOLDER_ADDRESS_STATE",
            "POLICY_HOLDER_NUMBER_DOCUMENT" -> KeyboardOptions(keyboardType = KeyboardType.Text)
            "POLICY_HOLDER_CONTACT_EMAIL" -> KeyboardOptions(keyboardType = KeyboardType.Email)
            else -> KeyboardOptions.Default
        }
    }

    /**
     * A blank value is reported as EmptyValue before any type-specific check, so the pattern and
     * age rules only ever see non-blank input.
     */
    private fun getValidationResult(
        field: FormInputModel,
        value: String,
        dateValue: LocalDate?,
        passengerId: String
    ): Validation {
        if (value.isBlank()) return Validation.EmptyValue
        return when (field) {
            is FormInputModel.InputTextModel -> when (field.id) {
                "POLICY_HOLDER_NUMBER_DOCUMENT" -> {
                    // The Spanish checks apply only when issueCountry is exactly "ES". A leading
                    // letter selects the NIE check, and anything else is treated as a DNI. For
                    // example, "X1234567L" goes to validateNIE. Other countries use the mapper's
                    // pattern for this field id.
                    if (ancillariesData?.ancillariesSummaryModel?.context?.issueCountry == "ES") {
                        if (value.first().isLetter()) {
                            if (validationUtils.validateNIE(value).isValid()) Validation.SuccessFullValidation else Validation.NIEFormatError
                        } else {
                            if (validationUtils.validateDNI(value).isValid()) Validation.SuccessFullValidation else Validation.DNINumberFormatError
                        }
                    } else {
                        ValidationUtils.validationWithPattern(value, _uiState.value.validationPatterns[field.id])
                    }
                }
                "POLICY_HOLDER_CONTACT_EMAIL" -> {
                    val emailValidation = validationUtils.validateEmail(value)
                    // The generic email check must pass first. Only then is the field-specific
                    // pattern applied.
                    if (emailValidation.isValid()) ValidationUtils.validationWithPattern(value, _uiState.value.validationPatterns[field.id]) else emailValidation
                }
                else -> ValidationUtils.validationWithPattern(value, _uiState.value.validationPatterns[field.id])
            }
            is FormInputModel.InputCustomPickerModel.Date -> {
                if (dateValue == null) return Validation.EmptyValue
                // An id that is not in the flattened list cannot have its age checked, so it is
                // reported as failing the age requirement.
                val passenger = flatPassengerList.find { it.id == passengerId } ?: return Validation.AgeRequirementNotMet
                val paxModel = PassengerModel(passenger.id, passenger.passengerType)
                // The age limits are measured against the last arrival date, or today when there
                // are no segments. Because isBefore and isAfter are strict, a date exactly on
                // either limit passes.
                val referenceDate = lastArrivalDate ?: LocalDate.now()
                val minAgeDate = paxModel.getMinAgeDate(referenceDate)
                val maxAgeDate = paxModel.getMaxAgeDate(referenceDate)
                if (dateValue.isBefore(minAgeDate) || dateValue.isAfter(maxAgeDate)) {
                    Validation.AgeRequirementNotMet
                } else {
                    Validation.SuccessFullValidation
                }
            }
            is FormInputModel.InputCustomPickerModel.Generic -> Validation.SuccessFullValidation
            else -> Validation.Untouched
        }
    }

    /**
     * A missing or empty form counts as incomplete.
     */
    private fun isPassengerFormComplete(passengerId: String): Boolean {
        val fields = passengerFormsCache[passengerId]
        return !fields.isNullOrEmpty() && fields.all { it.value.isNotBlank() }
    }

    /**
     * A missing form counts as invalid. An empty cached list passes, because all() is true when
     * there are no fields.
     */
    private fun isPassengerFormValid(passengerId: String): Boolean {
        return passengerFormsCache[passengerId]?.all { it.validation.isValid() } ?: false
    }

    /**
     * Any type other than CHILD or INFANT, unknown types included, gets the adult icon.
     */
    private fun getIconForPassengerType(passengerType: String) = when (passengerType) {
        "CHILD" -> R.drawable.ic_pax_children
        "INFANT" -> R.drawable.ic_pax_baby
        else -> R.drawable.ic_pax_adult
    }

    /**
     * One-off signals for the screen, delivered through the event flow rather than kept in state.
     */
    sealed class Event {
        data object ShowPolicyHolderHelp : Event()
        data class NavigateBackWithResult(val holderId: String) : Event()
        data object ShowMissingFieldsError : Event()
    }
}
