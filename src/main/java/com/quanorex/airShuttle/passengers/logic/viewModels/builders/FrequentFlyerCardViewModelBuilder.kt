/*
 * Builds the frequent flyer card for one passenger, with a localized title. The card is keyed by
 * passenger id so it matches the validator's entry for that passenger. It holds, in order, a
 * company picker filled from the supplied frequent flyer types, a number text field and a
 * confirmation checkbox. Each field's builder id is the key the validator emits, so a field shows
 * as invalid exactly when that key is in the passenger's failure list.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders

import com.quanorex.airShuttle.passengers.logic.models.PassengerAndContactsValidationResult
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel.CardType
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class FrequentFlyerCardViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils) {
    fun build(
        currentPassengerInfo: TripPassengerInfo,
        validationResult: PassengerAndContactsValidationResult,
        frequentFlyerTypes: List<FrequentFlyerType>
    ) = ToggleableCardViewModel<List<FieldViewModel<*>>>(
        currentPassengerInfo.id, CardType.FrequentFlyer,
        localizationUtils[R.string.label_frequent_flyer_card],
        getFields(currentPassengerInfo, frequentFlyerTypes, validationResult))


    private fun getFields(
        currentPassengerInfo: TripPassengerInfo,
        frequentFlyerTypes: List<FrequentFlyerType>,
        validationResult: PassengerAndContactsValidationResult
    ): List<FieldViewModel<*>> {
        // The result must hold an entry for this id or the !! below throws. The validator adds one
        // for every passenger it receives.
        val invalidFieldsForPassenger = validationResult.getInvalidFieldsForPassenger(currentPassengerInfo.id)

        return listOf(
            getCompanyField(currentPassengerInfo, invalidFieldsForPassenger!!, frequentFlyerTypes),
            getNumberField(currentPassengerInfo, invalidFieldsForPassenger),
            isValidField(currentPassengerInfo, invalidFieldsForPassenger))
    }

    /**
     * The checked state and the enabled flag both come from isFrequentFlyerConfirmed, so an
     * unconfirmed passenger gets an unchecked checkbox with enabled set to false.
     */
    private fun isValidField(
        currentPassengerInfo: TripPassengerInfo,
        invalidFieldsForPassenger: List<String>
    ): CheckboxFieldViewModel = CheckboxFieldViewModelBuilder("ffIsValidField")
        .setValue(currentPassengerInfo.isFrequentFlyerConfirmed)
        .setValid(!invalidFieldsForPassenger.contains("ffIsValidField"))
        .setHint(localizationUtils[R.string.label_user_correct_info])
        .setEnabled(currentPassengerInfo.isFrequentFlyerConfirmed)
        .build()

    private fun getNumberField(
        tripPassengerInfo: TripPassengerInfo,
        invalidFieldsForPassenger: List<String>
    ): TextFieldViewModel {
        return TextFieldViewModelBuilder("ffCompanyNumberField")
            .setHint(localizationUtils[R.string.hint_frequent_flyer_number])
            .setValid(!invalidFieldsForPassenger.contains("ffCompanyNumberField"))
            .setValue(tripPassengerInfo.frequentFlyer.number)
            .setEraseIcon(true)
            .build()
    }

    private fun getCompanyField(
        currentPassengerInfo: TripPassengerInfo,
        invalidFieldsForPassenger: List<String>,
        frequentFlyerTypes: List<FrequentFlyerType>
    ): PickerFieldViewModel {
        val pickerItemList = Lists.map(frequentFlyerTypes, FrequentFlyerType::toPickerSelectable)
        // Preselects the item whose id equals the stored company code: with type ids "AA" and "BB"
        // and company "BB", the second item is picked. The validator only checks that the company
        // is non-empty, so a code matching no type still passes validation.
        val selectedFF = Lists.find(pickerItemList) {
            it.id == currentPassengerInfo.frequentFlyer.company
        }

        return PickerFieldViewModelBuilder("ffCompanyCodeField")
            .setHint(localizationUtils[R.string.hint_frequent_flyer_company])
            .setValueList(pickerItemList)
            .setValid(!invalidFieldsForPassenger.contains("ffCompanyCodeField"))
            .setValue(selectedFF)
            .build()
    }
}
