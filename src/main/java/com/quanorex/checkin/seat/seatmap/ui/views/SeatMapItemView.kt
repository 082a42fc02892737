/*
 * Represents one cell of a seat row, showing either a seat image or, for a gap, the row number,
 * and it reports clicks. The constructor takes an equal width share in a LinearLayout parent
 * (width 0, weight 1), inflates the layout and registers a click handler. bind stores the MapItem
 * and sets which child is visible. A click reaches the listener only once both a MapItem and a
 * listener are set.
 */
package com.quanorex.checkin.seat.seatmap.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.percentlayout.widget.PercentRelativeLayout

import butterknife.ButterKnife

import com.quanorex.android.databinding.ViewSeatMapItemBinding
import com.quanorex.checkin.models.seatMap.MapItem
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener

import timber.log.Timber

class SeatMapItemView : PercentRelativeLayout {

   private var mapItem: MapItem? = null
   private var onMapItemClickListener: OnMapItemClickListener? = null
   private lateinit var binding: ViewSeatMapItemBinding

   constructor(context: Context) : super(context) {
      val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
      layoutParams.weight = 1.0f
      setLayoutParams(layoutParams)

      binding = ViewSeatMapItemBinding.inflate(LayoutInflater.from(context), this)
      ButterKnife.bind(this)
      setOnClickListener { view -> onClick(view) }
   }

   private fun onClick(view: View) {
      // Copying the mutable properties into locals lets the null checks smart-cast them.
      val onMapItemClickListener = this.onMapItemClickListener
      val mapItem = this.mapItem
      if (onMapItemClickListener != null && mapItem != null) {
         onMapItemClickListener.onMapItemClick(mapItem)
      }
   }

   /**
    * image is used only for seats. For a gap whose column is not a single blank, rowNumberView
    * keeps whatever visibility and text it had before, because this branch leaves it untouched.
    */
   fun bind(mapItem: MapItem, image: Int) {
      this.mapItem = mapItem
      if (mapItem.isSeat) {
         binding.rowNumberView.visibility = View.GONE
         binding.seatImageView.visibility = View.VISIBLE
         binding.seatImageView.setImageResource(image)
      } else if (mapItem.isGap) {
         binding.seatImageView.visibility = View.GONE
         // The blank column of a gap row shows the row number
         if (mapItem.column == " ") {
            binding.rowNumberView.visibility = View.VISIBLE
            binding.rowNumberView.text = mapItem.row
         }
      } else {
         Timber.wtf("SeatRowView -> unknown mapItem type!")
      }
   }

   fun setOnMapItemClickListener(onMapItemClickListener: OnMapItemClickListener?) {
      this.onMapItemClickListener = onMapItemClickListener
   }
}
