/*
 * A two-option toggle bound from a PickerFieldViewModel: bind requires exactly two items, labels
 * the left and right buttons with them, checks whichever equals the model's value and wires the
 * clicks. A click styles its button as checked and the other as unchecked, then hands that
 * button's item to the listener set by onValueSelected. The selection lives only in the buttons;
 * nothing here writes it back to the model.
 */
package com.quanorex.core.ui.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.FieldSegmentedGroupBinding
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import rx.functions.Action1

class SegmentedRadioField : ImpCustomViewGroup<PickerFieldViewModel, FieldSegmentedGroupBinding> {

    /**
     * Null means a click still restyles the buttons but reports nothing.
     */
    private var onValueSelectedListener: Action1<PickerSelectable>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind(): FieldSegmentedGroupBinding {
        return FieldSegmentedGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerFieldViewModel) {
        binding.apply {
            // A null list or a null element throws a NullPointerException, and any size but two
            // throws IllegalArgumentException.
            val radioOptions = model.valueList!!

            if (radioOptions.size != 2) {
                throw IllegalArgumentException("PickerFieldViewModel must contain only 2 elements")
            }

            val leftValue = radioOptions[0]!!
            val rightValue = radioOptions[1]!!

            leftButton.text = leftValue.label
            rightButton.text = rightValue.label

            leftButton.setOnClickListener { onLeftOptionClick(leftValue) }
            rightButton.setOnClickListener { onRightOptionClick(rightValue) }

            // INVISIBLE rather than GONE keeps the field's space in the layout.
            visibility = if (!model.visible) View.INVISIBLE else View.VISIBLE

            // If the value matches neither item, neither button is restyled and the earlier look
            // stays; if it equals both, the right side wins because it runs last.
            if (leftValue == model.value) {
                selectLeftOption()
            }

            if (rightValue == model.value) {
                selectRightOption()
            }
        }
    }

    private fun onLeftOptionClick(leftValue: PickerSelectable) {
        selectLeftOption()
        onValueSelectedListener?.call(leftValue)
    }

    /**
     * Sets both buttons together so that exactly one shows as checked, with the accent color on
     * its text and indicator and gray on the other.
     */
    private fun selectLeftOption() {
        binding.apply {
            leftButton.isChecked = true
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
            leftButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_red))

            rightButton.isChecked = false
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_warm_gray2))
            rightButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_white_three))
        }
    }

    private fun onRightOptionClick(rightValue: PickerSelectable) {
        selectRightOption()
        onValueSelectedListener?.call(rightValue)
    }

    private fun selectRightOption() {
        binding.apply {
            rightButton.isChecked = true
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
            rightButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_red))

            leftButton.isChecked = false
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_warm_gray2))
            leftButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_white_three))
        }
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    fun onValueSelected(onValueSelectedListener: Action1<PickerSelectable>?) {
        this.onValueSelectedListener = onValueSelectedListener
    }
}
