/*
 * Shows the seat price legend as a translucent panel that can be slid mostly out of view and
 * brought back, leaving the close button on screen. The showing flag records the current state.
 * The close button toggles between hideLegend and showLegend, and each of them acts only when the
 * flag calls for the move, so repeated calls do nothing. setInfo fills in the aircraft name and
 * the price rows, hiding any optional row whose text is null or empty.
 */
package com.quanorex.airShuttle.seatMap.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapLegendViewModel
import com.quanorex.android.databinding.ViewLegendBinding
import com.quanorex.core.utils.AndroidUtils

class LegendView : LinearLayout {
    /**
     * Starts true because the legend is laid out in its open position.
     */
    var showing: Boolean = true

    /**
     * Property initializers run before the secondary constructor bodies, so binding already exists
     * when init() uses it.
     */
    val binding = ViewLegendBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The outer layout becomes fully transparent while the container stays nearly opaque, at
        // 240 out of 255.
        background.alpha = 0
        binding.legendContainer.background.alpha = 240

        binding.closeButton.setOnClickListener {
            if (showing) {
                hideLegend()
            } else {
                showLegend()
            }
        }
    }

    fun setInfo(viewModel: SeatMapLegendViewModel) {
        binding.planeNameView.text = viewModel.aircraftModel

        binding.apply {
            normalPriceView.text = viewModel.normalSeatPriceText
            emergencyPriceView.text = viewModel.emergencySeatPriceText

            // Emergency text is assigned even when its row ends up hidden, while the three rows
            // below set their text only when it is non-empty.
            emergencySeatLayout.isVisible = !viewModel.emergencySeatPriceText.isNullOrEmpty()

            upfrontPriceLayout.isVisible = !viewModel.upfrontSeatPriceText.isNullOrEmpty()
            if (!viewModel.upfrontSeatPriceText.isNullOrEmpty()) {
                upfrontPriceView.text = viewModel.upfrontSeatPriceText
            }

            comfortPriceLayout.isVisible = !viewModel.comfortSeatPriceText.isNullOrEmpty()
            if (!viewModel.comfortSeatPriceText.isNullOrEmpty()) {
                comfortPriceView.text = viewModel.comfortSeatPriceText
            }

            promoPriceLayout.isVisible = !viewModel.promoSeatPriceText.isNullOrEmpty()
            if (!viewModel.promoSeatPriceText.isNullOrEmpty()) {
                promoPriceView.text = viewModel.promoSeatPriceText
            }
        }
    }

    fun showLegend() {
        if (!showing) {
            // The slide distance is the container width minus the button width, so the button
            // stays visible; a 300px container with a 48px button moves 252px.
            val translationX = binding.legendContainer.width - binding.closeButton.width
            // This gives 0, so y() moves the panel back to the parent's top edge.
            val translationY = AndroidUtils.dpToPx(0, context)
            animate().xBy(translationX.toFloat()).y(translationY.toFloat())
            binding.apply {
                // When the legend is open the delete icon is shown; when it is collapsed the info
                // icon is shown.
                infoImageView.visibility = View.GONE
                deleteButtonView.visibility = View.VISIBLE
            }
            // The flag flips at once, before the animation ends, so a tap during the animation
            // acts on the new state.
            showing = true
        }
    }

    fun hideLegend() {
        if (showing) {
            val translationX = binding.legendContainer.width - binding.closeButton.width
            // y() sets an absolute position, so a 200px container with a 48px button ends at y =
            // -152, which leaves a 48px strip visible.
            val translationY = binding.legendContainer.height - binding.closeButton.height
            animate().xBy(-translationX.toFloat()).y(-translationY.toFloat())
            binding.apply {
                infoImageView.visibility = View.VISIBLE
                deleteButtonView.visibility = View.GONE
            }
            showing = false
        }
    }
}
