/*
 * Runs a travel preferences screen: when its state is first collected it loads the destination
 * list and then the saved preferences, and turns them into three pickers, a set of special-needs
 * switches, a set of wheelchair switches and a summary text. All screen state lives in one
 * MutableStateFlow that every action updates with copy. A picker change is saved at once, while
 * switch changes are only saved when the special-needs save action arrives. Each save reads the
 * current form values and builds a request from them; a successful save stores the returned model
 * as the new baseline, and a failed one reloads everything. The airports field must be filled
 * before loadData builds the pickers, because buildFormInputModel reads it.
 */
package com.quanorex.android.features.user.features.travelpreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.errorstate.ErrorContentModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getSelectedItem
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesModel
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesRequest
import com.quanorex.android.domain.user.travelpreferences.usecase.GetTravelPreferencesUseCase
import com.quanorex.android.domain.user.travelpreferences.usecase.SaveTravelPreferencesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The dependencies are injected, and viewModelScope owns every coroutine launched here, so pending
 * loads and saves end with the ViewModel.
 */
class TravelPreferencesViewModel @Inject constructor(
    private val analytics: TravelPreferencesAnalytics,
    private val getTravelPreferencesUseCase: GetTravelPreferencesUseCase,
    private val saveTravelPreferencesUseCase: SaveTravelPreferencesUseCase,
    private val getDestinationsUseCase: GetDestinationsUseCase,
    private val remoteConfiguration: RemoteConfiguration
) : ViewModel() {

    /**
     * Holds the destinations fetched in onStart; if that call fails it stays empty, and the
     * airport picker then has no options and no selection.
     */
    private var airports: List<City> = listOf()

    /**
     * Immutable screen state; initialPreferences is the last model loaded or saved and serves as
     * the baseline that switches are rebuilt from, and it stays null until the first successful
     * load or save.
     */
    data class State(
        val initialLoading: Boolean = true,
        val initialError: ErrorContentModel? = null,
        val loading: Boolean = false,
        val initialPreferences: TravelPreferencesModel? = null,
        val formModel: List<FormInputModel.InputCustomPickerModel.Generic> = emptyList(),
        val specialNeedsValue: UiText = UiText.StringResource(R.string.label_unspecified),
        val specialNeedsFormModel: List<FormInputModel.InputSwitchModel> = emptyList(),
        val wheelChairFormModel: List<FormInputModel.InputSwitchModel> = emptyList(),
        val showSpecialNeedsOptions: Boolean = false
    )

    /**
     * Every write goes through this flow, while readers use uiState, which mirrors it through
     * stateIn.
     */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())

    // Airports are loaded first so the airport picker can be built with the preferences.
    val uiState: StateFlow<State> = _uiState.onStart {
        // With WhileSubscribed(5_000), the upstream stops 5 seconds after the last subscriber
        // leaves, and a new subscriber after that runs this block again, so destinations and
        // preferences are fetched anew.
        val airportResponse = getDestinationsUseCase()
        airports = airportResponse.getOrNull().orEmpty()
        // loadData launches its own coroutine, so onStart returns before the preferences arrive,
        // and the state keeps initialLoading true until then.
        loadData()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = State()
    )


    /**
     * Single entry point for screen events; each branch updates the state and then triggers
     * analytics or a save where the event needs it.
     */
    fun onAction(
        action: TravelPreferencesAction
    ) {
        when (action) {
            is TravelPreferencesAction.OnFormModelUpdated -> {
                // Swaps in the picker whose id matches the incoming model; if no id matches, the
                // list stays the same, but analytics and the save still run.
                _uiState.update { state ->
                    state.copy(
                        formModel = state.formModel.map { model ->
                            if (model.id == action.model.id) {
                                action.model
                            } else {
                                model
                            }
                        }
                    )
                }
                // Analytics fire before the save; savePreferences reads uiState.value inside its
                // launched coroutine, so it sees the state at the moment that coroutine runs.
                sendAnalyticsOnFormSelection(action)
                savePreferences()
            }

            is TravelPreferencesAction.OnSpecialNeedFormModelUpdated -> {
                // Only the switch list changes here; nothing is saved until
                // OnSpecialNeedsSaveClick.
                _uiState.update { state ->
                    state.copy(
                        specialNeedsFormModel = state.specialNeedsFormModel.map { model ->
                            if (model.id == action.model.id) {
                                action.model
                            } else {
                                model
                            }
                        }
                    )
                }
            }

            is TravelPreferencesAction.OnWheelChairFormModelUpdated -> {
                // Wheelchair options are exclusive: selecting one clears the others.
                _uiState.update { state ->
                    state.copy(
                        wheelChairFormModel = state.wheelChairFormModel.map { model ->
                            if (model.id == action.model.id) {
                                action.model
                            } else {
                                // Switch values are stored as strings, so "false" is written
                                // rather than a Boolean.
                                model.copy(value = false.toString())
                            }
                        }
                    )
                }
            }

            // The summary text is recomputed before saving, so it shows the user's choices; a failed
            // save puts it back to the last saved preferences.
            TravelPreferencesAction.OnSpecialNeedsSaveClick -> {
                // The switch values are read from uiState.value and not from the lambda's state
                // parameter, and they are parsed with toBoolean, so any value other than "true"
                // counts as off.
                _uiState.update { state ->
                    val isBlind =
                        uiState.value.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.BLIND.name)
                            .toBoolean()
                    val isDef =
                        uiState.value.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.DEAF.name)
                            .toBoolean()
                    val isSva =
                        uiState.value.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.SERVICE_ANIMAL.name)
                            .toBoolean()
                    val isWheelChair =
                        uiState.value.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.WHEELCHAIR.name)
                            .toBoolean()
                    state.copy(
                        specialNeedsValue = getSpecialNeedsValue(
                            isBlind = isBlind,
                            isDeaf = isDef,
                            hasServiceAnimal = isSva,
                            wheelChairCode = if (isWheelChair) {
                                // The wheelchair code is the id of the first wheelchair switch
                                // that is on, for example "02"; if the wheelchair switch is on but
                                // no option is on, NOT_SELECTED is used and the summary leaves out
                                // the wheelchair line.
                                uiState.value.wheelChairFormModel.firstOrNull {
                                    it.value.toBoolean()
                                }?.id ?: NOT_SELECTED
                            } else {
                                NOT_SELECTED
                            }
                        )
                    )
                }

                // The save is started after the summary update, so a failure that reloads data can
                // overwrite the summary that was just computed.
                savePreferences()
            }

            // Toggles the options panel; opening it keeps the current switch lists, and if
            // initialPreferences is still null, closing it keeps them too.
            TravelPreferencesAction.ShowSpecialNeedsOptions -> {
                // Closing the options discards unsaved changes by rebuilding from the saved preferences.
                _uiState.update { state ->
                    state.copy(
                        specialNeedsFormModel = if (
                            state.showSpecialNeedsOptions && state.initialPreferences != null
                        ) {
                            buildSpecialNeedFormInputModel(state.initialPreferences)
                        } else {
                            state.specialNeedsFormModel
                        },
                        wheelChairFormModel = if (
                            state.showSpecialNeedsOptions && state.initialPreferences != null
                        ) {
                            buildWheelChairFormInputModel(state.initialPreferences)
                        } else {
                            state.wheelChairFormModel
                        },
                        showSpecialNeedsOptions = !state.showSpecialNeedsOptions
                    )
                }
            }

            is TravelPreferencesAction.OnAnalyticsEvent -> {
                // Passes screen analytics events straight to the analytics helper.
                analytics.emitAnalyticEvent(
                    event = action.event
                )
            }
        }
    }

    /**
     * Maps the changed picker's id to one event; an id outside these three sends nothing.
     */
    private fun sendAnalyticsOnFormSelection(action: TravelPreferencesAction.OnFormModelUpdated) {
        when (action.model.id) {
            PreferenceFormIds.SEAT.name -> {
                analytics.emitAnalyticEvent(TravelPreferencesAnalytics.AnalyticsEvent.OnShowSeat)
            }
            PreferenceFormIds.DIET.name -> {
                analytics.emitAnalyticEvent(TravelPreferencesAnalytics.AnalyticsEvent.OnDietSelection)
            }
            PreferenceFormIds.AIRPORT.name -> {
                analytics.emitAnalyticEvent(TravelPreferencesAnalytics.AnalyticsEvent.OnAirportSelection)
            }
        }
    }

    /**
     * Builds the full request from the current pickers and switches, so every save sends all
     * preferences, not only the one that changed.
     */
    private fun savePreferences() {
        viewModelScope.launch {
            val state = uiState.value
            // A picker with no selection is sent as an empty string.
            val airport = state.formModel.getSelectedItem(PreferenceFormIds.AIRPORT.name).orEmpty()
            val diet = state.formModel.getSelectedItem(PreferenceFormIds.DIET.name).orEmpty()
            val seat = state.formModel.getSelectedItem(PreferenceFormIds.SEAT.name).orEmpty()

            val isBlind =
                state.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.BLIND.name).toBoolean()
            val isDef =
                state.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.DEAF.name).toBoolean()
            val isSva =
                state.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.SERVICE_ANIMAL.name)
                    .toBoolean()
            val isWheelChair =
                state.specialNeedsFormModel.getValueOf(SpecialNeedsFormIds.WHEELCHAIR.name)
                    .toBoolean()

            // The code is kept only if it matches a WheelChairFormIds code: a switch with id "03"
            // that is on gives "03", and no switch on gives NOT_SELECTED.
            val wheelChairCode = if (isWheelChair) {
                WheelChairFormIds.entries.firstOrNull { type ->
                    type.code == state.wheelChairFormModel.firstOrNull { it.value.toBoolean() }?.id
                }?.code ?: NOT_SELECTED
            } else {
                NOT_SELECTED
            }

            val model = TravelPreferencesRequest(
                airportCode = airport,
                blind = isBlind,
                deaf = isDef,
                dietPreference = diet,
                seatPreference = seat,
                svan = isSva,
                wheelChair = wheelChairCode
            )

            // Suspends until the save finishes; the result is an Either that is checked for
            // success and failure in turn.
            val result = saveTravelPreferencesUseCase.execute(model)

            // A failed save leaves initialPreferences as it was, and the form is loaded again.
            if (result is Either.Success) {

                // Only the baseline is replaced on success, and the pickers and switches keep what
                // the user set, so closing the options later rebuilds them from this saved model.
                _uiState.update { state ->
                    state.copy(initialPreferences = result.data)
                }

            }

            // The form is loaded again from the server, which still holds the last saved preferences.
            if (result is Either.Failure) loadData()

        }
    }

    /**
     * Fetches the saved preferences and rebuilds every form list and the summary from them, which
     * drops any unsaved switch changes.
     */
    private fun loadData() {
        viewModelScope.launch {
            // The use case takes no input, so Unit is passed.
            val result = getTravelPreferencesUseCase.execute(Unit)

            // On success the loading flag is cleared and all form lists and the summary are
            // rebuilt from the loaded data.
            if (result is Either.Success) {
                val data = result.data
                _uiState.update { state ->
                    state.copy(
                        initialLoading = false,
                        initialPreferences = data,
                        formModel = buildFormInputModel(data),
                        specialNeedsValue = getSpecialNeedsValue(
                            isBlind = data.blind,
                            isDeaf = data.deaf,
                            hasServiceAnimal = data.svan,
                            wheelChairCode = data.wheelChair
                        ),
                        specialNeedsFormModel = buildSpecialNeedFormInputModel(data),
                        wheelChairFormModel = buildWheelChairFormInputModel(data)
                    )
                }
            }

            // On failure the loading flag is also cleared and an error model is set; a reload
            // after a failed save that also fails sets this error too.
            if (result is Either.Failure) {
                _uiState.update { state ->
                    state.copy(
                        initialLoading = false,
                        initialError = ErrorContentModel(
                            title = UiText.StringResource(R.string.label_biocki_error2_title),
                            description = UiText.StringResource(R.string.label_biocki_error2_title_2)
                        )
                    )
                }

            }

        }

    }

    /**
     * Builds one picker for each PreferenceFormIds entry, in enum order AIRPORT, SEAT, DIET; each
     * picker's selection is the option whose id equals the saved code, or null when none matches,
     * for example an airport code that is not in the list.
     */
    private fun buildFormInputModel(
        preferences: TravelPreferencesModel
    ): List<FormInputModel.InputCustomPickerModel.Generic> {
        // An airport option uses the city code both as its id and as trailing text, so a saved
        // airportCode is matched against city.code.
        val airportOptions = airports.map { city ->
            OptionItem(
                id = city.code,
                description = city.description.asUiText(),
                supportingText = city.country?.description.asUiText(),
                trailingText = city.code.asUiText()
            )
        }
        // mapOf keeps insertion order, so the options appear as listed in seatPref; a saved
        // seatPreference of "02" selects the second option.
        val seatOptions = seatPref.map { (key, value) ->
            OptionItem(
                id = key,
                description = UiText.StringResource(value)
            )
        }

        // Built the same way from mealPref, and a saved dietPreference matching no key leaves the
        // diet picker empty.
        val dietOptions = mealPref.map { (key, value) ->
            OptionItem(
                id = key,
                description = UiText.StringResource(value)
            )
        }

        return PreferenceFormIds.entries.map { id ->
            FormInputModel.InputCustomPickerModel.Generic(
                id = id.name,
                hint = when (id) {
                    PreferenceFormIds.AIRPORT -> UiText.StringResource(R.string.label_preferred_airport_data)
                    PreferenceFormIds.SEAT -> UiText.StringResource(R.string.label_seat_preferences_data)
                    PreferenceFormIds.DIET -> UiText.StringResource(R.string.label_special_diet_data)
                },
                enabled = when (id) {
                    // The seat picker's enabled state comes from a remote configuration flag,
                    // while the airport and diet pickers are always enabled.
                    PreferenceFormIds.SEAT -> remoteConfiguration.bool(
                        RemoteConfigurationsKeys.SEAT_PREFERENCE.key
                    )

                    else -> true
                },
                selectedItem = when (id) {
                    PreferenceFormIds.AIRPORT -> airportOptions.firstOrNull {
                        it.id == preferences.airportCode
                    }

                    PreferenceFormIds.SEAT -> seatOptions.firstOrNull {
                        it.id == preferences.seatPreference
                    }

                    PreferenceFormIds.DIET -> dietOptions.firstOrNull {
                        it.id == preferences.dietPreference
                    }
                },
                allowSearch = id == PreferenceFormIds.AIRPORT,
                options = when (id) {
                    PreferenceFormIds.AIRPORT -> airportOptions
                    PreferenceFormIds.SEAT -> seatOptions
                    PreferenceFormIds.DIET -> dietOptions
                }
            )

        }
    }

    /**
     * Joins one label for each active need into one text, adding a newline only between labels:
     * deaf plus wheelchair "02" gives deaf, newline, wheelchair. With none active it gives the
     * unspecified label, and the wheelchair label is the same whatever the code is.
     */
    private fun getSpecialNeedsValue(
        isBlind: Boolean,
        isDeaf: Boolean,
        hasServiceAnimal: Boolean,
        wheelChairCode: String,
    ): UiText {
        val list = buildList<UiText> {
            if (isBlind) {
                add(UiText.StringResource(R.string.label_special_need_blind))
            }
            if (isDeaf) {
                if (isNotEmpty()) {
                    add(UiText.DynamicString("\n"))
                }
                add(UiText.StringResource(R.string.label_special_need_deaf))
            }
            if (hasServiceAnimal) {
                if (isNotEmpty()) {
                    add(UiText.DynamicString("\n"))
                }
                add(UiText.StringResource(R.string.label_special_need_sva))
            }
            if (wheelChairCode != NOT_SELECTED) {
                if (isNotEmpty()) {
                    add(UiText.DynamicString("\n"))
                }
                add(UiText.StringResource(R.string.label_special_need_wheelchair))
            }
        }

        return if (list.isNotEmpty()) {
            UiText.UiTextConcatenation(list)
        } else {
            UiText.StringResource(R.string.label_unspecified)
        }
    }

    /**
     * Creates one switch for each SpecialNeedsFormIds entry, named by the enum name; the
     * wheelchair switch is on whenever the saved wheelchair code is not NOT_SELECTED.
     */
    private fun buildSpecialNeedFormInputModel(
        preferences: TravelPreferencesModel
    ): List<FormInputModel.InputSwitchModel> {
        return SpecialNeedsFormIds.entries.map { id ->
            FormInputModel.InputSwitchModel(
                id = id.name,
                value = when (id) {
                    SpecialNeedsFormIds.BLIND -> preferences.blind.toString()
                    SpecialNeedsFormIds.DEAF -> preferences.deaf.toString()
                    SpecialNeedsFormIds.SERVICE_ANIMAL -> preferences.svan.toString()
                    SpecialNeedsFormIds.WHEELCHAIR -> (preferences.wheelChair != NOT_SELECTED).toString()
                },
                hint = when (id) {
                    SpecialNeedsFormIds.BLIND -> UiText.StringResource(R.string.label_special_need_blind)
                    SpecialNeedsFormIds.DEAF -> UiText.StringResource(R.string.label_special_need_deaf)
                    SpecialNeedsFormIds.SERVICE_ANIMAL -> UiText.StringResource(R.string.label_special_need_sva)
                    SpecialNeedsFormIds.WHEELCHAIR -> UiText.StringResource(R.string.label_special_need_wheelchair)
                }
            )
        }
    }

    /**
     * Switch ids are the WheelChairFormIds codes, which is why the code reads a switch id straight
     * back as the wheelchair code; a saved "03" turns on only ASSISTANCE, and a saved code
     * matching no entry leaves all three off.
     */
    private fun buildWheelChairFormInputModel(
        preferences: TravelPreferencesModel
    ): List<FormInputModel.InputSwitchModel> {
        // Without a saved wheelchair choice the first option is preselected.
        val defaultNoAssistance = preferences.wheelChair == NOT_SELECTED
        // getValue throws for a missing key, but every WheelChairFormIds code has an entry in
        // wheelChairOptions.
        return WheelChairFormIds.entries.mapIndexed { index, id ->
            FormInputModel.InputSwitchModel(
                id = id.code,
                value = if (defaultNoAssistance) {
                    (index == 0).toString()
                } else {
                    (id.code == preferences.wheelChair).toString()
                },
                hint = UiText.StringResource(wheelChairOptions.getValue(id.code))
            )
        }
    }


    companion object {
        /**
         * Wheelchair code meaning no wheelchair need; it is compared with the saved wheelChair
         * value and is sent when no wheelchair option is chosen.
         */
        private const val NOT_SELECTED = "00"
        const val SPECIAL_NEEDS_ID = "SPECIAL_NEEDS"
        private val seatPref = mapOf(
            "01" to R.string.label_profile_window_preference_v2,
            "02" to R.string.label_profile_aisle_preference_v2,
            "03" to R.string.label_standard_seat
        )

        /**
         * Diet codes mapped to labels; the picker offers these in insertion order.
         */
        private val mealPref = mapOf(
            "00" to R.string.label_diet_no_preference,
            "01" to R.string.label_diet_preferences_low_fat,
            "02" to R.string.label_diet_preferences_muslim,
            "03" to R.string.label_diet_preferences_vegan,
            "04" to R.string.label_diet_preferences_low_salt,
            "05" to R.string.label_diet_preferences_specific_non_vegetarian_indian,
            "06" to R.string.label_diet_preferences_for_gluten_intolerance,
            "07" to R.string.label_diet_preferences_low_calorie,
            "08" to R.string.label_diet_preferences_for_children,
            "09" to R.string.label_diet_preferences_lacto_ovo_vegetarian,
            "10" to R.string.label_diet_preferences_kosher,
            "11" to R.string.label_diet_preferences_asian_vegetarian,
            "12" to R.string.label_diet_preferences_diabetic,
            "13" to R.string.label_diet_preferences_low_lactose
        )

        /**
         * Labels for wheelchair codes; the switch list looks up only the codes of
         * WheelChairFormIds.
         */
        private val wheelChairOptions = mapOf(
            NOT_SELECTED to R.string.label_unspecified,
            "01" to R.string.label_special_needs_without_help,
            "02" to R.string.label_special_needs_with_help,
            "03" to R.string.label_special_needs_full_help
        )

        /**
         * The enum names serve as picker ids in the form and the analytics switch, and the entry
         * order sets the order of the pickers.
         */
        enum class PreferenceFormIds {
            AIRPORT, SEAT, DIET;
        }

        /**
         * The enum names serve as switch ids, and the entry order sets the order of the switches.
         */
        enum class SpecialNeedsFormIds {
            BLIND, DEAF, SERVICE_ANIMAL, WHEELCHAIR;
        }

        /**
         * Each code is the switch id, the wheelChairOptions key and the value sent as the
         * request's wheelChair field.
         */
        enum class WheelChairFormIds(val code: String) {
            NO_ASSISTANCE("01"),
            AIRPORT_ASSISTANCE("02"),
            ASSISTANCE("03")
        }
    }

}
