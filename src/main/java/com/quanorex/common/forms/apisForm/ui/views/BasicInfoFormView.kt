/*
 * Inflates the basic-info layout and fills it from a BasicInfoFormViewModel: name, surname, birth
 * date, city of birth, the nationality and title pickers, and a male/female radio pair. It reports
 * edits through one callback tagged with ApisViewController.BasicInfoField. Each constructor runs
 * onInit, which inflates the layout before anything else runs. The owner then calls bind and
 * setUpdateFormListener. Gender reaches the callback as a Gender value from two sources: clicks on
 * the row containers and checked-state changes of the radio buttons.
 */
package com.quanorex.common.forms.apisForm.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.quanorex.android.R
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.models.Gender
import com.quanorex.common.forms.apisForm.logic.viewModels.BasicInfoFormViewModel
import com.quanorex.core.ui.fields.PickerTextField
import com.quanorex.core.ui.views.CustomDatePicker
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.core.ui.views.CustomTextView
import org.joda.time.LocalDate

class BasicInfoFormView: LinearLayout {
    constructor(context: Context) : super(context) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onInit()
    }

    /**
     * Layout id that onInit inflates; every id used in bind and setUpdateFormListener must exist
     * in it.
     */
    fun getResource() : Int {
        return R.layout.view_basic_info_form
    }

    private fun onInit() {
        inflate(context, getResource(), this)
        setListeners()
    }

    private fun setListeners() {

    }

    /**
     * Copies each view-model field into the widget with the matching id. The title view uses
     * setText, while the other fields use update.
     */
    fun bind(viewModel: BasicInfoFormViewModel) {
        findViewById<CustomTextView>(R.id.formTitle).setText(viewModel.formTitle)
        findViewById<CustomEditTextLayout>(R.id.nameView).update(viewModel.name)
        findViewById<CustomEditTextLayout>(R.id.surnameView).update(viewModel.surname)
        findViewById<CustomDatePicker>(R.id.birthDateView).update(viewModel.birthDate)
        findViewById<CustomEditTextLayout>(R.id.cityOfBirthView).update(viewModel.cityOfBirth)
        findViewById<PickerTextField>(R.id.nationalityView).update(viewModel.nationality)
        findViewById<PickerTextField>(R.id.titleView).update(viewModel.title)

        // Anything but an explicit false selects male
        if (viewModel.gender.value != false) {
            // Both buttons are set explicitly as a pair, so after bind exactly one is checked
            // whether or not the layout groups them.
            findViewById<AppCompatRadioButton>(R.id.selectorMale).isChecked = true
            findViewById<AppCompatRadioButton>(R.id.selectorFemale).isChecked = false
        } else {
            findViewById<AppCompatRadioButton>(R.id.selectorMale).isChecked = false
            findViewById<AppCompatRadioButton>(R.id.selectorFemale).isChecked = true
        }
    }

    /**
     * The callback receives a String from the text fields and a LocalDate from the date picker. It
     * gets the selected item's originalReference from the pickers and a Gender from the gender
     * controls.
     */
    fun setUpdateFormListener(listener: (ApisViewController.BasicInfoField, Any) -> Unit) {
        findViewById<PickerTextField>(R.id.titleView).onItemSelected { selectable, _ ->
            listener.invoke(ApisViewController.BasicInfoField.TITLE, selectable.originalReference!!)
        }
        findViewById<PickerTextField>(R.id.nationalityView).onItemSelected { selectable, _ ->
            listener.invoke(ApisViewController.BasicInfoField.NATIONALITY, selectable.originalReference!!)
        }
        findViewById<CustomEditTextLayout>(R.id.nameView).onTextChange { text: String ->
            listener.invoke(ApisViewController.BasicInfoField.NAME, text)
        }
        findViewById<CustomEditTextLayout>(R.id.surnameView).onTextChange { text: String ->
            listener.invoke(ApisViewController.BasicInfoField.SURNAME, text)
        }
        findViewById<CustomEditTextLayout>(R.id.cityOfBirthView).onTextChange { text: String ->
            listener.invoke(ApisViewController.BasicInfoField.CITY_OF_BIRTH, text)
        }
        findViewById<CustomDatePicker>(R.id.birthDateView).onDateChange { date: LocalDate ->
            listener.invoke(ApisViewController.BasicInfoField.BIRTH_DATE, date)
        }
        // A click on the row container reports its fixed gender whatever the button's current
        // state is.
        findViewById<LinearLayout>(R.id.selectorMaleContainer).setOnClickListener {
            listener.invoke(ApisViewController.BasicInfoField.GENDER, Gender.MALE)
        }
        // An unchecked male button reports FEMALE; for example, unchecking male yields FEMALE.
        // OnCheckedChangeListener also fires on programmatic changes, so if bind runs after this
        // method, its isChecked assignments send GENDER events as well.
        findViewById<AppCompatRadioButton>(R.id.selectorMale).setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(ApisViewController.BasicInfoField.GENDER, if (isChecked) Gender.MALE else Gender.FEMALE)
        }
        findViewById<LinearLayout>(R.id.selectorFemaleContainer).setOnClickListener {
            listener.invoke(ApisViewController.BasicInfoField.GENDER, Gender.FEMALE)
        }
        // This mirrors the male handler. When bind changes both buttons, the callback receives one
        // GENDER event per button whose state changed, and both events name the same gender.
        findViewById<AppCompatRadioButton>(R.id.selectorFemale).setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(ApisViewController.BasicInfoField.GENDER, if (isChecked) Gender.FEMALE else Gender.MALE)
        }
    }
}
