/*
 * Drives a screen where the user picks an insurance product, a policy holder and terms acceptance,
 * then adds that ancillary to the flow or removes a previously bought one. Input arrives through
 * ParameterService as AncillariesData, is mapped together with the country list into the screen
 * model, and is then adjusted by the previously purchased item, a default product and the stored
 * holder form data. All screen state lives in _uiState, and every change that touches product or
 * price goes through updateStateWithDerivedModels so the footer and price breakdown match it.
 * Navigation and errors leave as one-shot events, and success writes a refresh flag back to
 * ParameterService.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.DateExtension.toLocalDateRegionDepended
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.toFormattedPrice
import com.quanorex.android.domain.common.entities.ancillaries.AdditionalInfoByPassenger
import com.quanorex.android.domain.common.entities.ancillaries.AllianzFusionAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFieldValue
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryTypeRequest
import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzHolderData
import com.quanorex.android.domain.common.entities.ancillaries.allianz.AllianzPassengerDetails
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.allianz.ClearAllianzHolderDataUseCase
import com.quanorex.android.domain.common.useCases.ancillary.allianz.GetAllianzHolderDataUseCase
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHolderItem
import com.quanorex.android.features.ancillaries.screen.allianz.mapper.AllianzFusionMapper
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionAction
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionUI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reads its navigation input from ParameterService instead of constructor arguments, and writes
 * back the selected holder id and the refresh flag that other screens read.
 */
