/*
 * Fills one flight segment row with times, date, airports, flight number and carrier, then picks a
 * status label, background and plane icon from the model's flags. The time and date strings are
 * wrapped in SpannableStrings first. A cancelled flight can then be struck through, and a changed
 * flight tinted red, before the strings are put into the views. A when block picks exactly one
 * style by flag order: cancelled, past-not-last, last past, standard, changed, default. A
 * cancelled flight that is also past therefore gets the cancelled style. setShowDividers also
 * forces the segment divider visible whenever dividers are requested.
 */
package com.quanorex.common.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewSegmentInfoBinding
import com.quanorex.common.viewModels.SegmentInfoViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class FlightInfoItemView : SimpleItemView<SegmentInfoViewModel, ItemViewSegmentInfoBinding> {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun inflateAndBindView() =
      ItemViewSegmentInfoBinding.inflate(LayoutInflater.from(context), this, true)

  override fun bind(model: SegmentInfoViewModel) {
    val binding = binding
    // For example, arrivalTime "10:30" with plusDays "+1" becomes "10:30 +1". With plusDays null,
    // the raw arrival time is used.
    val arrivalTime = if (model.plusDays == null) model.arrivalTime else "" + model.arrivalTime + " " + model.plusDays

    val time1 = SpannableString(model.departureTime)
    val time2 = SpannableString(arrivalTime)
    val time3 = SpannableString(model.flightDate)

    // One span instance is made here and reused on all three strings in the changed branch.
    val spannable = ForegroundColorSpan(ContextCompat.getColor(context, R.color.iberia_light_red))
    // Cancelled is checked first, so a flight that is both cancelled and changed is never tinted.
    // Strikethrough also needs canceledText. Airport codes are recoloured black only in this
    // branch.
    if (model.canceledFlight) {
      if (model.canceledText) {
        time1.setSpan(StrikethroughSpan(), 0, time1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        time2.setSpan(StrikethroughSpan(), 0, time2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        time3.setSpan(StrikethroughSpan(), 0, time3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }

      binding.arrivalAirportCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_black))
      binding.departureAirportCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_black))
    } else if (model.changedFlight) {
      time1.setSpan(spannable, 0, time1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      time3.setSpan(spannable, 0, time3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      time2.setSpan(spannable, 0, time2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    binding.flightDate.text = time3
    binding.flightNumber.text = model.flightNumber
    binding.arrivalAirportCode.text = model.arrivalAirportCode
    binding.arrivalAirportCity.text = model.arrivalAirportCity
    binding.departureAirportCode.text = model.departureAirportCode
    binding.departureAirportCity.text = model.departureAirportCity
    binding.departureTime.text = time1
    binding.arrivalTime.text = time2
    binding.companyLogo.setImageResource(model.companyLogo)
    binding.company.update(model.company)

    // Visibility is tested on the model's raw times, not the spanned text. So a plusDays value
    // alone never shows the arrival field.
    binding.departureTime.visibility =
        if (model.departureTime == null || model.departureTime.isEmpty()) View.GONE else View.VISIBLE

    binding.arrivalTime.visibility =
        if (model.arrivalTime == null || model.arrivalTime.isEmpty()) View.GONE else View.VISIBLE

    // Only the first matching branch runs. flightStatus is only ever made visible here and never
    // hidden, and mainInfoContainer is only ever hidden.
    when {
      model.canceledFlight -> {
        binding.flightStatus.text = resources.getString(R.string.title_cancelled_flight)
        binding.flightStatus.visibility = View.VISIBLE

        background = ContextCompat.getDrawable(context, R.drawable.background_gray_bordered_top_black_rest_white_three)
        val draw = R.drawable.ic_plane_black
        binding.segmentTypeImage.setImageResource(draw)
      }

      // Earlier past segments, apart from the last one, collapse their main info and divider and
      // show only the rest of the row.
      model.isPast && !model.isLastPast -> {
        binding.mainInfoContainer.visibility = View.GONE
        background = ContextCompat.getDrawable(context, R.drawable.background_white_bordered_top_warmgray_rest_gray)
        binding.segmentDivider.visibility = View.GONE

        val draw = R.drawable.ic_plane_black
        binding.segmentTypeImage.setImageResource(draw)
      }

      // The last past segment keeps its main info and shows its divider, unlike the earlier past
      // ones.
      model.isLastPast -> {
        background = ContextCompat.getDrawable(context, R.drawable.background_white_bordered_top_warmgray_rest_gray)
        binding.segmentDivider.visibility = View.VISIBLE

        val draw = R.drawable.ic_plane_black
        binding.segmentTypeImage.setImageResource(draw)
      }
      model.standardFlight -> {
        background = ContextCompat.getDrawable(context, R.drawable.background_white_bordered_top_red_sides_white_three)
      }

      model.changedFlight -> {
        binding.flightStatus.text = resources.getString(R.string.title_schedule_change)
        binding.flightStatus.visibility = View.VISIBLE
        background = ContextCompat.getDrawable(context, R.drawable.background_white_bordered_top_black_rest_gray)
      }
      // This branch sets a plain colour rather than a drawable background, and leaves the icon and
      // status untouched.
      model.default -> {
        setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_white))
      }
    }
  }

  /**
   * The super call runs first. The segment divider is only ever forced visible here: passing
   * SHOW_DIVIDER_NONE does not hide it.
   */
  override fun setShowDividers(showDividers: Int) {
    val binding = binding
    super.setShowDividers(showDividers)
    if (showDividers != SHOW_DIVIDER_NONE) {
      binding.segmentDivider.visibility = View.VISIBLE
    }
  }
}
