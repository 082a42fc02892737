/*
 * Renders one flight segment as a row of departure and arrival details, flight number, operator,
 * duration, aircraft and an optional warning. When the model has a logo resource, the logo is
 * drawn as an inline image after the operated-by label. If that label is null, the logo goes after
 * the flight number instead. The segment count passed at construction works with the base view's
 * index to decide how the timeline circles and the connecting line are drawn.
 */
package com.quanorex.booking.summary.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import com.quanorex.android.databinding.ItemViewFlightSegmentInfoBinding
import com.quanorex.booking.summary.logic.viewModels.SegmentSummaryViewModel
import com.quanorex.core.ui.base.ImpItemView

class SegmentSummaryView : ImpItemView<SegmentSummaryViewModel, ItemViewFlightSegmentInfoBinding> {

  /**
   * The default -1, used by the one-argument constructor, makes bind skip the timeline step at its
   * end.
   */
  private var totalSegments = -1

  constructor(context: Context) : super(context) {
    matchParentWidth()
  }

  constructor(context: Context, totalSegments: Int) : super(context) {
    matchParentWidth()
    this.totalSegments = totalSegments
  }

  override fun inflateAndBindView() =
      ItemViewFlightSegmentInfoBinding.inflate(LayoutInflater.from(context), this, true)

  override fun bind(model: SegmentSummaryViewModel) {

    binding.run {
      departureAirportCodeView.update(model.departureAirportCode)
      departureAirportCityView.update(model.departureAirportCity)
      departureAirportView.update(model.departureAirportDescription)
      departureTimeView.update(model.departureTimeLabel)
      departureTerminalName.update(model.departureAirportTerminal)
      arrivalAirportCodeView.update(model.arrivalAirportCode)
      arrivalAirportCityView.update(model.arrivalAirportCity)
      arrivalAirportView.update(model.arrivalAirportDescription)
      arrivalTimeView.update(model.arrivalTimeLabel)
      arrivalTerminalName.update(model.arrivalAirportTerminal)
      flightNumberView.update(model.flightNumber)
      operatedByLabelView.update(model.operatedByLabel)
      if (model.companyLogo != 0 && model.operatedByLabel != null) {
        // The image span covers characters 1 to the end, so the leading space stays as a gap
        // between the text and the logo.
        val companyLogoImgLabel = SpannableString(" LOGO")
        val companyLogo = ContextCompat.getDrawable(context, model.companyLogo)
        // The logo is sized as a square matching the label's line height so it fits the text;
        // alignment 1 is ImageSpan.ALIGN_BASELINE.
        companyLogo?.setBounds(0,
                               0,
                               operatedByLabelView.lineHeight,
                               operatedByLabelView.lineHeight)
        val companyIcon = ImageSpan(companyLogo!!, 1)
        companyLogoImgLabel.setSpan(companyIcon, 1, companyLogoImgLabel.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        operatedByLabelView.text = model.operatedByLabel
        operatedByLabelView.append(companyLogoImgLabel)
      }

      // Requiring a null operated-by label means the logo lands in at most one of the two views.
      if (model.companyLogo != 0 && model.flightNumber != null && model.operatedByLabel == null) {
        val companyLogoImgLabel = SpannableString(" LOGO")
        val companyLogo = ContextCompat.getDrawable(context, model.companyLogo)
        companyLogo?.setBounds(0,
                               0,
                               flightNumberView.lineHeight,
                               flightNumberView.lineHeight)
        val companyIcon = ImageSpan(companyLogo!!, 1)
        companyLogoImgLabel.setSpan(companyIcon, 1, companyLogoImgLabel.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        flightNumberView.text = model.flightNumber
        flightNumberView.append(companyLogoImgLabel)
      }

      durationLabelView.update(model.durationLabel)
      aircraftNameView.update(model.aircraftName)
      if (model.warningsLabel != null) {
        warningText.update(model.warningsLabel)
        warningText.visibility = View.VISIBLE
      }

      if (totalSegments > 1) {
        // Shrinks a circle to 60% around its centre; a 1 ms run with fillAfter makes the change
        // near instant and keeps it in place.
        val anim = ScaleAnimation(
                1f,
                .6f,
                1f,
                .6f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        anim.fillAfter = true
        anim.duration = 1
        // With three segments, index 0 gives 2, which shows the line and shrinks only the arrival
        // circle. Index 1 shrinks both circles. Index 2 gives 0, which hides the line and shrinks
        // the departure circle.
        if ((totalSegments - (index + 1)) > 0) {
          stepoverLine.visibility = View.VISIBLE
          binding.arrivalAirportCircle.startAnimation(anim)
          if (index > 0) {
            binding.departureAirportCircle.startAnimation(anim)
          }
        } else {
          stepoverLine.visibility = View.INVISIBLE
          binding.departureAirportCircle.startAnimation(anim)
        }
      }
    }
  }

}
