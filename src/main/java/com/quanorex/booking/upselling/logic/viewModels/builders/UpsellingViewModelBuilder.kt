/*
 * Assembles the upsell screen model for the outbound or return slice. It resolves the
 * origin-destination id for the slice, delegates offer building to UpsellingOfferViewModelBuilder,
 * picks a localized title and computes the total price label. When an outbound offer is passed in,
 * the total adds its price to the chosen offer's price; otherwise the chosen offer's own
 * from-price label is shown.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.upselling.logic.utils.AvailabilityResponseHelper
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel
import com.quanorex.booking.upselling.logic.viewModels.UpsellingViewModel
import com.quanorex.common.payment.common.logic.viewmodel.TotalPriceViewModel
import com.quanorex.core.Constants
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.Lists
import java.math.BigDecimal
import javax.inject.Inject

class UpsellingViewModelBuilder @Inject constructor(
    private val upsellingOfferViewModelBuilder: UpsellingOfferViewModelBuilder,
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    fun build(
        sliceType: SliceType,
        outboundOfferSelectedPrice: UpsellingOfferViewModel?,
        userSelectionForCurrentSearch: UserSelectedAvailability,
        availabilityResponse: GetAvailabilityResponse?,
        bookingMarket: BookingMarket?,
        selectedOfferId: Int,
        selectedPassengers: List<SelectedPassenger>?
    ): UpsellingViewModel {
        val availabilityLine = userSelectionForCurrentSearch.availabilityLine
        val selectedFareFamily = userSelectionForCurrentSearch.selectedFareFamily

        val originDestinationId = AvailabilityResponseHelper.getOriginDestinationIdForSearchType(
            sliceType,
            availabilityResponse
        )

        // availabilityResponse may be null for the id lookup above but must be non-null here, or
        // `!!` throws.
        val offers = upsellingOfferViewModelBuilder.build(
            availabilityLine,
            originDestinationId,
            availabilityResponse!!,
            selectedFareFamily,
            bookingMarket,
            selectedOfferId
        )

        // OUTBOUND gets the outbound title; any other slice type gets the return title.
        val title = if (sliceType == SliceType.OUTBOUND) localizationUtils.get(R.string.title_outbound_flight) else localizationUtils.get(
            R.string.title_return_flight
        )

        val price = if(outboundOfferSelectedPrice != null){
            // Adds the offer at selectedOfferId in the reordered list to the outbound price. For
            // example, 120 plus 80 gives 200 before rounding.
            val amount = BigDecimal(offers[selectedOfferId].price.total + outboundOfferSelectedPrice.price.total)

            // The rounding policy is resolved as in the offer builder. The result is then
            // formatted in the booking market's currency, which may be null.
            val rounding = bookingMarket?.roundingPolicy ?: Constants.DEFAULT_ROUNDING_POLICY
            currencyUtils.getAsString(
                currencyUtils.getRoundedFromBigDecimal(
                    amount,
                    rounding
                ), bookingMarket?.currency)
        }else{
            // Without an outbound price, this reuses the offer's already rounded and formatted
            // from-price label.
            offers[selectedOfferId].farePrice
        }

        val totalPriceVm = TotalPriceViewModel(
            price,
            Lists.sum(selectedPassengers){it.amount} > 1,
            false
        )

        return UpsellingViewModel(
            title,
            offers, totalPriceVm
        )
    }
}
