/*
 * Fills one recent-search row with city codes and descriptions, the departure date label and the
 * passenger count.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewRecentSearchBinding
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.viewModels.RecentSearchViewModel
import com.quanorex.core.ui.base.ImpItemView

internal class RecentSearchItemView(context: Context) :
        ImpItemView<RecentSearchViewModel, ItemViewRecentSearchBinding>(context) {

    override fun inflateAndBindView(): ItemViewRecentSearchBinding =
            ItemViewRecentSearchBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: RecentSearchViewModel) {
        with(binding) {
            departureCityCode.text = model.departureCityCode
            departureCityDescription.text = model.departureCityDescription

            arrivalCityCode.text = model.arrivalCityCode
            arrivalCityDescription.text = model.arrivalCityDescription

            departureDateView.text = model.departureDateLabel
            numberOfPassengersView.text = model.numberOfPassengers

            // Only round trips show the return-date row and fill in its label.
            if (model.tripType == TripType.ROUND_TRIP) {
                returnDateContainer.visibility = View.VISIBLE
                returnDateView.text = model.returnDateLabel
            }
        }
    }
}
