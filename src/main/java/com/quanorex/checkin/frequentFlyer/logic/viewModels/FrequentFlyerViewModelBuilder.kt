/*
 * Maps a FrequentFlyerPresenterState into the view model that the frequent flyer screen renders.
 * build calls one private helper per field, and each helper reads only the state plus injected
 * helpers for localization, passenger logos and validation. isEditable decides whether the number
 * and company fields are enabled, whether the company can be cleared and whether the submit button
 * shows. isDirty decides whether the number is validated at all.
 */
package com.quanorex.checkin.frequentFlyer.logic.viewModels

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.checkin.frequentFlyer.logic.entities.FrequentFlyerPassenger
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterState
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.PassengerTypeMapper

import javax.inject.Inject

class FrequentFlyerViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val passengerTypeMapper: PassengerTypeMapper,
    private val validationUtils: ValidationUtils
) {

    fun build(frequentFlyerPresenterState: FrequentFlyerPresenterState): FrequentFlyerViewModel{
        return FrequentFlyerViewModel(
                getPassengerNameField(frequentFlyerPresenterState.frequentFlyerPassenger),
                getNumberField(frequentFlyerPresenterState),
                getCompanyField(frequentFlyerPresenterState),
                getSubmitButton(frequentFlyerPresenterState))
    }

    private fun getPassengerNameField(frequentFlyerPassenger: FrequentFlyerPassenger): PassengerNameViewModel {
        // The logo comes from the passenger type, the display name is capitalized word by word,
        // and the infant name slot is passed as null.
        val image = passengerTypeMapper.getLogoFor(frequentFlyerPassenger.passengerType, false)
        val passengerName = StringUtils.capitalizedAllWords(frequentFlyerPassenger.displayName)
        return PassengerNameViewModel(image,passengerName, null)
    }

    /**
     * The submit button is visible only when the form is editable.
     */
    private fun getSubmitButton(frequentFlyerPresenterState: FrequentFlyerPresenterState): ButtonFieldViewModel{
        return ButtonFieldViewModelBuilder()
                .setVisible(frequentFlyerPresenterState.isEditable)
                .build()
    }

    /**
     * The picker's current value is the state's resolved type, so a company with no matching list
     * entry still shows under its raw code.
     */
    private fun getCompanyField(frequentFlyerPresenterState: FrequentFlyerPresenterState): PickerFieldViewModel{

        val selectedValue = frequentFlyerPresenterState.frequentFlyerType
        val values = Lists.map(frequentFlyerPresenterState.frequentFlyerTypes) { it.toPickerSelectable() }
        return PickerFieldViewModelBuilder("company")
                .setValue(selectedValue.toPickerSelectable())
                .setValueList(values)
                .setEnabled(frequentFlyerPresenterState.isEditable)
                .setVisible(frequentFlyerPresenterState.isEditable || !frequentFlyerPresenterState.isEditable)
                .setCanDelete(frequentFlyerPresenterState.isEditable)
                .build()

    }

    /**
     * When isDirty is false no validation result exists, so setValid receives false and the error
     * lambda yields null, which means no error is shown.
     */
    private fun getNumberField(frequentFlyerPresenterState: FrequentFlyerPresenterState): TextFieldViewModel {
        //When isDirty, we validate inputs
        val validateNumberInput =
            if (frequentFlyerPresenterState.isDirty) validationUtils.validateFrequentFlyerNumber(frequentFlyerPresenterState.frequentFlyerNumber) else null

        // An editable form always shows the field; a read-only form shows it only with a non-empty
        // number, so a read-only passenger whose number is "" gets a hidden field.
        val isVisible = if (frequentFlyerPresenterState.isEditable){
            true
        } else {
            frequentFlyerPresenterState.isEditable.not() && frequentFlyerPresenterState.frequentFlyerNumber.isNullOrEmpty().not()
        }

        // setValid is true only when validation ran and passed, and the erase icon is requested
        // whether or not the form is editable.
        return TextFieldViewModelBuilder("number")
                .setValue(frequentFlyerPresenterState.frequentFlyerNumber)
                .setEnabled(frequentFlyerPresenterState.isEditable)
                .setValid(validateNumberInput?.isValid() == true)
                .setError { validateNumberInput?.getErrorString(localizationUtils) }
                .setVisible(isVisible)
                .setEraseIcon(true)
                .build()
    }


}
