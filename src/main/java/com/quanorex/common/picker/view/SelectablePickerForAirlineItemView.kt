/*
 * Renders one airline row in a picker, with name, code and icon taken from a
 * PickerForAirlineSelectable. Each constructor ends in the three-argument one. That constructor
 * gives the row full width, wrapped height and centered gravity inside a LinearLayout.
 */
package com.quanorex.common.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quanorex.android.databinding.ItemViewPickerForAirlineBinding
import com.quanorex.core.androidUtils.FontUtils
import com.quanorex.core.models.PickerForAirlineSelectable
import com.quanorex.core.ui.base.ImpItemView

class SelectablePickerForAirlineItemView : ImpItemView<PickerForAirlineSelectable, ItemViewPickerForAirlineBinding> {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Passed with the label to FontUtils.getBoldText each time bind runs, so it must be set before
     * binding to take effect; null is passed through as it is.
     */
    var searchQuery: String? = null

    override fun inflateAndBindView(): ItemViewPickerForAirlineBinding {
        return ItemViewPickerForAirlineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerForAirlineSelectable) {
        binding.itemViewPickerForAirlineName.text = FontUtils.getBoldText(model.label, searchQuery)
        // model.id is shown as the airline code.
        binding.itemViewPickerForAirlineCode.text = model.id
        binding.itemViewPickerForAirlineIcon.setImageResource(model.airlineIcon)
    }
}
