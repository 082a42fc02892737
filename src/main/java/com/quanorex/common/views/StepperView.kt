/*
 * Displays a numeric stepper. bind stores and shows the value, marks plus as activated and sets
 * whether minus is enabled. The click listeners report a proposed new value computed from the
 * stored one and never change the display themselves, so the shown number only updates on the next
 * bind.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewStepperNewBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class StepperView : SimpleItemView<StepperItemViewModel, ViewStepperNewBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Holds the last bound value. Before any bind, the listeners work from 0.
     */
    private var stepperValue: Int = 0
    override fun inflateAndBindView(): ViewStepperNewBinding {
        return ViewStepperNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: StepperItemViewModel) {
        stepperValue = model.value
        binding.value.text = "${model.value}"
        // Plus is driven by isActivated, not isEnabled, so it stays clickable when inactive, and
        // the listener then receives the unchanged value.
        binding.plusView.isActivated = model.plusEnabled
        binding.minusView.isEnabled = model.minusEnabled
    }

    fun setPlusClickListener(plusListener: (value: Int) -> Unit) {
        binding.plusView.setOnClickListener {
            if (binding.plusView.isActivated) {
                plusListener(stepperValue + 1)
            } else {
                plusListener(stepperValue)
            }
        }
    }

    fun setMinusClickListener(minusListener: (value: Int) -> Unit) {
        binding.minusView.setOnClickListener {
            // There is no bound check here. Only a disabled minusView stops the click, so with
            // value 0 and minus enabled the listener receives -1.
            minusListener(stepperValue - 1)
        }
    }
}
