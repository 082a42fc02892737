package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.domain.entities.associate.AssociatesModel
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.CallToActionButton
import com.quanorex.android.presentation.components.forms.BasicRequiredFields
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.formswitch.FormSwitch
import com.quanorex.android.presentation.components.forms.infocontact.InfoContactBlock
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingNone
import kotlin.collections.filterNotNull
import kotlin.collections.first
import kotlin.collections.last

/**
 * Implements a composable function type taking a LazyItemScope, so an instance can be passed
 * wherever lazy-list item content of that shape is expected.
 */
internal class PassengersContentLazyItem(
    private val viewModelState: PassengersViewModel.State,
    private val onUpdateContactInfo: (formField: InfoContactBlock, value: String) -> Unit,
    private val onNewsletterSwitched: (Boolean) -> Unit,
    private val navigateToUrl: (String) -> Unit,
    private val selectedPassengerInfoState: MutableState<PassengerSecurityInfoSpec?>,
    private val selectedPassengerState: MutableState<Int>,
    private val iDoTravelState: MutableState<Boolean>,
    private val onSelectIDoTravel: (PassengerSecurityInfoSpec) -> Unit,
    private val deselectFrequentPassenger: (bookingFamilyRelationshipId: String) -> Unit,
    private val cleanPassengerInfo: (PassengerSecurityInfoSpec) -> Unit,
    private val listOfFrequentPassengerState: State<List<Pair<AssociatesModel.AssociateModel, String?>>>,
    private val onClickFrequentPassenger: (passengerIdSelected: String, list: List<Pair<AssociatesModel.AssociateModel, String?>>) -> Unit,
    private val fieldEntriesState: MutableState<List<FieldEntry>?>,
    private val updatePassengerInfo: (String, PassengerSecurityInfoSpec, Boolean) -> Unit,
) :
    @Composable
    ((LazyItemScope) -> Unit) {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // The LazyItemScope only serves as a receiver here; none of its members are called below.
        with(item) {
            viewModelState.run {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LineSeparator()
                    // Copying the state value into a local lets the compiler smart-cast it to
                    // non-null. The switch and button lambdas capture this spec as it was when
                    // this composition ran.
                    val selectedSpec = selectedPassengerInfoState.value
                    if (selectedSpec != null) {
                        val currentSpec = selectedSpec

                        // Index 0 in selectedPassengerState marks the first passenger, and only
                        // that passenger can be flagged as the user travelling. Later checks reuse
                        // this flag.
                        val isFirstPassenger = selectedPassengerState.value == 0
                        if (isFirstPassenger && iDoTravelEnable) {
                            // The switch writes iDoTravelState before calling back. Checking it
                            // hands the current spec to onSelectIDoTravel. Unchecking first
                            // releases any frequent passenger linked to this spec, then clears the
                            // spec's data.
                            FormSwitch(
                                Modifier.background(ibColorWhite),
                                stringResource(R.string.label_i_travel),
                                iDoTravelState.value,
                                spacingNone,
                                onValueChange = { checked ->
                                    iDoTravelState.value = checked
                                    if (checked) {
                                        onSelectIDoTravel(currentSpec)
                                    } else {
                                        // The passenger id is what gets passed as the
                                        // bookingFamilyRelationshipId argument.
                                        deselectFrequentPassenger(currentSpec.passengerId)
                                        cleanPassengerInfo(currentSpec)
                                    }
                                })
                        }

                        // Offer frequent passengers that are unassigned or already assigned to this passenger
                        if (listOfFrequentPassengerState.value.any { it.second == null || it.second == currentSpec.passengerId }
                            && (!isFirstPassenger || (isFirstPassenger && !iDoTravelState.value))
                        ) {
                            // For example, with the list [(A, null), (B, "p2")] and passenger
                            // "p1", A qualifies, so the button is shown. For the first passenger
                            // with the switch on, the button is hidden regardless of the list. The
                            // click sends this passenger's id together with the whole list, not
                            // only the matching entries.
                            CallToActionButton(
                                btnText = stringResource(R.string.title_frequent_flyer).uppercase(),
                                onClick = {
                                    onClickFrequentPassenger(
                                        currentSpec.passengerId,
                                        listOfFrequentPassengerState.value
                                    )
                                }
                            )
                        }

                        // When the field entries are still null, no required fields are drawn.
                        // remember keyed on the callback keeps the same two-argument adapter
                        // across recompositions, and the adapter always passes false as the third
                        // argument. The form is disabled only for the first passenger while the
                        // feature is enabled and the switch is on.
                        fieldEntriesState.value?.let { fields ->
                            PassengerBasicRequiredFields(
                                passenger = currentSpec,
                                fieldEntries = fields,
                                updatePassengerInfo = remember(updatePassengerInfo) {
                                    { fieldId: String, passengerData: PassengerSecurityInfoSpec ->
                                        updatePassengerInfo(fieldId, passengerData, false)
                                    }
                                },
                                disableFormEntry = iDoTravelState.value && iDoTravelEnable && isFirstPassenger
                            )
                        }

                        // A passenger covered by the same switch conditions who also has an
                        // ibplusNumber gets a read-only field showing that number instead of the
                        // editable frequent flyer inputs. If the number is null, the else branch
                        // below applies, so an adult first passenger can still get the editable
                        // component.
                        if (isFirstPassenger && iDoTravelEnable && iDoTravelState.value && userInfo?.ibplusNumber != null) {
                            FormField(
                                modifier = with(Modifier) {
                                    // Equivalent to Modifier.background(ibColorWhite), since the
                                    // lambda's result is the chained modifier.
                                    background(ibColorWhite)
                                },
                                entry = FormFieldEntry(
                                    value = userInfo.ibplusNumber,
                                    hint = stringResource(R.string.hint_frequent_flyer_number)
                                ),
                                onValueChange = {},
                                enabled = false
                            )
                        } else if (currentSpec.passengerType != PassengerType.INFANT) {
                            // Both frequent flyer entries are looked up by id in the same field
                            // list; infants never reach this point.
                            val ffCompanyField =
                                fieldEntriesState.value?.find { fieldEntry -> fieldEntry.id == BasicRequiredFields.FREQUENT_FLYER_COMPANY }
                            val frequentFlyerNumber =
                                fieldEntriesState.value?.find { fieldEntry -> fieldEntry.id == BasicRequiredFields.FREQUENT_FLYER_NUMBER }
                            val frequentFlyerEntriesToBuild =
                                arrayOf(ffCompanyField, frequentFlyerNumber)
                            // The component is built only when both lookups succeed. If either id
                            // is missing, nothing is rendered for frequent flyer data.
                            if (frequentFlyerEntriesToBuild.all { entry -> entry != null }) {
                                // filterNotNull keeps the array order, so first() is the company
                                // entry and last() is the number entry. The cast to
                                // FieldPickerEntry throws at runtime if the company field was
                                // registered as another FieldEntry type.
                                val entriesNotNull = frequentFlyerEntriesToBuild.filterNotNull()
                                // The same remembered adapter pattern is used, so edits here are
                                // also reported with false as the third argument.
                                FrequentFlyerComponent(
                                    companyEntry = entriesNotNull.first() as FieldPickerEntry<*>,
                                    numberEntry = entriesNotNull.last(),
                                    passenger = currentSpec,
                                    frequentFlyerCompanies = frequentFlyerCompanies,
                                    updatePassengerInfo = remember(updatePassengerInfo) {
                                        { fieldId: String, passengerData: PassengerSecurityInfoSpec ->
                                            updatePassengerInfo(fieldId, passengerData, false)
                                        }
                                    }
                                )
                            }
                        }
                    } else {
                        // Without a selected passenger the contact info block is shown
                        InfoContactBlock(
                            contactInfoFieldEntries = contactInfoFieldEntries,
                            onUpdateContactInfo = onUpdateContactInfo,
                            onNewsletterSwitched = onNewsletterSwitched,
                            navigateToUrl = navigateToUrl
                        )
                    }
                }

            }

        }
    }
}
