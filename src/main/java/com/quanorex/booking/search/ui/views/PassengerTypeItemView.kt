/*
 * Draws one passenger-type row: a label, an info text, a stepper and a count text. bind stores the
 * model and fills the texts. onValueChange connects the stepper so that each change passes the
 * stored model's passenger type and the new value to the caller, then refreshes the count.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.quanorex.android.databinding.ItemViewPassengerTypeBinding
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.core.ui.base.ImpItemView
import rx.functions.Action2

internal class PassengerTypeItemView(context: Context) :
        ImpItemView<SelectedPassengerViewModel, ItemViewPassengerTypeBinding>(context) {

    init {
        // Each row takes the full width and wraps its height.
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Set by bind and read when the stepper fires; stays null until then.
     */
    private var model: SelectedPassengerViewModel? = null

    override fun inflateAndBindView(): ItemViewPassengerTypeBinding =
            ItemViewPassengerTypeBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: SelectedPassengerViewModel) {
        with(binding) {
            this@PassengerTypeItemView.model = model

            passengerTypeTextView.text = model.passengerLabel
            passengerTypeInfoView.text = model.passengerTypeInfo

            passengerTypeStepperView.bind(model.stepperViewModel)

            // The count text starts at the stepper's current value.
            updateStepperText(model.stepperViewModel.value)
        }
    }

    fun onValueChange(onValueChangeListener: Action2<PassengerType?, Int>) {
        binding.passengerTypeStepperView.setOnValueChangeListener {
            // A stepper change before any bind throws, because model is still null.
            onValueChangeListener.call(model!!.passengerType, it)
            updateStepperText(it)
        }
    }

    private fun updateStepperText(newValue: Int) {
        // For example, a new value of 3 shows as "3".
        binding.passengerCountTextView.text = newValue.toString()
    }
}
