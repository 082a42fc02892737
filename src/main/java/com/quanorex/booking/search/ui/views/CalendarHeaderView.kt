/*
 * Builds the calendar header: a row of short weekday names ordered from the locale's first day of
 * the week, plus a text line that shows the selected date or date pair. The weekday labels are
 * created once in init. setHeaderDate rewrites the date line on each call, and the line reads "-"
 * before any call.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.quanorex.android.R
import com.quanorex.android.databinding.ViewCalendarHeaderBinding
import com.quanorex.booking.search.logic.entities.DateSelection
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.ui.views.CustomViewGroup

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * The View that inflates the header in the calendar view
 */
class CalendarHeaderView : CustomViewGroup<ViewCalendarHeaderBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // shortWeekdays is indexed by Calendar day constants starting at 1, so index 0 is never
        // used. With a Monday-first locale (firstDayOfWeek 2), the first loop adds indices 2 to 7
        // and the second adds index 1, giving Monday through Sunday.
        val daysOfWeek = DateFormatSymbols(Locale.getDefault()).shortWeekdays
        val firstDayOfWeek = Calendar.getInstance(Locale.getDefault()).firstDayOfWeek

        for (day in firstDayOfWeek until daysOfWeek.size) {
            val dayView = createDayTextView(daysOfWeek[day])
            binding.layoutDaysOfWeek.addView(dayView)
        }

        for (day in 1 until firstDayOfWeek) {
            val dayView = createDayTextView(daysOfWeek[day])
            binding.layoutDaysOfWeek.addView(dayView)
        }

        binding.selectedDatesText.text = "-"
    }

    override fun inflateAndBindView() : ViewCalendarHeaderBinding {
        return ViewCalendarHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun createDayTextView(dayName: String): CustomTextView {
        val textView = CustomTextView(context)
        textView.text = dayName
        // A width weight of 1 on each label splits the row evenly among the seven days.
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        textView.gravity = Gravity.CENTER
        // These padding values are raw pixels, not density-scaled.
        textView.setPadding(0, 15, 0, 15)
        textView.setTextColor(ContextCompat.getColor(context, R.color.iberia_medium_gray))
        textView.setCapitalized(CustomTextView.CapitalizeType.FIRST_CHARACTER)

        return textView
    }

    fun setHeaderDate(tripType: TripType, date: DateSelection) {
        val departureDate = date.departureDateString
        val returnDate = date.returnDateString

        // Both dates appear only for a round trip that has a return date. A one-way trip or a
        // missing return date shows the departure alone.
        if (tripType == TripType.ROUND_TRIP && returnDate != null) {
            binding.selectedDatesText.text = departureDate

            // The spaced slash gets its own span over just its five characters, so only the
            // separator is red and the dates on either side keep the normal color.
            val text = SpannableString("  /  ")
            text.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.iberia_light_red
                    )
                ), 0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.selectedDatesText.append(text)
            binding.selectedDatesText.append(returnDate)
        } else {
            binding.selectedDatesText.text = departureDate
        }
    }
}
