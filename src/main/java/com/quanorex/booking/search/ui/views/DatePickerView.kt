/*
 * Wraps a calendar for picking a departure date, or a departure and return date for round trips.
 * bind must run first: it stores the view model and trip type, picks SINGLE or RANGE mode, sets up
 * the calendar between the view model's min and max dates, and draws the current selection.
 * showDateSelection clears the calendar, adds a selectable-date filter when either date list is
 * empty, selects departure and then return, and updates the header. Calendar taps come back
 * through onDateSelected and go on to the listener set with onDateSelected(listener) as a
 * LocalDate.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import com.quanorex.android.databinding.ViewDateSelectionBinding
import com.quanorex.booking.search.logic.entities.DateSelection
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.entities.TripType.ONE_WAY
import com.quanorex.booking.search.logic.entities.TripType.ROUND_TRIP
import com.quanorex.booking.search.logic.viewModels.DatePickerViewModel
import com.quanorex.core.ui.views.CustomViewGroup
import com.quanorex.core.utils.Lists
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.CalendarPickerView.SelectionMode.RANGE
import com.squareup.timessquare.CalendarPickerView.SelectionMode.SINGLE
import com.squareup.timessquare.clearSelectedDates
import org.joda.time.LocalDate
import rx.functions.Action1
import java.util.Date

class DatePickerView(
        context: Context, attrs: AttributeSet?
) : CustomViewGroup<ViewDateSelectionBinding>(context, attrs),
        CalendarPickerView.OnDateSelectedListener {

    /**
     * Stays null until bind runs; every read uses safe calls, so the filter's guard can only pass
     * once this is set.
     */
    private var viewModel: DatePickerViewModel? = null
    private var tripType: TripType = ONE_WAY
    /**
     * Set again by each bind; showDateSelection reuses it when it sets the calendar up again.
     */
    var mode = SINGLE
    private var onDateSelectedListener: Action1<LocalDate>? = null
    /**
     * Cached from the view model in bind; used to cap the shown return date.
     */
    private var maxDate: Date? = null

    init {
        // Skipped in the layout editor preview, where no real listener wiring is wanted.
        if (!isInEditMode) {
            binding.calendarPickerView.setOnDateSelectedListener(this)
        }
    }

    override fun inflateAndBindView(): ViewDateSelectionBinding =
            ViewDateSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fades when the return picker follows; otherwise it slides down.
     */
    fun hide(willShowReturnAfter: Boolean) {
        if (willShowReturnAfter) {
            fadeOut()
        } else {
            hideToBottom()
        }
    }

    fun bind(datePickerViewModel: DatePickerViewModel) {
        tripType = datePickerViewModel.tripType
        // A round trip uses RANGE mode; any other trip type uses SINGLE.
        mode = if (tripType == ROUND_TRIP) RANGE else SINGLE

        viewModel = datePickerViewModel

        binding.calendarPickerView
                .init(viewModel?.minDate?.toDate(), viewModel?.maxDate?.toDate())
                .inMode(mode)

        // An empty listener means taps on dates the calendar rejects get no handling here.
        binding.calendarPickerView.setOnInvalidDateSelectedListener { }
        maxDate = datePickerViewModel.maxDate.toDate()
        // Draws the selection right away, so a bound view never shows an empty calendar.
        showDateSelection(datePickerViewModel.dateSelection)
    }

    /**
     * Passes a date selection to the calendar view
     * in order to render the selected dates.
     */
    fun showDateSelection(dateSelection: DateSelection) {
        with(binding) {
            // Cleared first so dates from an earlier call do not stay selected.
            calendarPickerView.clearSelectedDates()

            // The filter is added only when a date list is empty; otherwise the calendar keeps the
            // setup from bind.
            if (viewModel?.returnDates?.isEmpty() == true || viewModel?.departureDates?.isEmpty() == true) {
                calendarPickerView.setDateSelectableFilter {
                    if (viewModel?.departureDates?.isEmpty() == true) {
                        // With no departure dates, every date in range can be picked.
                        return@setDateSelectableFilter true
                    }

                    // For a round trip with a departure chosen and no return dates, every date can
                    // be picked.
                    if (viewModel?.returnDates?.isEmpty() == true &&
                            viewModel?.dateSelection?.departureDate != null
                    ) {
                        if (tripType == ROUND_TRIP) {
                            return@setDateSelectableFilter true
                        }
                    }

                    if (viewModel?.dateSelection?.departureDate != null &&
                            viewModel?.dateSelection?.returnDate == null &&
                            tripType == ROUND_TRIP
                    ) {
                        // While a return date is being picked, dates after the departure are
                        // allowed if listed in returnDates or later than maxReturnDate. With
                        // departure on the 10th and the 12th in returnDates, the 12th passes; the
                        // 9th passes only if it is in departureDates.
                        if (it.after(viewModel?.dateSelection?.departureDate?.toDate())) {
                            return@setDateSelectableFilter Lists.find(viewModel?.returnDates) { date ->
                                date?.toDate() == it
                            } != null ||
                                    it.after(viewModel?.maxReturnDate?.toDate())
                        }

                        return@setDateSelectableFilter Lists.find(viewModel?.departureDates) { date ->
                            date?.toDate() == it
                        } != null
                    }

                    // In any other case a date passes if it is in departureDates or later than
                    // maxDepartureDate.
                    return@setDateSelectableFilter Lists.find(viewModel?.departureDates) { date ->
                        date?.toDate() == it
                    } != null ||
                            it.after(viewModel?.maxDepartureDate?.toDate())
                }
                // Sets the calendar up again with the same bounds and mode; the selections below
                // are made only after this.
                calendarPickerView.init(viewModel?.minDate?.toDate(), viewModel?.maxDate?.toDate())
                        .inMode(mode)
            }

            // Departure is selected before return, so in RANGE mode it is the first end of the
            // range.
            if (dateSelection.departureDate != null) {
                calendarPickerView.selectDate(dateSelection.departureDate.toDate())
            }

            if (dateSelection.returnDate != null && tripType == ROUND_TRIP) {
                // A return date past maxDate is capped: with maxDate on the 20th and return on the
                // 25th, the 20th is selected.
                if (dateSelection.returnDate.toDate().after(maxDate)) {
                    // Max date could be sooner
                    calendarPickerView.selectDate(maxDate)
                } else {
                    calendarPickerView.selectDate(dateSelection.returnDate.toDate())
                }
            }

            calendarHeaderView.setHeaderDate(tripType, dateSelection)
        }
    }

    /**
     * Draws the selection and removes the blocking overlay before the view animates in.
     */
    fun show(dateSelection: DateSelection, willShowReturnAfter: Boolean) {
        showDateSelection(dateSelection)
        unblockView()

        if (willShowReturnAfter) {
            fadeIn()
        } else {
            showFromBottom()
        }
    }

    fun onDateSelected(listener: Action1<LocalDate>?) {
        onDateSelectedListener = listener
    }

    private fun unblockView() {
        // Nothing here makes the overlay visible again.
        binding.blockView.visibility = View.GONE
    }

    override fun onDateSelected(date: Date) {
        // Uses the Date's calendar fields to build the LocalDate before handing it on.
        onDateSelectedListener?.call(LocalDate.fromDateFields(date))
    }

    override fun onDateUnselected(date: Date) {
        // no-op
    }

    /**
     * Only the calendar's alpha is animated; the view's visibility is left unchanged.
     */
    private fun fadeOut() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration =
                resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

        binding.calendarPickerView.startAnimation(animation)
    }

    private fun fadeIn() {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration =
                resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

        // Made visible before the animation starts so the fade can be seen.
        visibility = View.VISIBLE
        binding.calendarPickerView.startAnimation(animation)
    }
}
