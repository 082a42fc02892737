/*
 * Shows one baggage option with an icon, two info lines and a stepper, and reports stepper taps
 * and know-more clicks tagged with the option's type. The type is taken from the model in bind and
 * read at tap time, so callbacks always carry the type of the latest bound model.
 */
package com.quanorex.common.ancillaries.baggage.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewBaggageStepperViewBinding
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageOptionItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class BaggageOptionItemView : SimpleItemView<BaggageOptionItemViewModel, ItemViewBaggageStepperViewBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    internal var type: String = ""

    override fun inflateAndBindView(): ItemViewBaggageStepperViewBinding = ItemViewBaggageStepperViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: BaggageOptionItemViewModel) {
        type = model.type
        binding.elementIcon.setImageResource(model.icon)
        binding.elementInfo.text = model.itemInfo1
        binding.elementInfo2.text= model.itemInfo2
        binding.stepperView.bind(model.baggageSelected)
    }

    fun setBaggageChangedListener(baggageChangedListener: (Int, String) -> Unit) {
        // Minus and plus both forward the stepper's reported value unchanged, so the caller cannot
        // tell from the arguments alone which button was pressed.
        binding.stepperView.setMinusClickListener { value ->
            baggageChangedListener(value, type)
        }
        binding.stepperView.setPlusClickListener { value ->
            baggageChangedListener(value, type)
        }
    }

    fun setKnowMoreListener(knowMoreListener: (String) -> Unit) {
        // Attaching a listener also forces the link visible.
        binding.knowMore.visibility = View.VISIBLE
        binding.knowMore.setOnClickListener {
            knowMoreListener(type)
        }
    }
}
