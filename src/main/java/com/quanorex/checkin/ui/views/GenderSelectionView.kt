/*
 * A two-option gender picker, male or female, each shown as a radio view plus a label.
 * inflateAndBindView creates the binding that the other methods read. A tap goes through
 * onGenderClicked, which first sets the checked state and then notifies the one registered
 * listener. update() sets visibility and selection from a PickerFieldViewModel without notifying
 * that listener.
 */
package com.quanorex.checkin.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ViewGenderSelectionBinding
import com.quanorex.checkin.models.Gender
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.views.CustomViewGroup

@Deprecated("Should use GenderPicker composable")
class GenderSelectionView : CustomViewGroup<ViewGenderSelectionBinding> {

    /**
     * Holds at most one listener; while it is null, taps change only the radio state.
     */
    private var onGenderChangeListener: GenderSelectionView.OnGenderChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The radio and the label of each gender lead to the same handler, so tapping the text also
     * selects that gender.
     */
    override fun inflateAndBindView(): ViewGenderSelectionBinding {
        return with(ViewGenderSelectionBinding.inflate(LayoutInflater.from(context), this, true)) {
            femaleRadioView.setOnClickListener { onGenderClicked(Gender.FEMALE) }
            maleRadioView.setOnClickListener { onGenderClicked(Gender.MALE) }
            maleLabelView.setOnClickListener { onGenderClicked(Gender.MALE) }
            femaleLabelView.setOnClickListener { onGenderClicked(Gender.FEMALE) }
            this
        }
    }

    /**
     * The checked state is set before the listener runs, so the listener sees the new selection.
     */
    protected fun onGenderClicked(gender: Gender) {
        setSelectedGender(gender)
        onGenderChangeListener?.onGenderChange(gender)
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    fun onGenderChange(onGenderChangeListener: GenderSelectionView.OnGenderChangeListener?) {
        this.onGenderChangeListener = onGenderChangeListener
    }

    /**
     * Based only on the female radio, so when both radios are unchecked (NONE) this reads as MALE.
     */
    private val selectedGender: Gender
        get() = if (binding.femaleRadioView.isChecked) Gender.FEMALE else Gender.MALE

    private fun setSelectedGender(newValue: Gender?) {
        // A null value is treated as MALE; NONE clears both radios.
        when (newValue ?: Gender.MALE) {
            Gender.MALE -> {
                binding.maleRadioView.isChecked = true
                binding.femaleRadioView.isChecked = false
            }
            Gender.FEMALE -> {
                binding.maleRadioView.isChecked = false
                binding.femaleRadioView.isChecked = true
            }
            Gender.NONE -> {
                binding.maleRadioView.isChecked = false
                binding.femaleRadioView.isChecked = false
            }
        }
    }

    fun setValid(valid: Boolean) {}

    /**
     * Ignores null and any view model that is not a PickerFieldViewModel. A null value leaves the
     * current selection as it is. The listener is not called here.
     */
    fun update(fieldViewModel: FieldViewModel<*>?) {
        if (fieldViewModel is PickerFieldViewModel) {
            with(fieldViewModel) {
                visibility = if (visible) VISIBLE else GONE
                // Throws ClassCastException if originalReference is not a Gender.
                value?.let { setSelectedGender(it.originalReference as Gender) }
            }
        }
    }

    interface OnGenderChangeListener {
        fun onGenderChange(gender: Gender)
    }
}
