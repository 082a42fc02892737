/*
 * A single seat-map cell that shows either a seat image or a row number, depending on the MapItem
 * given to bind, and passes taps on that item to a listener. The init block sizes the cell and
 * inflates its layout into it. bind stores the item so that later clicks can forward it.
 */
package com.quanorex.airShuttle.seatMap.ui.views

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

class SeatMapItemView(context: Context) : PercentRelativeLayout(context) {

    private lateinit var binding: ViewSeatMapItemBinding

    private var mapItem: MapItem? = null
    var onMapItemClickListener: OnMapItemClickListener? = null

    init {
        // Zero width with weight 1 lets each cell in a horizontal LinearLayout take an equal share
        // of the row width.
        layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
        ).also { params ->
            params.weight = 1f
        }
        binding = ViewSeatMapItemBinding.inflate(
                LayoutInflater.from(context),
                this
        )
        ButterKnife.bind(this)

        setOnClickListener { onClick(it) }
    }

    /**
     * Does nothing until a listener is set and bind has supplied an item.
     */
    private fun onClick(view: View?) {
        onMapItemClickListener?.let { listener ->
            mapItem?.let { listener.onMapItemClick(it) }
        }
    }

    fun bind(mapItem: MapItem, image: Int) {
        this.mapItem = mapItem
        if (mapItem.isSeat) {
            binding.rowNumberView.visibility = View.GONE
            binding.seatImageView.visibility = View.VISIBLE
            binding.seatImageView.setImageResource(image)
        } else if (mapItem.isGap) {
            binding.seatImageView.visibility = View.GONE
            // Only gaps whose column is a single space show the row number.
            if (mapItem.column == " ") {
                binding.rowNumberView.visibility = View.VISIBLE
                binding.rowNumberView.text = mapItem.row
            }
        } else {
            Timber.wtf("SeatRowView -> unknown mapItem type!")
        }
    }

}
