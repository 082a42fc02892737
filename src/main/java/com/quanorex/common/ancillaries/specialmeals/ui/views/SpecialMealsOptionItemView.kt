/*
 * Row for a SpecialMealsOptionItemViewModel that shows the description in a text view and mirrors
 * status in the radio control's checked state. It reports the row's code when that control is
 * clicked. The code comes from the most recent bind, so one registration through mealSelected
 * serves every later bind.
 */
package com.quanorex.common.ancillaries.specialmeals.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewMealStepperViewBinding
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsOptionItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class SpecialMealsOptionItemView : SimpleItemView<SpecialMealsOptionItemViewModel, ItemViewMealStepperViewBinding> {

    /**
     * Replaced by each bind, and the click handler sends whatever value it holds at tap time.
     */
    private var code = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewMealStepperViewBinding =
        ItemViewMealStepperViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: SpecialMealsOptionItemViewModel) {
        with(binding) {
            code = model.code
            ctvSpecialMeal.text = model.description
            // The model's status reaches the control only here. The click listener itself does not
            // change status in the model; it only forwards the code.
            statusPickerMealRadio.isChecked = model.status
        }
    }

    fun mealSelected(listener: MealSelectedListener) {
        // Only clicks on the radio control reach the listener, not clicks elsewhere on the row.
        // Calling this again replaces the earlier listener.
        binding.statusPickerMealRadio.setOnClickListener { listener(code) }
    }
}

private typealias MealSelectedListener = (String) -> Unit
