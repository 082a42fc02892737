/*
 * Shows one fare by name, with a collapsible list of fare conditions built as
 * FareConditionItemView. bind fills the list and attaches a toggle to the arrow. The toggle
 * switches the list between hidden and shown and rotates the arrow to mark the state. The layout
 * decides whether the list starts hidden or shown.
 */
package com.quanorex.common.priceBreakdown.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewFaresBreakdownDetailBinding
import com.quanorex.common.fare.FareConditionItemView
import com.quanorex.common.fare.FareConditionViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownFareConditionViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class BreakdownGroupFaresItemView :
    SimpleItemView<BreakdownFareConditionViewModel, ItemViewFaresBreakdownDetailBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewFaresBreakdownDetailBinding {
        return ItemViewFaresBreakdownDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: BreakdownFareConditionViewModel) {
        with(binding) {
            (this.fareConditionsList as SimpleCollectionView<FareConditionItemView, FareConditionViewModel>).setList(model.fareConditions) { ->
                FareConditionItemView(context)
            }

            this.fareName.update(model.fareName)

            // The list's current visibility is the only toggle state. GONE becomes VISIBLE with
            // the arrow turned 180 degrees; anything else becomes GONE with the arrow back at 0.
            this.fareDetailArrow.setOnClickListener {
                if (binding.fareConditionsList.visibility == GONE) {
                    it.rotation = 180F
                    binding.fareConditionsList.visibility = View.VISIBLE
                } else {
                    it.rotation = 0F
                    binding.fareConditionsList.visibility = GONE
                }
            }
        }
    }
}
