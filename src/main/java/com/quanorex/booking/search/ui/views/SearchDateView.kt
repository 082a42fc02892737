/*
 * Shows the departure date, and optionally the return date, from a BookingSearchViewModel. update
 * copies each date and weekday field into its text view. It then switches between a centred
 * single-date layout and a two-column layout with a divider, depending on whether a return date is
 * enabled. It also hides the whole view when neither date is visible.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewSearchDateBinding
import com.quanorex.booking.search.logic.viewModels.BookingSearchViewModel
import com.quanorex.core.ui.views.CustomViewGroup

class SearchDateView : CustomViewGroup<ViewSearchDateBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ViewSearchDateBinding = ViewSearchDateBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(viewModel: BookingSearchViewModel) {
        binding.departureDateTextView.update(viewModel.departureDate)
        binding.departureWeekDayTextView.update(viewModel.departureDayOfWeek)
        binding.returnDateTextView.update(viewModel.returnDate)

        // With the return date disabled, returnWeekDayTextView is not updated and keeps whatever
        // text it last had.
        if (!viewModel.isReturnDateEnabled) {
            disableReturnDate()
        } else {
            binding.returnWeekDayTextView.update(viewModel.returnDayOfWeek)
            enableReturnDate()
        }

        // The view collapses only when both the return and the departure date fields are
        // invisible.
        visibility = if (viewModel.returnDate.visible || viewModel.departureDate.visible) View.VISIBLE else View.GONE
        // INVISIBLE keeps the divider's space in the layout. A null weekday value makes the
        // comparison false, so the divider stays visible.
        binding.dateWeekDayDivider.visibility = if (viewModel.returnDayOfWeek.value?.toString()?.isEmpty() == true) View.INVISIBLE else View.VISIBLE

        // The placeholder text shows only when the departure weekday text is empty.
        binding.searchDateDefaultText.visibility = if (viewModel.departureDayOfWeek.value.toString().isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * End alignment pushes the departure texts toward the divider, which sits between them and the
     * return column.
     */
    private fun enableReturnDate() {
        binding.returnDateContainer.visibility = View.VISIBLE
        binding.dateDividerContainer.visibility = View.VISIBLE

        binding.departureDateTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.departureWeekDayTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * With no return column, the departure texts are centred across the whole view.
     */
    private fun disableReturnDate() {
        binding.returnDateContainer.visibility = View.GONE
        binding.dateDividerContainer.visibility = View.GONE

        binding.departureDateTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.departureWeekDayTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

}
