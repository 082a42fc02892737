/*
 * Header bar for the availability screen, showing the departure and arrival airport codes, a plane
 * icon chosen by slice type, and back and currency buttons. bind fills the texts and wires both
 * buttons to lambdas stored in lateinit fields, which setBackClickListener and
 * setCurrencyPickerListener supply. setCurrencyIcon reveals the currency button and sets its text
 * from CurrencyUtils.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.quanorex.android.R
import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.databinding.ViewFlightInfoAvailabilityBinding
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.core.ui.base.ImpCustomViewGroup

class FlightInfoHeaderAvailabilityView : ImpCustomViewGroup<BookingTripInfoViewModel, ViewFlightInfoAvailabilityBinding> {

    private lateinit var backClickListener: () -> Unit
    private lateinit var currencyClickListener: () -> Unit

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind(): ViewFlightInfoAvailabilityBinding = ViewFlightInfoAvailabilityBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: BookingTripInfoViewModel) {
        val binding = binding

        binding.departureAirportCodeView?.text = model.departureAirportCode
        binding.arrivalAirportCodeView?.text = model.arrivalAirportCode

        // Only OUTBOUND gets the one-way icon; every other SliceType shows the round-trip icon.
        if (model.type == SliceType.OUTBOUND) {
            binding.planeImageView?.setImageResource(R.drawable.ic_one_way_plane)
        } else {
            binding.planeImageView?.setImageResource(R.drawable.ic_round_trip_plane)
        }

        // The lambdas read the lateinit fields at tap time, so the setters may run after bind. A
        // tap before the matching setter has run throws UninitializedPropertyAccessException.
        binding.back?.setOnClickListener { backClickListener() }
        binding.currencyIcon?.setOnClickListener { currencyClickListener() }
    }

    fun setBackClickListener(clickListener: () -> Unit) {
        this.backClickListener = clickListener
    }

    fun setCurrencyPickerListener(clickListener: () -> Unit) {
        this.currencyClickListener = clickListener
    }

    fun setCurrencyIcon(drawableText: String) {
        val binding = binding
        // Visibility is only ever turned on here; nothing in this class hides the currency button
        // again.
        binding.currencyIcon?.visibility = View.VISIBLE
        binding.currencyIcon?.text = CurrencyUtils.getCurrencyString(drawableText)
    }

}
