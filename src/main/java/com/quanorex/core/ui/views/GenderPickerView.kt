/*
 * A male/female radio selector used as a collection item. `bind(model)` and `bind(gender)` set the
 * radio states, while `onGenderChanged` reports changes and makes each row container select its
 * radio. Android fires checked-change listeners on programmatic changes too, so a bind after
 * `onGenderChanged` also invokes the listener for each radio whose state changes.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quanorex.android.databinding.ViewGenderPickerBinding
import com.quanorex.checkin.models.Gender
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class GenderPickerView : SimpleItemView<GenderFieldViewModel, ViewGenderPickerBinding> {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Male is the default selection until a bind runs.
        binding.genderPickerMaleRadio.isChecked = true
        binding.genderPickerFemaleRadio.isChecked = false
    }

    override fun inflateAndBindView(): ViewGenderPickerBinding {
        return ViewGenderPickerBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)
    }

    override fun bind(model: GenderFieldViewModel) = with(binding) {
        // A null hint keeps the label text from the layout.
        model.hint?.let {
            genderPickerLabel.setText(it)
        }
        // Each radio takes its own flag, so if the model reports neither gender, both radios end
        // up unchecked.
        genderPickerMaleRadio.isChecked = model.isMale()
        genderPickerFemaleRadio.isChecked = model.isFemale()

        genderPickerMaleRadio.isEnabled = model.enabled
        genderPickerFemaleRadio.isEnabled = model.enabled
    }

    fun bind(gender: Gender?) = with(binding) {
        // A null gender unchecks both radios.
        genderPickerMaleRadio.isChecked = gender == Gender.MALE
        genderPickerFemaleRadio.isChecked = gender == Gender.FEMALE
    }

    fun onGenderChanged(listener: (Gender) -> Unit) = with(binding) {
        // An unchecked event reports the opposite gender. For example, male going from checked to
        // unchecked calls the listener with FEMALE.
        genderPickerMaleRadio.setOnCheckedChangeListener { _, isChecked ->
            listener(if (isChecked) Gender.MALE else Gender.FEMALE)
        }
        genderPickerFemaleRadio.setOnCheckedChangeListener { _, isChecked ->
            listener(if (isChecked) Gender.FEMALE else Gender.MALE)
        }

        // Container taps only ever check a radio and never clear one, so tapping the row that is
        // already selected changes nothing.
        genderPickerMaleContainer.setOnClickListener {
            genderPickerMaleRadio.isChecked = true
        }
        genderPickerFemaleContainer.setOnClickListener {
            genderPickerFemaleRadio.isChecked = true
        }
    }
}
