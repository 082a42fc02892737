/*
 * Shows one section produced by the view-model builder. A two-segment section appears as an
 * original flight and a new flight joined by an arrow. A single segment appears alone with a line
 * saying whether it changed.
 */
package com.quanorex.trips.flightChanges.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewFlightChangesBinding
import com.quanorex.common.viewModels.SegmentInfoViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class FlightChangeItemView
  : SimpleItemView<List<SegmentInfoViewModel>, ItemViewFlightChangesBinding> {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  )

  override fun inflateAndBindView() =
      ItemViewFlightChangesBinding.inflate(
          LayoutInflater.from(context),
          this,
          true
      )

  override fun bind(model: List<SegmentInfoViewModel>) {
    // In a pair, element 1 is shown as the original flight and element 0 as the new one, matching
    // the order in which `buildChanges` builds pairs.
    if (model.size > 1) {
      binding.timeChangedFlight.visibility = View.GONE
      binding.canceledFlightContainer.visibility = View.VISIBLE
      binding.originalFlight.bind(model[1])
      binding.newTimeFlight.bind(model[0])
      // Keeps the arrow drawn above the two flight views it overlaps.
      binding.flightChangeArrow.bringToFront()
      binding.typeOfChange.text = ""
    } else {
      binding.timeChangedFlight.visibility = View.VISIBLE
      binding.timeChangedFlight.bind(model.first())
      // A single segment shows the next-change text when its changed flag is set, otherwise the
      // no-change text.
      if (model.first().changedFlight){
        binding.typeOfChange.text = resources.getString(R.string.label_involuntary_changes_nextchange)
      } else {
        binding.typeOfChange.text = resources.getString(R.string.label_involuntary_changes_nextfine)
      }
      binding.canceledFlightContainer.visibility = View.GONE
    }
  }
}
