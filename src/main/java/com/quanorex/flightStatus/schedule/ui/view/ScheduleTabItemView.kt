/*
 * Renders one schedule tab from its view model: an icon, a label and a background that marks
 * selection. A selected tab gets a solid light gray fill and an unselected one a bordered
 * drawable. Each branch replaces the background, so rebinding switches cleanly between the two.
 */
package com.quanorex.flightStatus.schedule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewScheduleTabBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleTabItemViewModel

class ScheduleTabItemView : SimpleItemView<ScheduleTabItemViewModel, ItemViewScheduleTabBinding> {

    /**
     * The one- and two-argument constructors chain to the three-argument one, with null attrs
     * where none are given and 0 for defStyleAttr.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * attachToParent is true, so the layout's views become children of this view.
     */
    override fun inflateAndBindView(): ItemViewScheduleTabBinding =
        ItemViewScheduleTabBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: ScheduleTabItemViewModel) {
        binding.itemViewScheduleTabIcon.setImageResource(model.icon)
        binding.itemViewScheduleTabLabel.update(model.label)
        if (model.selected) {
            binding.itemViewScheduleTabContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_light_gray
                )
            )
        } else {
            binding.itemViewScheduleTabContainer.setBackgroundResource(
                R.drawable.background_four_borders
            )
        }
    }
}
