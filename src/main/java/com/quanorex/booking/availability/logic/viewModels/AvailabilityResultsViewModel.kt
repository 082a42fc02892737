/*
 * Holds, as read-only properties, the data for one availability results state. This covers the
 * header, the trip info, the calendar days, the sizes, the lines, the cabin labels, the currency,
 * the slice type, the resident and large-family discount flags, and the total price.
 */
package com.quanorex.booking.availability.logic.viewModels

import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.common.payment.common.logic.viewmodel.TotalPriceViewModel

class AvailabilityResultsViewModel(
    val title: String,
    val flightInfo: BookingTripInfoViewModel,
    val calendarItemViewModels: List<CalendarItemViewModel>,
    val viewSizes: AvailabilityLayoutHelper.ViewSizes,
    val availabilityLines: List<AvailabilityLineViewModel>,
    val cabinLabels: List<CabinLabelViewModel>,
    val selectedCurrencySymbol: String,
    val sliceType: SliceType,
    val residentApplied: Boolean,
    val largeFamilyApplied: Boolean,
    val residentAvailable: Boolean,
    val discountMessageText: String?,
    val price: TotalPriceViewModel
)
