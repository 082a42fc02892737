/*
 * Single option row built on SimpleItemView. It shows a SpecialMealsOptionItemViewModel's
 * description and selection marker, and reports its code when the row container is tapped. bind
 * stores the code that the click handler sends, so bind must run before a tap can be handled.
 */
package com.quanorex.common.ancillaries.specialmeals.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewFilterOptionBinding
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsOptionItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class SpecialMealsMenuView : SimpleItemView<SpecialMealsOptionItemViewModel, ItemViewFilterOptionBinding> {

    /**
     * Declared lateinit, so a tap before the first bind throws
     * UninitializedPropertyAccessException when the listener reads it.
     */
    lateinit var code: String

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun inflateAndBindView(): ItemViewFilterOptionBinding =
        ItemViewFilterOptionBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: SpecialMealsOptionItemViewModel) {
        with(binding) {
            code = model.code
            filterOptionText.text = model.description
            // A true status shows the marker, and false hides it without reserving space.
            selectedItem.visibility = if (model.status) View.VISIBLE else View.GONE
        }
    }

    fun setSpecialMealsChangedListener(specialMealChangedListener: SpecialMealChangedListener) {
        // The code is read at tap time, so later binds change what is reported without registering
        // the listener again.
        binding.llMenuSelected.setOnClickListener { specialMealChangedListener(code) }
    }

}

typealias SpecialMealChangedListener = (String) -> Unit
