/*
 * Shows a passenger row with a stepper whose value changes are reported as (trip id, passenger id,
 * value). The stepper listener is hooked up once during inflation, but it calls the callback
 * stored by setBaggageNewChangedListener.
 */
package com.quanorex.common.ancillaries.baggage.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewAddBaggagePassengerInfoBinding
import com.quanorex.common.views.StepperItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class BaggageNewSectionPassengerInfoItemView : SimpleItemView<StepperItemViewModel, ItemViewAddBaggagePassengerInfoBinding> {

    /**
     * This is lateinit, so a stepper change before setBaggageNewChangedListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baggageChangedListener: (String, String, Int) -> Unit

    private var passengerId: String? = null
    private var tripId: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun setListeners() {
        // Null ids go out as empty strings and a null stepper value as 0.
        binding.stepperView.setOnValueChangeListener { value ->
            baggageChangedListener(tripId?:"", passengerId?:"", value ?: 0)
        }
    }

    override fun inflateAndBindView(): ItemViewAddBaggagePassengerInfoBinding = ItemViewAddBaggagePassengerInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).also {
        // Attached during inflation so it exists once, whatever later binds do.
        setListeners()
    }

    override fun bind(model: StepperItemViewModel) {

    }

    fun setBaggageNewChangedListener(baggageChangedListener: (String, String, Int) -> Unit) {
        this.baggageChangedListener = baggageChangedListener
    }
}
