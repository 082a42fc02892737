/*
 * Builds the filter screen from the current booking search and turns the user's picks into a
 * filtered search. On attach, build maps the search's resident types and large-family discounts
 * into option lists, each titled with a localized string, and sends them to the view. onSubmit
 * finds the submitted picks by those same localized titles, so the titles act as the keys linking
 * build and onSubmit. If both picks match the current selections it only finishes; otherwise it
 * stores a new search with the chosen selections in bookingState, then finishes.
 */
package com.quanorex.common.filter.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.common.filter.logic.viewModels.FilterOptionViewModel
import com.quanorex.common.filter.logic.viewModels.FilterOptionsListViewModel
import com.quanorex.common.filter.logic.viewModels.FilterViewModel
import com.quanorex.common.filter.ui.FilterViewController
import com.quanorex.core.presenters.BasePresenter
import javax.inject.Inject

class FilterPresenter @Inject constructor(
        val bookingState: BookingState,
        val localizationUtils: LocalizationUtils
): BasePresenter<FilterViewController>() {

    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        super.afterAttach()
        // Expects a view to be attached here; the !! throws if it is null.
        view!!.update(build())
    }

    private fun build(): FilterViewModel {
        val availableDiscounts = bookingState.currentSearch?.largeFamilyDiscounts
        // The discount filter exists only when currentSearch and its discount list are both
        // non-null; an empty list still yields a filter with no options, and any discount with a
        // null id throws at the !!.
        val discountFilter = bookingState.currentSearch?.let { search ->
            availableDiscounts?.let { discounts ->
                val options = discounts.map { discount ->
                    FilterOptionViewModel(
                            id = discount.id!!,
                            text = discount.name,
                            selected = discount.id == search.largeFamilyDiscountSelected?.id
                    )
                }
                FilterOptionsListViewModel(options, localizationUtils.get(R.string.LGF))
            }
        }
        // Only the resident list is null-checked here, while the selection test reads
        // currentSearch directly.
        val availableResidents = bookingState.currentSearch?.residentTypes
        val residentFilter = availableResidents?.let { residents ->
            val options = residents.map { resident ->
                FilterOptionViewModel(
                        id = resident.id,
                        text = resident.name,
                        selected = resident.id == bookingState.currentSearch.residentTypeSelected?.id
                )
            }
            FilterOptionsListViewModel(options, localizationUtils.get(R.string.RES))
        }
        // listOfNotNull drops absent filters, keeping residents before discounts; with no
        // discounts the screen shows just the resident filter.
        return FilterViewModel(
                listOfNotNull(residentFilter, discountFilter),
                localizationUtils.get(R.string.button_apply)
        )
    }

    fun onSubmit(selectedOptions: List<Pair<String, String>>) {
        // Each pair is (filter title, option id); a title with no submitted pair gives null.
        val selectedLgf = selectedOptions.find { it.first == localizationUtils.get(R.string.LGF) }?.second
        val selectedResident = selectedOptions.find { it.first == localizationUtils.get(R.string.RES) }?.second
        // Nothing changed: close without creating a filtered search
        if (selectedResident == bookingState.currentSearch.residentTypeSelected?.id
                && selectedLgf == bookingState.currentSearch.largeFamilyDiscountSelected?.id
        ) {
            finish()
            return
        }
        // Set whenever anything differs, even if only the discount changed.
        bookingState.residentChanged = true
        val currentSearch = bookingState.currentSearch
        // Copies currentSearch field by field; a picked id that is null or not found in its list
        // keeps the current selection, e.g. selectedLgf null leaves largeFamilyDiscountSelected as
        // it was, and cugDiscount is not carried over.
        bookingState.filteredSearch = BookingSearch(
                tripType = currentSearch.tripType,
                departureCity = currentSearch.departureCity,
                arrivalCity = currentSearch.arrivalCity,
                departureDate = currentSearch.departureDate,
                returnDate = currentSearch.returnDate,
                selectedPassengers = currentSearch.selectedPassengers,
                residentTypeSelected = currentSearch
                        .residentTypes
                        ?.find { it.id == selectedResident } ?: currentSearch.residentTypeSelected,
                largeFamilyDiscountSelected = currentSearch
                        .largeFamilyDiscounts
                        ?.find { it.id == selectedLgf } ?: currentSearch.largeFamilyDiscountSelected,
                residentTypes = currentSearch.residentTypes,
                largeFamilyDiscounts = currentSearch.largeFamilyDiscounts,
                cugDiscount = "",
                partnerDiscount = currentSearch.partnerDiscount
        )
        finish()
    }

}
