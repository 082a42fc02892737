/*
 * Shows each UserBookingViewModel as a reservation card in a RecyclerView and reports taps back
 * through a CallbackClick listener. onCreateViewHolder inflates a single layout, and
 * onBindViewHolder hands the model at that position to the holder. bind then sets every text,
 * icon, color and click handler for that model. list is a var that the owner can swap;
 * getItemCount and binding read it directly, and callbackClick must be assigned by the owner.
 */
package com.quanorex.common.search.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewReservationBinding
import com.quanorex.common.search.logic.viewmodel.UserBookingViewModel

/**
 * RecyclerView Adapter used to display the user's bookings
 */
class BookingSearchRecyclerAdapter(
    var list: List<UserBookingViewModel> = arrayListOf(),
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives card taps for the whole card, the left container (share) and the right container
     * (remove), each with the model bound to that card.
     */
    interface CallbackClick {
        fun onItemClick(model: UserBookingViewModel)
        fun onShareClick(model: UserBookingViewModel)
        fun onRemoveClick(model: UserBookingViewModel)
    }

    /**
     * Must be assigned before any card is tapped. The click lambdas read it at tap time, so an
     * unset listener throws UninitializedPropertyAccessException on the first tap rather than
     * during binding.
     */
    lateinit var callbackClick: CallbackClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookingItemViewHolder(
            ItemViewReservationBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    /**
     * The cast holds because onCreateViewHolder only ever creates a BookingItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BookingItemViewHolder).bind(list[position])
    }


    /**
     * Declared inner so it can reach the adapter's context and callbackClick.
     */
    inner class BookingItemViewHolder(
        val binding: ItemViewReservationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Recycled holders keep the previous card's settings, so visibility, colors, tint,
         * background and listeners are set on every path here. A new branch that skipped one would
         * show stale state from another booking.
         */
        fun bind(model: UserBookingViewModel) {
            binding.fromAirportCode.text = model.departureAirportCode
            binding.fromAirportCity.text = model.departureCityName
            binding.toAirportCity.text = model.arrivalCityName
            binding.toAirportCode.text = model.arrivalAirportCode
            binding.flightDate.text = model.date
            // A null date hides the separator, so no divider is left next to the locator without a
            // date beside it.
            if (model.date == null) binding.locatorSeparator.visibility = View.GONE
            else binding.locatorSeparator.visibility = View.VISIBLE
            binding.locator.text = model.locator
            binding.tvAirShuttle.visibility = if (model.airShuttle) View.VISIBLE else View.GONE
            // A slicesNumber of 1 shows the one-way icon and 2 the round-trip icon; any other
            // count, including 0 or 3, shows the multi-trip icon.
            when (model.slicesNumber) {
                1 -> binding.ivIconFlightType.setImageResource(R.drawable.ic_one_way_plane)
                2 -> binding.ivIconFlightType.setImageResource(R.drawable.ic_round_trip_plane)
                else -> binding.ivIconFlightType.setImageResource(R.drawable.ic_multi_travel_planes)
            }
            // Flown bookings get dark airport codes and icon tint on a gray-bordered card; other
            // bookings get the red accent on a white card. The tint is applied after
            // setImageResource above, so it colors the drawable just chosen.
            if (model.isFlown) {
                binding.toAirportCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_black))
                binding.fromAirportCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_black))
                val draw = DrawableCompat.wrap(binding.ivIconFlightType.drawable)
                DrawableCompat.setTint(draw, ContextCompat.getColor(context, R.color.iberia_black))
                binding.reservationContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_gray_bordered_white_three
                )
            } else {
                binding.toAirportCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
                binding.fromAirportCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
                val draw = DrawableCompat.wrap(binding.ivIconFlightType.drawable)
                DrawableCompat.setTint(draw, ContextCompat.getColor(context, R.color.iberia_light_red))
                binding.reservationContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_white_bordered_white_three
                )
            }
            // hasChanges takes priority over isOnHold, so a booking with both shows the gray info
            // ribbon rather than the red on-hold one.
            if (model.hasChanges) {
                binding.onHoldIcon.setBackgroundResource(R.drawable.ic_ribbon_gray)
                binding.onHoldIcon.setImageResource(R.drawable.ic_info2_white)
                binding.onHoldIcon.setPadding(4, 4, 4, 4)
                binding.onHoldIcon.visibility = View.VISIBLE
            } else if (model.isOnHold) {
                binding.onHoldIcon.setBackgroundResource(R.drawable.ic_ribbon_red)
                binding.onHoldIcon.setImageResource(R.drawable.ic_onhold_white)
                binding.onHoldIcon.visibility = View.VISIBLE
            } else binding.onHoldIcon.visibility = View.GONE

            // The share and remove containers are always shown. Each click passes the model
            // captured in this bind, so a rebound holder reports its new booking.
            binding.leftContainer.visibility = View.VISIBLE
            binding.leftContainer.setOnClickListener {
                callbackClick.onShareClick(model)
            }
            binding.rightContainer.visibility = View.VISIBLE
            binding.rightContainer.setOnClickListener {
                callbackClick.onRemoveClick(model)
            }
            binding.reservationContainer.setOnClickListener {
                callbackClick.onItemClick(model)
            }
        }
    }
}
