/*
 * Renders one segment view model as a row. The flight header goes to its own view, each detail
 * entry becomes a DetailItemView appended to the detail container, and the duration text is set
 * last.
 */
package com.quanorex.trips.onholdsliceinfo.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewSegmentDetailBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.DetailItemView
import com.quanorex.trips.onholdsliceinfo.logic.viewmodel.OnHoldSegmentInfoViewModel

class OnHoldSegmentInfoItemView(
    context: Context
): SimpleItemView<OnHoldSegmentInfoViewModel, ItemViewSegmentDetailBinding>(context) {

    override fun inflateAndBindView(): ItemViewSegmentDetailBinding {
        return ItemViewSegmentDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: OnHoldSegmentInfoViewModel) {
        with(binding) {
            onHoldSegmentInfoView.bind(model.flightHeader)

            // With no details, both the divider and the list are hidden, so no empty section shows
            // between the header and the duration.
            if (model.details.isEmpty()) {
                onHoldSegmentDetailListDivider.visibility = View.GONE
                onHoldSegmentDetailList.visibility = View.GONE
            } else {
                model.details.forEach {
                    onHoldSegmentDetailList.addView(DetailItemView(context, it))
                }
            }

            onHoldSegmentDuration.text = model.duration
        }
    }
}