@HiltViewModel
class AllianzFusionViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val allianzFusionAnalytics: AllianzFusionAnalytics,
    private val mapper: AllianzFusionMapper,
    private val getAllianzHolderDataUseCase: GetAllianzHolderDataUseCase,
    private val clearAllianzHolderDataUseCase: ClearAllianzHolderDataUseCase,
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
) : ViewModel() {

    /**
     * Set only inside the coroutine after the init event has been emitted, so an ON_CREATE that
     * arrives after that point returns without launching anything.
     */
    private var isAnalyticsSent = false

    /**
     * Delivered through a SharedFlow with no replay, so an event emitted while nothing collects
     * `event` is not kept for later collectors.
     */
    sealed class Event {
        data class ShowError(val title: UiText, val message: UiText) : Event()
        data object OnGoBack : Event()
        data class NavigateToHolders(val ancillariesData: AncillariesData) : Event()
        data object ScrollToTerms : Event()
    }

    /**
     * `loading` is toggled only by showLoading and hideLoading, and `isDataLoaded` turns true once
     * the mapped model is stored, which releases the analytics coroutine waiting on it.
     */
    data class UiState(val allianzData: AllianzFusionUI = AllianzFusionUI(), val loading: Boolean = false, val isDataLoaded: Boolean = false)

    private val _uiState = MutableStateFlow(UiState())

    /**
     * With SharingStarted.Lazily the upstream starts on the first subscriber and is never stopped,
     * so onStart and therefore loadInitialData run once per ViewModel, and collectors see the
     * default UiState until the load stores data.
     */
    val uiState = _uiState
        .onStart { loadInitialData() }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState())

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Read once on first access. When nothing is stored under the key, loadInitialData shows a
     * generic error and most actions return early.
     */
    private val ancillariesData by lazy { parameterService.getValue<AncillariesData>(NavArgsKeys.AncillaryDataBridge.key) }

    /**
     * An issued item wins over a pending one. The result drives preselection, deletion on "no
     * insurance", clearing of form data on back, the CTA text and the contract number in the
     * breakdown.
     */
    private val previouslyPurchasedAncillary: AncillariesSummaryModel.SummaryItemAllianzFusion? by lazy {
        ancillariesData?.ancillariesSummaryModel?.allianzFusionIssuedItem
            ?: ancillariesData?.ancillariesSummaryModel?.allianzFusionPendingItem
    }

    /**
     * ON_RESUME re-reads the holder data each time the screen returns to the foreground, including
     * on return from the holders screen, which may have changed the stored form data or the
     * override holder id.
     */
    fun handleLifeCycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> sendOnInitAnalytics()
            Lifecycle.Event.ON_RESUME -> refreshSelectedHolder()
            else -> {}
        }
    }

    fun handleAction(action: AllianzFusionAction) {
        when (action) {
            is AllianzFusionAction.OnProductSelected -> onProductSelected(action.productCode)
            is AllianzFusionAction.OnPolicyHolderSelected -> onPolicyHolderSelected(action.policyHolderId)
            is AllianzFusionAction.OnAcceptTerms -> onAcceptTerms(action.isChecked)
            is AllianzFusionAction.OnNavigateToHolders -> onNavigateToHolders()
            AllianzFusionAction.OnContinueClicked -> onContinue()
            AllianzFusionAction.OnBackClicked -> onBack()
        }
    }

    /**
     * The holder id saved under AllianzSelectedHolderId takes priority over the stored form data's
     * own selection. The model is read from _uiState when the coroutine runs, so it builds on
     * whatever the last update stored.
     */
    private fun refreshSelectedHolder() {
        viewModelScope.launch {
            val ancillariesData = ancillariesData ?: return@launch
            val flowId = ancillariesData.flowId ?: return@launch
            val overrideHolderId = parameterService.getValue<String>(NavArgsKeys.AllianzSelectedHolderId.key)
            val formData = getAllianzHolderDataUseCase.invoke(flowId)
            val currentState = _uiState.value.allianzData
            val updatedState = applyHolderData(currentState, formData, overrideHolderId)
            updateStateWithDerivedModels(updatedState)
        }
    }

    /**
     * Order matters: the previously purchased product is applied first, and the default choice
     * only fills in when that left no selection, then holder data is applied. For example, if the
     * purchased externalCode matches a product, that product and its price are selected and the
     * default step does nothing. If no product matches, the first product that is not the
     * no-product option is chosen.
     */
    private fun refreshStateFromSavedData() {
        viewModelScope.launch {
            val ancillariesData = ancillariesData ?: return@launch
            val flowId = ancillariesData.flowId ?: return@launch
            val currentState = _uiState.value.allianzData

            var updatedState = currentState
            updatedState = applyPreviouslyPurchased(updatedState)
            updatedState = applyDefaultSelectionIfNone(updatedState)

            val formData = getAllianzHolderDataUseCase.invoke(flowId)
            updatedState = applyHolderData(updatedState, formData)

            updateStateWithDerivedModels(updatedState)
        }
    }

    /**
     * Fails early with the generic error when the navigation data is missing, or when the fusion
     * ancillary is absent or its status is not available. Only then does it fetch countries.
     */
    private fun loadInitialData() {
        // showError returns Unit, so this returns from the function and also provides the elvis
        // fallback.
        val data = ancillariesData ?: return showError(message = UiText.StringResource(R.string.alert_message_generic_error))
        val fusionData = data.ancillariesModel.ancillaryAllianzFusion

        if (fusionData == null || fusionData.status.isAvailable().not()) {
            showError(message = UiText.StringResource(R.string.alert_message_generic_error))
            return
        }

        viewModelScope.launch {
            // A failure that is not an IberiaError is cast to null, so showError falls back to the
            // generic message.
            getCountriesUseCase()
                .onSuccess { countries ->
                    val currency = data.ancillariesModel.getCurrency() ?: return@onSuccess showError(
                        message = UiText.StringResource(R.string.alert_message_generic_error)
                    )
                    // The mapper also receives the issue country separately from the language
                    // derived from it.
                    val language = getLanguage(data)
                    val allianzData = mapper.map(
                        fusionData,
                        data.ancillariesSummaryModel,
                        countries,
                        currency,
                        language,
                        data.ancillariesSummaryModel.context.issueCountry
                    )
                    // Footer and breakdown are not built yet at this point. They are added when
                    // refreshStateFromSavedData reaches updateStateWithDerivedModels.
                    _uiState.update { it.copy(allianzData = allianzData, isDataLoaded = true) }
                    refreshStateFromSavedData()
                }
                .onFailure { showError(it as? IberiaError) }
        }
    }

    /**
     * Suspends until the first state with `isDataLoaded` true, so the event always carries the
     * mapped products. If loading fails, that coroutine keeps waiting until viewModelScope is
     * cancelled.
     */
    private fun sendOnInitAnalytics() {
        if (isAnalyticsSent) return
        viewModelScope.launch {
            val data = ancillariesData ?: return@launch
            val initialState = uiState.first { it.isDataLoaded }

            // Each segment becomes "departure-arrival", and the pairs are joined with "|". For
            // example, two segments give "AAA-BBB|BBB-CCC".
            val routes = data.ancillariesSummaryModel.context.segments.joinToString("|") { segment ->
                "${segment.departureAirport}-${segment.arrivalAirport}"
            }

            allianzFusionAnalytics.emitAnalyticEvent(
                AllianzFusionAnalytics.AnalyticsEvent.OnInitFusion(
                    products = initialState.allianzData.products,
                    currencyCode = data.ancillariesModel.getCurrency()?.code.orEmpty(),
                    route = routes
                )
            )
            isAnalyticsSent = true
        }
    }

    private fun onProductSelected(productCode: String) {
        val currentState = _uiState.value.allianzData
        // A code that matches no product sets the total to 0.0 while the code stays selected.
        val newPrice = currentState.products.find { it.productCode == productCode }?.price ?: 0.0

        val updatedState = currentState.copy(
            selectedProductCode = productCode,
            totalPrice = newPrice
        )

        updateStateWithDerivedModels(updatedState)
        // Sent after the state update, once per tap, including repeated taps on the same product.
        allianzFusionAnalytics.emitAnalyticEvent(AllianzFusionAnalytics.AnalyticsEvent.OnProductSelected(productCode))
    }

    /**
     * Any toggle hides the terms error, even when it unchecks the box. The error reappears only
     * when validateRequiredFields runs again.
     */
    private fun onAcceptTerms(isChecked: Boolean) {
        val updatedState = _uiState.value.allianzData.copy(
            areTermsAccepted = isChecked,
            showTermsError = false
        )
        updateStateWithDerivedModels(updatedState)
    }

    /**
     * Footer and breakdown are both computed from the same snapshot passed in, not from the
     * current _uiState, so callers must pass the fully updated model.
     */
    private fun updateStateWithDerivedModels(updatedData: AllianzFusionUI) {
        _uiState.update {
            it.copy(
                allianzData = updatedData.copy(
                    footerModel = createFooterModel(updatedData),
                    breakdownModel = createPriceBreakdownModel(updatedData)
                )
            )
        }
    }

    /**
     * A null selection or the literal "NoProduct" code takes the removal path and skips validation
     * entirely.
     */
    private fun onContinue() {
        val ancillariesData = ancillariesData ?: return
        val currentState = _uiState.value.allianzData

        if (currentState.selectedProductCode == null || currentState.selectedProductCode == "NoProduct") {
            handleNoInsuranceSelected(ancillariesData)
            return
        }

        // Holder data is fetched again here rather than taken from the screen model, because the
        // request needs the full per-passenger details. A null result shows the generic error,
        // which also hides the loading flag set just before.
        if (validateRequiredFields(currentState)) {
            viewModelScope.launch {
                showLoading()
                val formData = getAllianzHolderDataUseCase.invoke(ancillariesData.flowId)
                    ?: return@launch showError(message = UiText.StringResource(R.string.alert_message_generic_error))
                addAncillary(ancillariesData, currentState, formData)
            }
        }
    }

    /**
     * Terms count as valid when there are no terms to show or they are accepted. Otherwise the
     * terms error flag is written into state and ScrollToTerms is emitted.
     */
    private fun validateRequiredFields(currentState: AllianzFusionUI): Boolean {
        val areTermsValid = when {
            currentState.termsAndConditionsData.isEmpty() -> true
            currentState.areTermsAccepted -> true
            else -> {
                val updatedState = currentState.copy(showTermsError = true)
                updateStateWithDerivedModels(updatedState)
                emitEvent(Event.ScrollToTerms)
                false
            }
        }

        // A holder is valid only with a country code, a non-empty id and an id other than the
        // Undetermined placeholder. This check runs even when the terms failed, so both the terms
        // error and the missing-fields dialog can appear together.
        val hasSelectedHolder = currentState.selectedCountryCode != null &&
                currentState.selectedPolicyHolderId.isNullOrEmpty().not() &&
                currentState.selectedPolicyHolderId != AllianzFusionHolderItem.Undetermined.id

        if (hasSelectedHolder.not()) {
            emitEvent(
                Event.ShowError(
                    title = UiText.StringResource(R.string.alert_title_info),
                    message = UiText.StringResource(R.string.alert_insurance_missing_fields)
                )
            )
        }

        return areTermsValid && hasSelectedHolder
    }

    /**
     * Sends a single request covering every passenger. Success clears loading, flags the
     * ancillaries for refresh and goes back. Failure goes through showError, which also clears
     * loading.
     */
    private suspend fun addAncillary(
        ancillariesData: AncillariesData,
        currentState: AllianzFusionUI,
        formData: AllianzHolderData
    ) {
        val requestData = AddAncillaryUseCase.Input(
            flowId = ancillariesData.flowId,
            request = listOf(createAddAncillaryRequest(currentState, formData, ancillariesData.ancillariesSummaryModel))
        )
        val result = addAncillaryUseCase.execute(requestData)
        if (result is Either.Success) {
            hideLoading()
            // Flag that the ancillaries need refreshing.
            parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
            emitEvent(Event.OnGoBack)
        }
        if (result is Either.Failure) {
            showError(result.error)
        }
    }

    /**
     * Returns the state unchanged unless the purchased item has an external code that matches a
     * current product, in which case that product and its price are selected.
     */
    private fun applyPreviouslyPurchased(currentState: AllianzFusionUI): AllianzFusionUI {
        val purchased = previouslyPurchasedAncillary ?: return currentState
        val purchasedCode = purchased.externalCode ?: return currentState

        val matchingProduct = currentState.products.firstOrNull { it.productCode == purchasedCode } ?: return currentState

        return currentState.copy(
            selectedProductCode = purchasedCode,
            totalPrice = matchingProduct.price
        )
    }

    /**
     * Runs only when nothing is selected yet. If every product is the no-product option, the state
     * stays unchanged and the selection remains null.
     */
    private fun applyDefaultSelectionIfNone(
        currentState: AllianzFusionUI
    ): AllianzFusionUI {
        if (currentState.selectedProductCode != null) return currentState

        val defaultProduct = currentState.products.firstOrNull {
            it.isNoProductOption.not()
        } ?: return currentState

        return currentState.copy(
            selectedProductCode = defaultProduct.productCode,
            totalPrice = defaultProduct.price
        )
    }

    /**
     * The holder id comes from the override first, then the form data's initial selection, then
     * the current one. The country is found by looking up that passenger's country name in the
     * form data and matching it, ignoring case, against availableCountries. For example, "spain"
     * matches a country named "Spain" and takes its code, while an unknown name or a missing
     * passenger keeps the previous code.
     */
    private fun applyHolderData(
        currentState: AllianzFusionUI,
        formData: AllianzHolderData?,
        overrideHolderId: String? = null
    ): AllianzFusionUI {
        val selectedHolderId = overrideHolderId ?: formData?.initialSelectedHolderId ?: currentState.selectedPolicyHolderId

        val updatedCountryCode = if (formData != null && selectedHolderId != null) {
            formData.passengerData[selectedHolderId]?.country?.let { countryName ->
                currentState.availableCountries.find { it.name.equals(countryName, ignoreCase = true) }?.countryCode ?: currentState.selectedCountryCode
            } ?: currentState.selectedCountryCode
        } else {
            currentState.selectedCountryCode
        }

        return currentState.copy(
            selectedCountryCode = updatedCountryCode,
            selectedPolicyHolderId = selectedHolderId
        )
    }

    /**
     * Returns an empty breakdown when nothing or the no-product option is selected. The total uses
     * totalPrice, while the single line item uses the product's own price.
     */
    private fun createPriceBreakdownModel(allianzData: AllianzFusionUI): PriceBreakDownUiModel {
        val productDisplayData = allianzData.products.find {
            it.productCode == allianzData.selectedProductCode && it.isNoProductOption.not()
        } ?: return PriceBreakDownUiModel(total = UiText.Empty, sections = emptyList())

        // The contract number is appended only for the FromMMB flow, only when it is non-empty,
        // and only while the selection is still the purchased product. For example, title "Plus"
        // with contract "123" shows "Plus (123)".
        val contractNumberSuffix = previouslyPurchasedAncillary?.contractNumber?.takeIf {
            it.isNotEmpty() &&
                    ancillariesData is AncillariesData.FromMMB &&
                    allianzData.selectedProductCode == previouslyPurchasedAncillary?.externalCode
        }
        val titleText = if (contractNumberSuffix != null) {
            UiText.DynamicString("${productDisplayData.title} ($contractNumberSuffix)")
        } else {
            productDisplayData.title.asUiText()
        }

        return PriceBreakDownUiModel(
            total = allianzData.totalPrice.toFormattedPrice(
                currencySymbol = allianzData.currencySymbol,
                locale = allianzData.locale
            ).asUiText(),
            sections = listOf(
                PriceBreakdownSection(
                    title = UiText.StringResource(R.string.title_insurances_v2),
                    subSections = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel(
                            subSectionTitle = UiText.Empty,
                            itemsList = listOf(
                                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                    itemConcept = titleText,
                                    price = productDisplayData.price.toFormattedPrice(
                                        currencySymbol = allianzData.currencySymbol,
                                        locale = allianzData.locale
                                    ).asUiText()
                                )
                            ),
                            subSectionId = productDisplayData.productCode
                        )
                    )
                )
            )
        )
    }

    /**
     * The CTA says continue when there is no product, when the no-product option is selected, or
     * when the selection equals the purchased product's code. Otherwise it offers to add the
     * insurance. The footer is always enabled, so validation happens on tap.
     */
    private fun createFooterModel(allianzData: AllianzFusionUI): PriceFooterModel {
        val selectedProduct = allianzData.products.find { it.productCode == allianzData.selectedProductCode }
        val isNoProduct = selectedProduct?.isNoProductOption == true || allianzData.selectedProductCode == null
        val isOriginallyContracted = allianzData.selectedProductCode == previouslyPurchasedAncillary?.externalCode
        val ctaText = if (isNoProduct || isOriginallyContracted) UiText.StringResource(R.string.button_continue) else UiText.StringResource(R.string.button_add_insurance)

        return PriceFooterModel(
            price = allianzData.totalPrice.toFormattedPrice(
                currencySymbol = allianzData.currencySymbol,
                locale = allianzData.locale
            ).asUiText(),
            text = ctaText,
            enabled = true
        )
    }

    /**
     * Loading is shown before the launch. Without a previous purchase, only the stored form data
     * is cleared before going back. With one, the ancillary is deleted by its type first. On
     * failure the error is shown, the user stays on the screen, and the form data is kept.
     */
    private fun handleNoInsuranceSelected(ancillariesData: AncillariesData) {
        showLoading()
        viewModelScope.launch {
            val contractToRemove = previouslyPurchasedAncillary
            if (contractToRemove == null) {
                clearAllianzHolderDataUseCase.invoke(ancillariesData.flowId)
                hideLoading()
                // Flag that the ancillaries need refreshing.
                parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
                emitEvent(Event.OnGoBack)
                return@launch
            }

            val deleteRequest = DeleteAncillaryUseCase.Input(
                flowId = ancillariesData.flowId,
                request = listOf(DeleteAncillaryTypeRequest(type = contractToRemove.type))
            )

            val result = deleteAncillaryUseCase.execute(deleteRequest)
            if (result is Either.Success) {
                clearAllianzHolderDataUseCase.invoke(ancillariesData.flowId)
                hideLoading()
                // Flag that the ancillaries need refreshing.
                parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
                emitEvent(Event.OnGoBack)
            }
            if (result is Either.Failure) {
                showError(result.error)
            }
        }
    }

    /**
     * Only the id changes, because neither the footer nor the breakdown depends on the holder. The
     * country code and ParameterService are left untouched until the next refresh.
     */
    private fun onPolicyHolderSelected(policyHolderId: String) {
        _uiState.update { it.copy(allianzData = it.allianzData.copy(selectedPolicyHolderId = policyHolderId)) }
    }

    /**
     * Stores the current holder id, which may be null, so refreshSelectedHolder on the next
     * ON_RESUME treats it as the override.
     */
    private fun onNavigateToHolders() {
        parameterService.saveValue(
            NavArgsKeys.AllianzSelectedHolderId.key,
            value = _uiState.value.allianzData.selectedPolicyHolderId
        )
        viewModelScope.launch {
            ancillariesData?.let { _event.emit(Event.NavigateToHolders(it)) }
        }
    }

    /**
     * With a previous purchase the stored form data is kept, so it is still available when the
     * screen is opened again. The back event is emitted either way.
     */
    private fun onBack() = viewModelScope.launch {
        // Form data is only cleared when no contract was purchased before.
        if (previouslyPurchasedAncillary == null) {
            ancillariesData?.flowId?.let { clearAllianzHolderDataUseCase(it) }
        }
        _event.emit(Event.OnGoBack)
    }

    /**
     * Each infant is added as its own entry, copied with passengerType "INFANT", right after its
     * adult. The empty-code fallback is not reached from onContinue, which returns earlier on a
     * null code.
     */
    private fun createAddAncillaryRequest(
        currentState: AllianzFusionUI,
        formData: AllianzHolderData,
        summary: AncillariesSummaryModel
    ): AllianzFusionAncillaryRequest {
        val selectedCode = currentState.selectedProductCode ?: ""
        val additionalInfo = summary.context.passengers.flatMap { passenger ->
                listOfNotNull(passenger, passenger.infant?.copy(passengerType = "INFANT"))
            }
            .map { passenger -> toAdditionalInfo(passenger, formData, currentState) }

        return AllianzFusionAncillaryRequest(
            externalCode = selectedCode,
            additionalInfoByPassenger = additionalInfo
        )
    }

    /**
     * First and last name always come first. distinctBy then keeps the first value of each field
     * type. The policy-holder flag compares against the stored form data's
     * initialSelectedHolderId, not the screen's selectedPolicyHolderId.
     */
    private fun toAdditionalInfo(
        passenger: AncillariesSummaryModel.AncillariesSummaryPassenger,
        formData: AllianzHolderData,
        currentState: AllianzFusionUI
    ): AdditionalInfoByPassenger {
        val fieldValues = mutableListOf<AncillaryFieldValue>()
        fieldValues.add(AncillaryFieldValue("INSURED_FIRSTNAME", passenger.name))
        fieldValues.add(AncillaryFieldValue("INSURED_LASTNAME", passenger.surname))

        formData.passengerData[passenger.id]?.let {
            fieldValues.addAll(toAncillaryFieldValues(it, currentState))
        }

        return AdditionalInfoByPassenger(
            passengerId = passenger.id,
            policyHolder = passenger.id == formData.initialSelectedHolderId,
            passengerType = passenger.passengerType,
            values = fieldValues.distinctBy { it.type }
        )
    }

    /**
     * Only non-null details are added. The birth date is parsed in a region-dependent way and
     * re-formatted as year-month-day with dashes, and it is skipped when either step yields null.
     */
    private fun toAncillaryFieldValues(
        details: AllianzPassengerDetails,
        currentState: AllianzFusionUI
    ): List<AncillaryFieldValue> {
        return buildList {
            details.birthDate?.let { toLocalDateRegionDepended(it) }?.toSelectedFormat(DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED)?.let {
                add(AncillaryFieldValue("INSURED_BIRTH_DATE", it))
            }
            details.documentNumber?.let {
                add(AncillaryFieldValue("POLICY_HOLDER_NUMBER_DOCUMENT", it))
            }
            details.email?.let {
                add(AncillaryFieldValue("POLICY_HOLDER_CONTACT_EMAIL", it))
            }
            details.address?.let {
                add(AncillaryFieldValue("POLICY_HOLDER_ADDRESS_LINES", it))
            }
            details.city?.let {
                add(AncillaryFieldValue("POLICY_HOLDER_ADDRESS_CITY", it))
            }
            details.state?.let {
                add(AncillaryFieldValue("POLICY_HOLDER_ADDRESS_STATE", it))
            }
            details.zipCode?.let {
                add(AncillaryFieldValue("POLICY_HOLDER_ADDRESS_ZIPCODE", it))
            }
            details.country?.let { countryName ->
                val countryCode = currentState.availableCountries.find { it.name.equals(countryName, ignoreCase = true) }?.countryCode ?: countryName
                add(AncillaryFieldValue("POLICY_HOLDER_ADDRESS_COUNTRY", countryCode))
            }
        }
    }

    /**
     * Booking and MMB flows use their order's context language and fall back to the lowercased
     * issue country when that is null. Check-in always uses the issue country. For example, "ES"
     * becomes "es".
     */
    private fun getLanguage(ancillariesData: AncillariesData): String {
        val issueCountry = ancillariesData.ancillariesSummaryModel.context.issueCountry.lowercase()
        return when (ancillariesData) {
            is AncillariesData.FromBooking -> ancillariesData.orderModel.contextMetadata.language
            is AncillariesData.FromMMB -> ancillariesData.importOrderModel.contextMetadata.language
            is AncillariesData.FromCheckIn -> issueCountry
        } ?: issueCountry
    }

    private fun showLoading() = _uiState.update { it.copy(loading = true) }

    private fun hideLoading() = _uiState.update { it.copy(loading = false) }

    /**
     * Launches so that non-suspending callers can emit. Each call starts its own coroutine.
     */
    private fun emitEvent(event: Event) = viewModelScope.launch { _event.emit(event) }

    /**
     * Always clears loading first. The message is taken from the error's message, then from the
     * message passed in, then from the generic text.
     */
    private fun showError(error: IberiaError? = null, message: UiText? = null) {
        hideLoading()
        emitEvent(
            Event.ShowError(
                title = UiText.StringResource(R.string.alert_title_info),
                message = error?.message?.asUiText() ?: message ?: UiText.StringResource(R.string.alert_message_generic_error)
            )
        )
    }
}
