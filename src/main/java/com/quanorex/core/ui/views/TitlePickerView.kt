/*
 * Shows a labelled pair of male and female radio buttons, filled from a GenderFieldViewModel or
 * straight from a Gender, and reports user changes as a Gender through the callback set by
 * onGenderChanged.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ViewTitlePickerBinding
import com.quanorex.checkin.models.Gender
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class TitlePickerView : SimpleItemView<GenderFieldViewModel, ViewTitlePickerBinding> {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet): this(context, attrs, 0)
    /**
     * Male starts checked until a bind call sets the real value.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.genderPickerMaleRadio.isChecked = true
        binding.genderPickerFemaleRadio.isChecked = false
    }

    override fun inflateAndBindView(): ViewTitlePickerBinding {
        return ViewTitlePickerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: GenderFieldViewModel) {
        binding.apply {
            // A null hint leaves the current label text unchanged.
            if (model.hint != null) {
                genderPickerLabel.text = model.hint
            }
            // Each radio is set on its own, so a model that is neither male nor female leaves both
            // unchecked.
            genderPickerMaleRadio.isChecked = model.isMale()
            genderPickerFemaleRadio.isChecked = model.isFemale()
            genderPickerMaleRadio.isEnabled = model.enabled
            genderPickerFemaleRadio.isEnabled = model.enabled
        }
    }

    /**
     * A null gender unchecks both radios.
     */
    fun bind(gender: Gender?) {
        binding.apply {
            genderPickerMaleRadio.isChecked = gender == Gender.MALE
            genderPickerFemaleRadio.isChecked = gender == Gender.FEMALE
        }
    }

    fun onGenderChanged(listener: (Gender) -> Unit) {
        binding.apply {
            // Checking male reports MALE, and unchecking it reports FEMALE.
            genderPickerMaleRadio.setOnCheckedChangeListener { _, isChecked ->
                listener(if (isChecked) Gender.MALE else Gender.FEMALE)
            }
            // The mirror of the male listener: unchecking female reports MALE.
            genderPickerFemaleRadio.setOnCheckedChangeListener { _, isChecked ->
                listener(if (!isChecked) Gender.MALE else Gender.FEMALE)
            }

            // Tapping a whole row checks its radio, which fires the listener above only if the
            // radio was not already checked.
            genderPickerMaleContainer.setOnClickListener {
                genderPickerMaleRadio.isChecked = true
            }

            genderPickerFemaleContainer.setOnClickListener {
                genderPickerFemaleRadio.isChecked = true
            }
        }

    }
}
