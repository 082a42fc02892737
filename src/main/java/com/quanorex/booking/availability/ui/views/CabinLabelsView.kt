/*
 * Draws the cabin label header: a buffer view followed by a horizontal collection with one
 * CabinLabelItemView per cabin label. bind fills the labels, keeps the model's viewSizes and sets
 * the buffer to defaultSliceSummaryWidth. The swipe methods move the buffer through the same
 * AvailabilityLayoutHelper calls that AvailabilityLineView applies to its slice info view.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quanorex.android.databinding.ViewCabinLabelsBinding
import com.quanorex.booking.availability.logic.viewModels.AvailabilityResultsViewModel
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper
import com.quanorex.core.ui.base.ImpCustomViewGroup

class CabinLabelsView : ImpCustomViewGroup<AvailabilityResultsViewModel, ViewCabinLabelsBinding> {
    /**
     * A null context throws NullPointerException here.
     */
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context!!, attributeSet, defStyleAttr)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet)
    constructor(context: Context?) : super(context!!)

    /**
     * Null until bind runs, so swipe calls made earlier pass null to the helper.
     */
    private var viewSizes: AvailabilityLayoutHelper.ViewSizes? = null

    override fun afterInit() {
        super.afterInit()

        binding.cabinLabelsCollectionView.orientation = LinearLayout.HORIZONTAL
    }

    override fun inflateAndBind(): ViewCabinLabelsBinding {
        return ViewCabinLabelsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: AvailabilityResultsViewModel) {
        binding.cabinLabelsCollectionView.setList(model.cabinLabels) { -> CabinLabelItemView(context) }

        viewSizes = model.viewSizes

        setWidth(binding.bufferView, viewSizes!!.defaultSliceSummaryWidth)
    }

    fun setWidth(view: View?, width: Int) {
        // The new LinearLayout params keep the old height but drop any earlier margins or weight,
        // and the view must already have layout params.
        view!!.layoutParams = LinearLayout.LayoutParams(width, view.layoutParams.height)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // Item clicks reach the same listener with a null View, so the listener must not rely on
        // its argument.
        binding.cabinLabelsCollectionView.setOnItemClickListener { l?.onClick(null) }
    }

    fun onSwiping(distance: Float) {
        AvailabilityLayoutHelper.onSwiping(binding.bufferView,
                distance, viewSizes)
    }

    fun onSwiped(distance: Float) {
        AvailabilityLayoutHelper.onSwipedEnded(binding.bufferView,
                distance, viewSizes)

        AvailabilityLayoutHelper.onSwipedEnded(binding.bufferView,
                distance, viewSizes)
    }
}
