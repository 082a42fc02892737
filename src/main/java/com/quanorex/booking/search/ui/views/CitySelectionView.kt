/*
 * Shows the departure and arrival city pickers of the booking search and exposes their tap
 * targets. Callers attach click listeners for the two city containers and the switch control, then
 * call update with a BookingSearchViewModel whenever the cities change. Each side is rendered on
 * its own, either as a filled city (code plus description) or as an empty prompt.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.quanorex.android.R
import com.quanorex.android.databinding.ViewSearchCitySelectionBinding
import com.quanorex.booking.search.logic.viewModels.BookingSearchViewModel
import com.quanorex.core.ui.views.CustomViewGroup

class CitySelectionView : CustomViewGroup<ViewSearchCitySelectionBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflates the city selection layout directly into this view group (attachToParent true) and
     * returns its binding.
     */
    override fun inflateAndBindView() : ViewSearchCitySelectionBinding {
        return ViewSearchCitySelectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each of these setters replaces any listener set earlier on the same target. They only wire
     * clicks and leave any change of cities to the caller.
     */
    fun onCitySwitchClick(onClickListener: OnClickListener) {
        binding.citySwitchView.setOnClickListener(onClickListener)
    }

    fun onDepartureCityClick(onClickListener: OnClickListener) {
        binding.departureCityContainer.setOnClickListener(onClickListener)
    }

    fun onArrivalCityClick(onClickListener: OnClickListener) {
        binding.arrivalCityContainer.setOnClickListener(onClickListener)
    }

    /**
     * Both branches of each side set the same label, text and visibility properties. Calling
     * update repeatedly, for example when a city is cleared after being set, therefore leaves
     * nothing over from the earlier state.
     */
    fun update(bookingSearchViewModel: BookingSearchViewModel) {
        if (bookingSearchViewModel.departureCity != null) {
            // A filled city puts the caps label above its code and description. The empty branch
            // drops caps and shows a prompt string instead.
            binding.departureTextView.isAllCaps = true
            binding.departureTextView.setText(R.string.label_from)
            binding.departureCityTextView.text = bookingSearchViewModel.departureCity?.code
            binding.departureCityTextView.visibility = View.VISIBLE
            binding.departureCityDescriptionTextView.text = bookingSearchViewModel.departureCity?.description
            binding.departureCityDescriptionTextView.visibility = View.VISIBLE
            // The plane icon is hidden once a city is set. The empty branch shows it again.
            binding.planeDeparture.visibility = View.GONE
        } else {
            binding.departureTextView.isAllCaps = false
            binding.departureTextView.setText(R.string.label_chose_outbound)
            // The text is cleared as well as hidden, so the previous city's code and description
            // do not remain in the views.
            binding.departureCityTextView.text = null
            binding.departureCityTextView.visibility = View.GONE
            binding.departureCityDescriptionTextView.text = null
            binding.departureCityDescriptionTextView.visibility = View.GONE
            binding.planeDeparture.visibility = View.VISIBLE
        }

        if (bookingSearchViewModel.arrivalCity != null) {
            binding.arrivalTextView.isAllCaps = true
            binding.arrivalTextView.setText(R.string.label_to)
            binding.arrivalCityTextView.text = bookingSearchViewModel.arrivalCity?.code
            binding.arrivalCityTextView.visibility = View.VISIBLE
            binding.arrivalCityDescriptionTextView.text = bookingSearchViewModel.arrivalCity?.description
            binding.arrivalCityDescriptionTextView.visibility = View.VISIBLE
            // As with departure, the arrival plane icon is hidden here and shown when empty.
            binding.planeArrival.visibility = View.GONE
        } else {
            binding.arrivalTextView.isAllCaps = false
            binding.arrivalTextView.setText(R.string.label_chose_destination)
            binding.arrivalCityTextView.text = null
            binding.arrivalCityTextView.visibility = View.GONE
            binding.arrivalCityDescriptionTextView.text = null
            binding.arrivalCityDescriptionTextView.visibility = View.GONE
            binding.planeArrival.visibility = View.VISIBLE
        }
    }
}
