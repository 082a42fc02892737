/*
 * Draws one passenger row inside a segment card. inflateAndBindView attaches the row layout to
 * this view. bind fills in the icon, name and seat, marks waiting-list passengers and greys out
 * the row when its boarding pass cannot be downloaded.
 */
package com.quanorex.checkin.boardingPassDownload.ui

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewPassengerAndSeatBinding
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.PassengerAndSeatViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class PassangerAndSeatItemView(context: Context) :
    SimpleItemView<PassengerAndSeatViewModel, ItemViewPassengerAndSeatBinding>(context) {
    override fun inflateAndBindView(): ItemViewPassengerAndSeatBinding {
        return ItemViewPassengerAndSeatBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun bind(model: PassengerAndSeatViewModel) {
        binding.passengerTypeImageView.setImageResource(model.image)
        binding.passengerNameText.setText(model.name)
        binding.seatInfoLabel.setText(model.seat)

        // The marker is only ever made visible here, and otherwise keeps the visibility the layout
        // gives it.
        if (model.isWaitingList)
            binding.waitingListPassenger.isVisible = true

        // A row that cannot be downloaded gets a grey background and an icon tinted with SRC_IN.
        // That mode keeps the icon's shape but replaces all of its colours with the tint.
        if (!model.downloadAvailable) {
            binding.passengerContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_white_three
                )
            )
            binding.passengerTypeImageView.setColorFilter(
                ContextCompat.getColor(context, R.color.plane_outside_background),
                PorterDuff.Mode.SRC_IN
            )
        }

    }

}
