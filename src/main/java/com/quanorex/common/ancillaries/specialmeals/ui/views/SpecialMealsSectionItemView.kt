/*
 * Shows one flight segment's special-meal section. bind copies the segment id, airport codes and
 * selected-meals text from the model into the layout, and fills the inner list with one option
 * view per model option. The modifiable flag switches between showing the inline option list and
 * showing the modify layout. Both listener setters read the segment field when a callback fires,
 * so callbacks report whichever segment was bound last.
 */
package com.quanorex.common.ancillaries.specialmeals.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewSegmentMealSelectorBinding
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsOptionItemViewModel
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsOptionsForSegmentViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class SpecialMealsSectionItemView : SimpleItemView<SpecialMealsOptionsForSegmentViewModel, ItemViewSegmentMealSelectorBinding> {
    /**
     * Written by bind and read only when a listener fires, not when the listener is registered; it
     * stays empty until the first bind.
     */
    var segment: String = ""
    var modSegments: Boolean = false
    var defMenu: String = ""


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Passing true attaches the inflated layout to this view, so the binding's root is already a
     * child of it.
     */
    override fun inflateAndBindView(): ItemViewSegmentMealSelectorBinding = ItemViewSegmentMealSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    override fun bind(model: SpecialMealsOptionsForSegmentViewModel) {
        with(binding) {
            segment = model.segmentId
            // Modifiable segments hide the inline options; otherwise the options are shown and the modify action hidden
            if (model.modifiableSegments == true) {
                specialMealsOptionsList.visibility = View.GONE
                modifySpecialMealsLayout.visibility = View.VISIBLE
            } else {
                specialMealsOptionsList.visibility = View.VISIBLE
                modifySpecialMealsLayout.visibility = View.GONE
            }
            baggageIncludedText.text = model.mealsSelected
            departureAirportCodeText.text = model.departure
            arrivalAirportCodeText.text = model.arrival

            (specialMealsOptionsList as SimpleCollectionView<SpecialMealsOptionItemView, SpecialMealsOptionItemViewModel>).setList(model.options) { ->
                SpecialMealsOptionItemView(context)
            }
        }
    }

    /**
     * Uses forEachChild to reach the option views the list holds at this point and gives each one
     * a meal-selected callback that forwards this segment with the chosen code. Call it after
     * bind, because bind's setList is what supplies those views.
     */
    fun setSpecialMealsChangedListener(specialMealChangedListener: (String, String) -> Unit) {
        with(binding.specialMealsOptionsList as SimpleCollectionView<SpecialMealsOptionItemView, SpecialMealsOptionItemViewModel>) {
            forEachChild {
                it.mealSelected { code ->
                    specialMealChangedListener(segment, code)
                }
            }
        }
    }

    fun setModifiedSpecialMealsListener(setModifiedSpecialMealsListener: (String) -> Unit) {
        with(binding) {
            modifySpecialMealsLayout.setOnClickListener {
                setModifiedSpecialMealsListener(segment)
            }
        }
    }
}
