/*
 * Row showing one passenger's full name, with an optional frequent flyer hint and a click path
 * that reports the passenger id. bind stores the model so the listener set by
 * onFrequentFlyerClicked can read it when a tap happens. The listener fires only while the stored
 * model allows the frequent flyer button. When dividers are turned off, the element gets a solid
 * background instead.
 */
package com.quanorex.airShuttle.results.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.quanorex.airShuttle.results.logic.viewModels.PassengerInfoViewModel
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewPassengerInfoBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

import rx.functions.Action1

class PassengersInfoItemView(context: Context) :
        SimpleItemView<PassengerInfoViewModel, ItemViewPassengerInfoBinding>(context) {

    /**
     * Last bound model; it is null until bind runs, and a tap before that throws inside the click
     * listener.
     */
    private var model: PassengerInfoViewModel? = null

    override fun inflateAndBindView(): ItemViewPassengerInfoBinding {
        return ItemViewPassengerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PassengerInfoViewModel) {
        val binding = this.binding
        this.model = model
        binding.passengerFullName.text = model.passengerName

        if (model.showFrequentFlyerButton) {
            binding.frequentFlyerText.visibility = View.VISIBLE
            binding.frequentFlyerArrow.visibility = View.VISIBLE
        } else {
            binding.frequentFlyerText.visibility = View.GONE
            binding.frequentFlyerArrow.visibility = View.GONE
        }
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)
        // No dividers: paint the element background instead
        if (showDividers == 0) {
            binding.passengerElement.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_white))
        }
    }

    fun onFrequentFlyerClicked(onClickListener: Action1<String>) {
        binding.passengerElement.setOnClickListener {
            // Read at tap time, so a view bound again reports the newest passenger.
            if (model!!.showFrequentFlyerButton) {
                onClickListener.call(model!!.passengerId)
            }
        }
    }

}
