/*
 * Shows one journey slice as a header bound from the slice model, above a list of segment rows.
 */
package com.quanorex.booking.summary.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewSliceSummaryBinding
import com.quanorex.booking.summary.logic.viewModels.SliceSummaryViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup

class SliceSummaryView : ImpCustomViewGroup<SliceSummaryViewModel, ViewSliceSummaryBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun inflateAndBind(): ViewSliceSummaryBinding {
        return ViewSliceSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: SliceSummaryViewModel) {

        // Each row receives the segment count so it can tell the last segment from the others when
        // drawing the timeline, and the header is bound from the same model as the list.
        binding.segmentCollectionView.setList(model.segments) { -> SegmentSummaryView(context, model.segments.size) }
        binding.flightHeader.bind(model)
    }
}
