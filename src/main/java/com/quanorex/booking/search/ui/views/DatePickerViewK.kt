/*
 * Calendar panel for choosing a departure date, plus a return date on round trips, that slides or
 * fades in and out. bind must run first: it records the trip type and latest allowed date, sets
 * the calendar to single or range selection, registers this view as the calendar's listener, then
 * draws the model's current selection. show and hide either fade only the calendar, when the panel
 * stays on screen, or slide the whole view by the screen height. Each date the calendar reports as
 * selected becomes a LocalDate and goes to the callback set through onDateSelected.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.LinearLayoutCompat
import com.quanorex.android.databinding.ViewDateSelectionBinding
import com.quanorex.booking.search.logic.entities.DateSelection
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.viewModels.DatePickerViewModel
import com.quanorex.core.utils.AndroidUtils
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.clearSelectedDates
import java.util.Date
import org.joda.time.LocalDate
import rx.functions.Action1

/**
 * View that lets the user pick the departure date, and the return date on round trips, on a calendar.
 */
class DatePickerViewK : LinearLayoutCompat, CalendarPickerView.OnDateSelectedListener {

    /**
     * Receives each date the calendar reports as selected; while null, selections go nowhere.
     */
    private var onDateSelectedListener: Action1<LocalDate>? = null

    /**
     * Stays one-way until bind copies the model's trip type, so before bind no return date is ever
     * drawn.
     */
    private var tripType = TripType.ONE_WAY
    /**
     * Latest selectable date, set by bind and used to clamp a round-trip return date.
     */
    private var maxDate: Date? = null


    /**
     * Inflated and attached to this layout on first access, so the calendar, header and blocking
     * view exist once any method touches them.
     */
    private val binding: ViewDateSelectionBinding by lazy {
        ViewDateSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * True means the picker stays up for the return date, so only the calendar fades and the panel
     * keeps its place; otherwise the whole panel slides off and ends GONE.
     */
    fun hide(willShowReturnAfter: Boolean) {
        if (willShowReturnAfter) {
            fadeOut()
        } else {
            hideToBottom()
        }
    }


    /**
     * Animates only the calendar's alpha and changes no visibility, so the panel stays laid out
     * for the next show call.
     */
    private fun fadeOut() {
        val fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        binding.calendarPickerView.startAnimation(fadeOutAnimation)
    }


    /**
     * Slides the whole view down by the screen height in pixels; the end listener then sets GONE
     * so the off-screen panel takes no space or touches.
     */
    fun hideToBottom() {
        val screenHeight = resources.displayMetrics.heightPixels
        val animation = TranslateAnimation(0f, 0f, 0f, screenHeight.toFloat())
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        animation.setAnimationListener(AndroidUtils.OnAnimationEndListener { visibility = View.GONE })
        startAnimation(animation)
    }

    fun bind(datePickerViewModel: DatePickerViewModel) {
        // One-way trips pick a single day; round trips pick a range whose ends are the departure
        // and return dates.
        var selectMode = CalendarPickerView.SelectionMode.SINGLE
        tripType = datePickerViewModel.tripType
        if (tripType == TripType.ROUND_TRIP) {
            selectMode = CalendarPickerView.SelectionMode.RANGE
        }
        binding.calendarPickerView
            .init(datePickerViewModel.minDate.toDate(), datePickerViewModel.maxDate.toDate())
            .inMode(selectMode)
        // Routes the calendar's picks to this view's onDateSelected, which forwards them to the
        // stored callback.
        binding.calendarPickerView.setOnDateSelectedListener(this)
        // Kept so showDateSelection can clamp the return date to the same bound given to init.
        maxDate = datePickerViewModel.maxDate.toDate()

        showDateSelection(datePickerViewModel.dateSelection)
    }

    fun showDateSelection(dateSelection: DateSelection) {
        // Starts from an empty calendar so only the dates in dateSelection end up highlighted.
        binding.calendarPickerView.clearSelectedDates()
        if (dateSelection.departureDate != null) {
            binding.calendarPickerView.selectDate(dateSelection.departureDate!!.toDate())
        }

        // The return date is capped at the calendar's maximum date
        if (dateSelection.returnDate != null && tripType == TripType.ROUND_TRIP) {
            // Example: with maxDate on the 30th and a return date on the 2nd of the next month,
            // the 30th is selected instead. maxDate is set here because tripType is only
            // ROUND_TRIP after bind has assigned both.
            val returnDate = dateSelection.returnDate!!.toDate()
            binding.calendarPickerView.selectDate(
                if (returnDate.after(maxDate)) maxDate else dateSelection.returnDate!!.toDate()
            )
        }

        // The header shows the same selection as the calendar, laid out for the current trip type.
        binding.calendarHeaderView.setHeaderDate(tripType, dateSelection)
    }

    /**
     * The date picker view will be filled with the input param departure date and return date in case
     * they are informed.
     */
    fun show(dateSelection: DateSelection, fadeIn: Boolean) {
        // The selection is drawn before the view becomes visible, so the animation reveals the new
        // dates.
        showDateSelection(dateSelection)

        // Removes the blocking overlay so the calendar can take input once shown.
        unblockView()
        if (fadeIn) {
            fadeIn()
        } else {
            showFromBottom()
        }
    }


    /**
     * Makes the whole view visible but fades in only the calendar, the reverse of fadeOut.
     */
    private fun fadeIn() {
        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        visibility = View.VISIBLE
        binding.calendarPickerView.startAnimation(fadeInAnimation)
    }

    /**
     * Starts one screen height below and slides up into place; fillAfter keeps the end position
     * after the animation finishes.
     */
    fun showFromBottom() {
        val screenHeight = resources.displayMetrics.heightPixels
        val animation = TranslateAnimation(0f, 0f, screenHeight.toFloat(), 0f)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        animation.fillAfter = true

        visibility = View.VISIBLE
        startAnimation(animation)
    }

    fun onDateSelected(onDateSelectedListener: Action1<LocalDate>?) {
        this.onDateSelectedListener = onDateSelectedListener
    }

    private fun unblockView() {
        binding.blockView.visibility = View.GONE
    }

    /**
     * LocalDate.fromDateFields reads the year, month and day fields in the default time zone, so
     * the callback gets the calendar day that was tapped.
     */
    override fun onDateSelected(date: Date) {
        onDateSelectedListener?.call(LocalDate.fromDateFields(date))
    }

    override fun onDateUnselected(date: Date) {
    }
}
