package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.formswitch.FormSwitch
import com.quanorex.android.presentation.components.forms.infocontact.InfoContactBlock
import com.quanorex.android.presentation.components.forms.picker.FormPicker
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.misc.InfoBlock
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingNone
import java.time.LocalDate

/**
 * Child items get the MutableState holders rather than plain values, so a write by one item, such
 * as picking another passenger in the carousel, recomposes every reader of that holder.
 */
@Composable
fun PassengersContent(
    modifier: Modifier = Modifier,
    viewModelState: PassengersViewModel.State,
    onClickFrequentPassenger: (passengerId: String, listOfPairs: List<Pair<AssociatesModel.AssociateModel, String?>>?) -> Unit,
    deselectFrequentPassenger: (passengerId: String) -> Unit,
    onSelectIDoTravel: (PassengerSecurityInfoSpec) -> Unit,
    cleanPassengerInfo: (PassengerSecurityInfoSpec) -> Unit,
    updatePassengerInfo: (String, PassengerSecurityInfoSpec, Boolean) -> Unit,
    onUpdateContactInfo: (InfoContactBlock, String) -> Unit,
    onNewsletterSwitched: (Boolean) -> Unit,
    navigateToUrl: (String) -> Unit,
    onPreBookingClick : (promoRate: Int) -> Unit,
    onUpBtnPressed: () -> Unit,
) {
    val selectedPassengerState = remember { mutableStateOf(0) }
    var selectedPassenger by selectedPassengerState
    // Keyed on hasLoggedOn: a change in login status resets the flag to whether userInfo is
    // present; otherwise the saved value wins.
    val iDoTravelState = rememberSaveable(viewModelState.hasLoggedOn) {
        mutableStateOf(viewModelState.userInfo != null)
    }
    // getOrNull gives null when the index is past the end, for example index 0 on an empty list.
    // Because of the keys, a value a child writes here is replaced when the index or the list
    // changes.
    val selectedPassengerInfoState = remember(selectedPassenger, viewModelState.passengersSecurityInfo) {
        mutableStateOf(viewModelState.passengersSecurityInfo.getOrNull(selectedPassenger))
    }
    val selectedPassengerInfo by selectedPassengerInfoState

    // selectedPassengerInfo is also a key, so any write to the selected passenger's info rebuilds
    // the entries from the view-model list for the same index.
    val fieldEntriesState = remember(selectedPassenger, selectedPassengerInfo, viewModelState.fieldEntries) {
        mutableStateOf(viewModelState.fieldEntries.getOrNull(selectedPassenger))
    }

    // Only associates whose age bracket matches the selected passenger's type
    val listOfFrequentPassengerState = remember(selectedPassengerInfo, viewModelState.associates) {
        // selectedPassengerInfo is a delegated state read inside the lambda, so this derived list
        // also refreshes when the holder is written, not only when the keys change.
        // LocalDate.now() is read during recomputation and is not tracked.
        derivedStateOf {
           viewModelState.associates.filter {
                val dateOfBirth = it.first.person.dateOfBirth
                val now = LocalDate.now()
                // Cutoffs are strict: a birth date exactly 12 years ago is after now minus 12
                // years minus 1 day, so it counts as CHILD. One day earlier equals the cutoff and
                // counts as ADULT. The 2-year infant cutoff works the same way.
                val childDate = now.minusYears(12).minusDays(1)
                val infantDate = now.minusYears(2).minusDays(1)
                val passengerType = when{
                    // Infant is tested first because every date after the infant cutoff is also
                    // after the child cutoff. A null birth date falls through to ADULT.
                    dateOfBirth != null && dateOfBirth.isAfter(infantDate) -> PassengerType.INFANT
                    dateOfBirth != null && dateOfBirth.isAfter(childDate) -> PassengerType.CHILD
                    else -> PassengerType.ADULT
                }
                // With no selected passenger the left side is null and never equals a type, so the
                // list is empty.
                selectedPassengerInfo?.passengerType == passengerType
            }
        }
    }

    Column(modifier = modifier) {
        LazyColumn {
            item {
                FlightInfoTopBarItem(viewModelState, onUpBtnPressed)
            }
            // The screen's modifier is passed here as well, so it applies both to the Column and
            // to the carousel.
            item {
                CarouselPassengersItem(
                    modifier, viewModelState, selectedPassengerInfoState, updatePassengerInfo, selectedPassengerState
                )
            }

            item {
                Spacer(modifier = Modifier.height(spacingMedium))
            }

            item {
                // The call returns a value that is invoked at once with this, the item's
                // LazyItemScope. The form therefore builds inside this single lazy item.
                PassengersContentLazyItem(
                    viewModelState, onUpdateContactInfo, onNewsletterSwitched, navigateToUrl,
                    selectedPassengerInfoState, selectedPassengerState, iDoTravelState, onSelectIDoTravel, deselectFrequentPassenger, cleanPassengerInfo,
                    listOfFrequentPassengerState, onClickFrequentPassenger,
                    fieldEntriesState, updatePassengerInfo
                )(this)
            }

            item {
                // The returned object's invoke runs inside with, so its content is composed in
                // this item. The same pattern is used for the last item.
                with(PassengersPreBookingItem(viewModelState, onPreBookingClick)) { invoke() }
            }

            item {
                with(PassengersAviosInfoItem(viewModelState)) { invoke() }
            }
        }
    }
}

