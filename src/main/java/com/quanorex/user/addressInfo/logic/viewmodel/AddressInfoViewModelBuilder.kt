/*
 * Assembles the address form's view model from the presenter's field values, the country, state
 * and phone-code lists held in UserState, and a validation result. build turns those lists into
 * picker options, then creates one text or picker field per Id through shared helpers that apply
 * the hint, validity and form-wide dirty flag, and adds a save button. The state picker and the
 * free-text region field take turns: which one is visible depends on whether any states are stored
 * for the selected country. Each call builds a new model and keeps nothing between calls.
 */
package com.quanorex.user.addressInfo.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.addressInfo.logic.AddressInfoPresenterState
import com.quanorex.user.addressInfo.ui.AddressInfoViewController.Id
import com.quanorex.user.common.logic.UserState
import java.util.Locale
import javax.inject.Inject

class AddressInfoViewModelBuilder @Inject constructor(private val localizationUtils : LocalizationUtils,
                                                      private val userState: UserState){

    fun build(presenterState: AddressInfoPresenterState,
              validation: ValidationResult<Id>) : AddressInfoViewModel{

        val actCountry = presenterState.country
        // Country options use the code as id and are marked selected when that code equals the
        // presenter's country. A null country list gives no options.
        val valueListCountry = userState.countries?.map { PickerSelectable(it.code ?: "", it, it.description ?: "", actCountry == it.code) } ?: emptyList()
        var  valueListState = emptyList<PickerSelectable>()
        // States are looked up only when the map holds the selected country. Otherwise the list
        // stays empty, which hides the state picker and shows the region field.
        if(userState.states.containsKey(actCountry))
            // Codes that StringUtils accepts as numbers are passed through parseInt, so "07"
            // becomes id "7". Other codes are kept as they are, and null becomes "". No option is
            // marked selected here; buildPickerState picks the match.
            valueListState = userState.states.get(actCountry)?.map { PickerSelectable(if(StringUtils.isNumber(it.code ?: "")) Integer.parseInt(it.code).toString() else it.code ?: "", it, it.description ?: "")} ?: emptyList()

        // A prefix counts as selected if the presenter's prefix equals either the option's
        // description or its code, so either form of stored value is recognised.
        val valueListPrefix = userState.phoneCodes?.map { PickerSelectable(it.code ?: "", it, it.description
                ?: "", presenterState.prefix == it.description || presenterState.prefix == it.code) } ?: emptyList()

        // The last number on each text field is the maximum input length given to setLength.
        val emailInput = buildInput(Id.EMAIL,presenterState,validation, 50)
        val prefixInput = buildPicker(Id.PREFIX,presenterState,valueListPrefix,validation)
        val phoneInput = buildInput(Id.PHONE,presenterState,validation, 16)
        val countryInput = buildPicker(Id.COUNTRY,presenterState,valueListCountry,validation)
        val streetInput = buildInput(Id.STREET,presenterState,validation, 40)
        val numberInput = buildInput(Id.STREET_NUMBER,presenterState,validation, 6)
        val floorInput = buildInput(Id.BLOCK,presenterState,validation, 6)
        val populationInput = buildInput(Id.POPULATION,presenterState,validation, 20)
        val zipcodeInput = buildInput(Id.ZIPCODE,presenterState,validation, 10)
        // Hidden when no states are available, and the region field below uses the opposite
        // condition, so exactly one of the two is visible.
        val pickerStateInput = buildPickerState(Id.STATE_PROVINCE,presenterState,valueListState,validation,valueListState.isEmpty())
        val regionInput = buildInput(Id.REGION,presenterState,validation, 20, !valueListState.isEmpty())
        val additionalInput = buildInput(Id.ADDITIONAL_INFO,presenterState,validation, 40)

        // The save button is always visible and takes its label from the localized strings.
        val button: ButtonFieldViewModel = ButtonFieldViewModelBuilder("saveButton")
                .setValue(localizationUtils.get(R.string.button_save))
                .setVisible(true)
                .build()
        // Arguments are positional, so their order must match the AddressInfoViewModel
        // constructor. floorInput is the field built for Id.BLOCK.
        return AddressInfoViewModel(emailInput, prefixInput, phoneInput, countryInput, streetInput, numberInput, floorInput,
                populationInput, zipcodeInput, pickerStateInput,regionInput, additionalInput, button)
    }

    /**
     * The selected value is the first option whose id equals the presenter's value for this Id. If
     * nothing matches, the value is null.
     */
    private fun buildPicker(id: Id, presenterState: AddressInfoPresenterState, valueList: List<PickerSelectable>, validation: ValidationResult<Id>, hide: Boolean = false): PickerFieldViewModel {
        val pickerFieldViewModelBuilder = PickerFieldViewModelBuilder(id.name)
                .setHint(getHintFromId(id))

        val selectedValue = valueList.find { it.id == presenterState.get(id) }

        return pickerFieldViewModelBuilder
                .setValue(selectedValue)
                .setValueList(valueList)
                .setVisible(!hide)
                .setEnabled(true)
                .setValid(validation.isValid(id))
                .setDirty(presenterState.isDirty)
                .build()
    }

    /**
     * The second test compares exactly against the upper-cased province label, so it matches only
     * ids that are already upper case. The other three tests ignore case. The first option in list
     * order that passes any test wins.
     */
    private fun buildPickerState(id: Id, presenterState: AddressInfoPresenterState, valueList: List<PickerSelectable>, validation: ValidationResult<Id>, hide: Boolean = false): PickerFieldViewModel {
        val pickerFieldViewModelBuilder = PickerFieldViewModelBuilder(id.name)
                .setHint(getHintFromId(id))

        val selectedValue = valueList.find {
            // Match the state by code or label against either the stored province or its label
            it.id.equals(presenterState.province, true) ||
                    it.id == presenterState.provinceLabel?.uppercase(Locale.ROOT) ||
                    it.label.equals(presenterState.province, true) ||
                    it.label.equals(presenterState.provinceLabel, true)
        }

        return pickerFieldViewModelBuilder
                .setValue(selectedValue)
                .setValueList(valueList)
                .setVisible(!hide)
                .setEnabled(true)
                .setValid(validation.isValid(id))
                .setDirty(presenterState.isDirty)
                .build()
    }

    /**
     * The value comes straight from the presenter state. The erase icon is always on, and input is
     * limited to maxLenght characters.
     */
    private fun buildInput(id: Id, presenterState: AddressInfoPresenterState,
                           validation: ValidationResult<Id>, maxLenght : Int, hide: Boolean = false): TextFieldViewModel {
        return TextFieldViewModelBuilder(id.name)
                .setHint(getHintFromId(id))
                .setValue(presenterState.get(id))
                .setValid(validation.isValid(id))
                .setDirty(presenterState.isDirty)
                .setVisible(!hide)
                .setEnabled(true)
                .setEraseIcon(true)
                .setLength(maxLenght)
                .build()
    }

    /**
     * The when has no else branch, so it must cover every Id. Adding an Id means adding a hint
     * here, or this code won't compile.
     */
    private fun getHintFromId(id: Id): String {
        return when(id){
            Id.EMAIL -> localizationUtils.get(R.string.hint_email)
            Id.PREFIX -> localizationUtils.get(R.string.hint_phone_prefix_short)
            Id.PHONE -> localizationUtils.get(R.string.label_personal_phone)
            Id.COUNTRY -> localizationUtils.get(R.string.label_country)
            Id.STREET -> localizationUtils.get(R.string.label_address_street_v2)
            Id.STREET_NUMBER -> localizationUtils.get(R.string.hint_address_number)
            Id.BLOCK -> localizationUtils.get(R.string.hint_address_floor)
            Id.POPULATION -> localizationUtils.get(R.string.label_population)
            Id.ZIPCODE -> localizationUtils.get(R.string.hint_address_zip)
            Id.STATE_PROVINCE -> localizationUtils.get(R.string.hint_payment_state)
            Id.REGION -> localizationUtils.get(R.string.hint_address_region)
            Id.ADDITIONAL_INFO -> localizationUtils.get(R.string.hint_address_street_extra)
        }
    }

}
