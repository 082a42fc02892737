/*
 * Segment row for the air shuttle results that shows the title and the check-in status after the
 * base binding.
 */
package com.quanorex.airShuttle.results.ui.views

import android.content.Context
import android.view.View

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel
import com.quanorex.airShuttle.common.ui.views.BaseSegmentView

class AirShuttleSegmentItemView(context: Context) : BaseSegmentView(context) {

    override fun bind(model: SegmentViewModel) {
        super.bind(model)
        binding.airShuttleTitle.visibility = View.VISIBLE
        // Throws if checkinStatus is null, so models bound here must carry a status.
        setCheckinStatus(model.checkinStatus!!)
    }

}
