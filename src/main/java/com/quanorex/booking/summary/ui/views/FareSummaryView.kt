/*
 * Shows a fare name above a list of fare conditions that a tap on the label area expands or
 * collapses. The constructor flag sets the starting state, and bind applies it to both the list
 * visibility and the arrow angle. After that, each tap checks the list's current visibility to
 * choose whether to animate it open or shut. The tap handler and bind must therefore agree on the
 * arrow angles: 90 for open, -90 for shut.
 */
package com.quanorex.booking.summary.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewFareSummaryBinding
import com.quanorex.booking.summary.logic.viewModels.FareSummaryViewModel
import com.quanorex.common.fare.FareConditionItemView
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.AndroidUtils

class FareSummaryView : SimpleItemView<FareSummaryViewModel, ViewFareSummaryBinding> {

    /**
     * Only the two-argument constructor sets this; the other constructors leave it false, so the
     * list starts hidden.
     */
    private var showExpanded = false

    constructor(context: Context)
            : super(context)

    constructor(context: Context, showExpanded: Boolean)
            : super(context) {
        this.showExpanded = showExpanded
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)


    override fun inflateAndBindView(): ViewFareSummaryBinding {
        val binding = ViewFareSummaryBinding.inflate(LayoutInflater.from(context), this, true)

        binding.fareLabelContainer.setOnClickListener(this::onArrowClick)

        return binding
    }


    override fun bind(model: FareSummaryViewModel) {
        binding.run {
            fareNameView.text = model.fareName
            fareConditionsView.setList(model.fareConditions) { -> FareConditionItemView(context) }
            // This runs on every bind, so rebinding undoes any tap toggle and returns to the
            // constructor's state.
            fareConditionsView.visibility = if (showExpanded) View.VISIBLE else View.GONE
            showUpArrow.rotation = if (showExpanded) 90f else -90f
        }
    }

    protected fun onArrowClick(view: View?) {
        val binding = this.binding
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
        // The natural height is measured before the branch so that expand can animate up to it,
        // while collapse targets 0.
        val measureHeight = AndroidUtils.measureHeight(binding.fareConditionsView)

        if (binding.fareConditionsView.visibility == View.GONE) {
            AndroidUtils.expand(binding.fareConditionsView, duration, measureHeight, null)

            // The arrow is first reset to the collapsed angle that bind uses, so the rotation
            // always starts from a known angle.
            binding.showUpArrow.rotation = -90f
            AndroidUtils.rotate(binding.showUpArrow, 180f)
        } else {
            AndroidUtils.collapse(binding.fareConditionsView, duration, 0)

            binding.showUpArrow.rotation = 90f
            AndroidUtils.rotate(binding.showUpArrow, -180f)
        }
    }
}
