/*
 * Shows the seat-map legend: the aircraft model, price rows for the seat categories, and a close
 * button that slides the panel away and back. setInfo fills the texts and hides any optional
 * category row whose price text is null or empty. The showing flag holds the current state.
 * showLegend and hideLegend act only when the flag allows it and then flip it, and the close
 * button toggles between the two.
 */
package com.quanorex.checkin.seat.seatmap.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.quanorex.android.databinding.ViewLegendBinding
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapLegendViewModel
import com.quanorex.core.utils.AndroidUtils

class LegendView : LinearLayout {

   val binding: ViewLegendBinding
   var showing: Boolean = true

   constructor(context: Context) : super(context) {
      binding = ViewLegendBinding.inflate(LayoutInflater.from(context), this, true)
      init()
   }

   constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
      binding = ViewLegendBinding.inflate(LayoutInflater.from(context), this, true)
      init()
   }

   constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
      binding = ViewLegendBinding.inflate(LayoutInflater.from(context), this, true)
      init()
   }

   private fun init() {
      // Makes this view's own background transparent while the container stays nearly opaque (240
      // of 255). Both views need a background at this point, or these calls fail.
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
      binding.normalPriceView.text = viewModel.normalSeatPriceText
      binding.emergencyPriceView.text = viewModel.emergencySeatPriceText

      // The emergency text was already assigned above, so this branch only decides whether the row
      // is visible.
      if (viewModel.emergencySeatPriceText.isNullOrEmpty()) {
         binding.emergencySeatLayout.visibility = GONE
      } else {
         binding.emergencyPriceView.text = viewModel.emergencySeatPriceText
         binding.emergencySeatLayout.visibility = VISIBLE
      }

      if (viewModel.upfrontSeatPriceText.isNullOrEmpty()) {
         binding.upfrontPriceLayout.visibility = GONE
      } else {
         binding.upfrontPriceView.text = viewModel.upfrontSeatPriceText
         binding.upfrontPriceLayout.visibility = VISIBLE
      }

      if (viewModel.comfortSeatPriceText.isNullOrEmpty()) {
         binding.comfortPriceLayout.visibility = GONE
      } else {
         binding.comfortPriceView.text = viewModel.comfortSeatPriceText
         binding.comfortPriceLayout.visibility = VISIBLE
      }

      if (viewModel.promoSeatPriceText.isNullOrEmpty()) {
         binding.promoPriceLayout.visibility = GONE
      } else {
         binding.promoPriceView.text = viewModel.promoSeatPriceText
         binding.promoPriceLayout.visibility = VISIBLE
      }
   }

   fun showLegend() {
      if (!showing) {
         // The offsets equal the container size minus the close-button size. For example, with a
         // 300x200 container and a 40x40 button, hiding moves x by -260 and sets y to -160, and
         // showing moves x by +260 and sets y back to 0.
         val distanceX = binding.legendContainer.width - binding.closeButton.width
         val distanceY = AndroidUtils.dpToPx(0, context)
         // xBy shifts relative to the current x, but y sets an absolute position. The showing
         // guard keeps x from drifting further on repeated calls.
         animate().xBy(distanceX.toFloat()).y(distanceY.toFloat())
         binding.infoImageView.visibility = GONE
         binding.deleteButtonView.visibility = VISIBLE
         showing = true
      }
   }

   fun hideLegend() {
      if (showing) {
         val distanceX = binding.legendContainer.width - binding.closeButton.width
         val distanceY = binding.legendContainer.height - binding.closeButton.height
         animate().xBy(-distanceX.toFloat()).y(-distanceY.toFloat())
         binding.infoImageView.visibility = VISIBLE
         binding.deleteButtonView.visibility = GONE
         showing = false
      }
   }
}
