/*
 * Segment row for trips results that shows the title and, when the model has a check-in status,
 * that status; otherwise it shows the segment's available actions instead.
 */
package com.quanorex.airShuttle.results.ui.views

import android.content.Context
import android.view.View

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel
import com.quanorex.airShuttle.common.ui.views.BaseSegmentView

class TripsSegmentItemView(context: Context) : BaseSegmentView(context) {

    override fun bind(model: SegmentViewModel) {
        super.bind(model)
        binding.airShuttleTitle.visibility = View.VISIBLE
        if (model.checkinStatus != null) {
            setCheckinStatus(model.checkinStatus!!)
        } else {
            setActionsStatus(model.availableActions)
        }
    }

}
