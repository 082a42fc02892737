/*
 * Shows one flight row with its route, date and a label saying whether its change was accepted.
 * The layout is inflated as a child of this view, and `bind` fills it from a
 * `FlightChangeItemViewModel`.
 */
package com.quanorex.trips.flightChanges.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewFlightChangeConfirmedBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangeItemViewModel

class FlightChangeConfirmedItemView : SimpleItemView<FlightChangeItemViewModel, ItemViewFlightChangeConfirmedBinding> {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(
          context,
          attrs,
          defStyleAttr
      )

  /**
   * Passing true attaches the inflated layout directly to this view, so the binding needs no
   * further add call.
   */
  override fun inflateAndBindView() =
      ItemViewFlightChangeConfirmedBinding.inflate(
          LayoutInflater.from(context),
          this,
          true
      )

  override fun bind(model: FlightChangeItemViewModel) {

    binding.flightOriginDestination.text = model.originDestination
    binding.flightDate.text = model.date

    // A changed flight shows the accepted label. Any other flight shows the no-changes label, and
    // only that case recolours the text to gray.
    if ((model.changed)) {
      binding.acceptedChanges.text = resources.getString(R.string.label_change_accepted)
    } else {
      binding.acceptedChanges.text = resources.getString(R.string.label_no_changes)
      binding.acceptedChanges.setTextColor(
          ContextCompat.getColor(
              context,
              R.color.iberia_warm_gray
          )
      )
    }
  }

}