/**
 * Turning the switch off clears frequentFlyerInfo and reports the change. Turning it on only shows
 * the fields; nothing is stored until a company is picked.
 */
@Composable
internal fun FrequentFlyerComponent(
    companyEntry: FieldPickerEntry<*>,
    numberEntry: FieldEntry,
    passenger: PassengerSecurityInfoSpec,
    frequentFlyerCompanies: List<FrequentFlyerModel>,
    updatePassengerInfo: (String, PassengerSecurityInfoSpec) -> Unit,
) {
    // Keyed on passenger, so moving to another passenger recomputes the flag. For example, an
    // empty number starts the switch off.
    var ffSwitch by remember(passenger) { mutableStateOf(numberEntry.value.isNotEmpty()) }

    FormSwitch(
        modifier = Modifier
            .padding(top = spacingMedium)
            .background(ibColorWhite),
        text = stringResource(id = R.string.label_i_want_to_score_points),
        isChecked = ffSwitch,
        innerPadding = spacingNone,
        onValueChange = {
            ffSwitch = !ffSwitch
            if (!it) {
                passenger.frequentFlyerInfo = null
                updatePassengerInfo(passenger.passengerId, passenger)
            }
        }
    )
    AnimatedVisibility(visible = ffSwitch) {
        Column {
            // Options are turned into strings, so the picked value is matched back by airlineName.
            // If nothing matches, the model gets a null company. Picking a company always resets
            // the number to "".
            FormPicker(
                modifier = Modifier.background(ibColorWhite),
                entry = FieldPickerEntry(
                    null,
                    companyEntry.value,
                    stringResource(id = R.string.hint_frequent_flyer_company),
                    options = companyEntry.options.map { it.toString() },
                    isValid = companyEntry.isValid,
                    allowsSearch = companyEntry.allowsSearch,
                ),
                onValueChange = { company: String ->
                    val ffc = frequentFlyerCompanies.find { it.airlineName == company }
                    passenger.frequentFlyerInfo = PassengerFrequentFlyerModel(ffc, number = "")
                    updatePassengerInfo(passenger.passengerId, passenger)
                }
            )
            // copy keeps the chosen company. If no company was picked, frequentFlyerInfo stays
            // null and the typed number is dropped, though the update callback still runs.
            FormField(
                modifier = Modifier.background(ibColorWhite),
                entry = FormFieldEntry(
                    numberEntry.value,
                    stringResource(id = R.string.hint_frequent_flyer_number),
                    numberEntry.isValid,
                    invalidReason = numberEntry.invalidReason
                ),
                onValueChange = {
                    passenger.frequentFlyerInfo = passenger.frequentFlyerInfo?.copy(number = it)
                    updatePassengerInfo(passenger.passengerId, passenger)
                },
            )
            InfoBlock(
                modifier = Modifier.padding(spacingMedium),
                text = stringResource(id = R.string.label_passenger_ff_info)
            )
        }
    }
}

@Preview
@Composable
fun PreviewPassengersContent() {
    // Default State with every callback a no-op renders the layout without a view model.
    IberiaTheme {
        val viewState = PassengersViewModel.State()

        PassengersContent(
            viewModelState = viewState,
            onClickFrequentPassenger = { _, _ -> },
            deselectFrequentPassenger = { },
            onSelectIDoTravel = { },
            cleanPassengerInfo = { _ -> },
            navigateToUrl = { },
            onPreBookingClick = { _ -> },
            onUpdateContactInfo = { _, _ -> },
            onNewsletterSwitched = { },
            onUpBtnPressed = { },
            updatePassengerInfo = { _, _, _ -> }
        )
    }
}
