/*
 * Shows a passenger's basic identity fields and ties each FieldViewModel to its input view by id.
 * bind pushes model values into the views. onFieldUpdated reports every user change as a pair of a
 * BasicInfoField key and a new value through a single Action2. The title, gender, nationality and
 * date fields report typed objects, and the text fields report strings.
 */
package com.quanorex.checkin.apis.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewBasicInfoFieldsBinding
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.apis.ui.ApisViewController.BasicInfoField
import com.quanorex.checkin.apis.ui.ApisViewController.BasicInfoField.*
import com.quanorex.checkin.models.Gender
import com.quanorex.checkin.ui.views.GenderSelectionView
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.viewModels.FieldViewModel
import org.joda.time.LocalDate
import rx.functions.Action2

class BasicInfoFieldsView :
    ImpCustomViewGroup<List<FieldViewModel<*>>, ViewBasicInfoFieldsBinding> {

    // region LIFECYCLE INFO
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBind(): ViewBasicInfoFieldsBinding {
        return ViewBasicInfoFieldsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // endregion

    // region BINDING
    public override fun bind(model: List<FieldViewModel<*>>) {
        model.forEach {
            // An id that is not a BasicInfoField constant name makes valueOf throw. The casts that
            // follow are unchecked, so a model whose value type does not match its view fails only
            // when that view uses the value.
            when (ApisViewController.BasicInfoField.valueOf(it.id)) {
                TITLE -> binding.titleView.update(it as FieldViewModel<PickerSelectable>)
                GENDER -> binding.genderSelectionView.update(it as FieldViewModel<Gender>)
                NAME -> binding.nameView.update(it as FieldViewModel<String>)
                SURNAME -> binding.surnameView.update(it as FieldViewModel<String>)
                BIRTH_DATE -> binding.birthDateView.update(it as FieldViewModel<LocalDate>)
                CITY_OF_BIRTH -> binding.cityOfBirthView.update(it as FieldViewModel<String>)
                NATIONALITY -> binding.nationalityView.update(it as FieldViewModel<PickerSelectable>)
                else -> {}
            }
        }
    }
    // endregion

    // region USER INTERACTION
    fun onFieldUpdated(listener: Action2<BasicInfoField, Any>) {
        binding.genderSelectionView.onGenderChange(object : GenderSelectionView.OnGenderChangeListener{
            override fun onGenderChange(gender: Gender) {
                listener.call(GENDER, gender)
            }
        })
        // The selected list position is ignored. The listener gets the sender's originalReference,
        // which is the underlying selected object rather than its index.
        binding.titleView.onItemSelected { sender, position ->
            listener.call(
                TITLE,
                sender.originalReference
            )
        }
        binding.nationalityView.onItemSelected { sender, position ->
            listener.call(
                NATIONALITY,
                sender.originalReference
            )
        }
        // Each text change is reported at once, so the listener may be called on every keystroke.
        binding.nameView.onTextChange { listener.call(NAME, it) }
        binding.surnameView.onTextChange { listener.call(SURNAME, it) }
        binding.cityOfBirthView.onTextChange { listener.call(CITY_OF_BIRTH, it) }
        binding.birthDateView.onDateChange { listener.call(BIRTH_DATE, it) }
    }
    // endregion
}
