/*
 * Turns an availability model into one view model per availability line. For each line it builds
 * the slice summary through SliceInfoViewModelBuilder, and one offer cell through
 * OfferViewModelBuilder for each entry of the line's cheapest-offer-by-cabin map. With each cell
 * it passes a flag telling whether that offer's adult total equals the model's lowest shown price.
 * Currencies come from the response's context metadata, and every line gets the same
 * origin-destination id.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel;
import com.quanorex.booking.availability.logic.viewModels.OfferViewModel;
import com.quanorex.booking.availability.logic.viewModels.SliceInfoViewModel;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket;
import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AvailabilityLineViewModelBuilder {

    private SliceInfoViewModelBuilder sliceInfoViewModelBuilder;
    private OfferViewModelBuilder offerViewModelBuilder;

    @Inject
    public AvailabilityLineViewModelBuilder(SliceInfoViewModelBuilder sliceInfoViewModelBuilder,
                                            OfferViewModelBuilder offerViewModelBuilder) {
        this.sliceInfoViewModelBuilder = sliceInfoViewModelBuilder;
        this.offerViewModelBuilder = offerViewModelBuilder;
    }

    /**
     * The response is used only for its currency list; the lines themselves come from the model.
     */
    public List<AvailabilityLineViewModel> build(GetAvailabilityResponse getAvailabilityResponse,
                                                 AvailabilityModel availabilityModel,
                                                 OriginDestination originDestination,
                                                 AvailabilityLayoutHelper.ViewSizes viewSizes,
                                                 @Nullable BookingMarket bookingMarket) {
        List<Currency> currencies = getAvailabilityResponse.getContextMetadata().getCurrencies();

        // The lowest shown price is read from the model inside the lambda, once for each line.
        return Lists.map(availabilityModel.getAvailabilityLines(), (line) ->
                buildLineViewModel(line, originDestination, currencies, bookingMarket, viewSizes, availabilityModel.getLowerPriceShown()));
    }

    private AvailabilityLineViewModel buildLineViewModel(AvailabilityLine line, OriginDestination originDestination,
                                                         List<Currency> currencies, @Nullable BookingMarket bookingMarket,
                                                         AvailabilityLayoutHelper.ViewSizes viewSizes, PriceDTO minPrice) {
        SliceInfoViewModel sliceInfo = sliceInfoViewModelBuilder.build(line.getSlice(), viewSizes);
        // Offer cells come from the cheapest offer for each cabin column, not from every offer on
        // the line.
        List<OfferViewModel> offers = getOfferViewModels(currencies, bookingMarket, viewSizes,
                minPrice, line.getCheapestOfferByCabin(), originDestination.getOriginDestinationId());
        return new AvailabilityLineViewModel(line.getId(), sliceInfo, offers, originDestination.getOriginDestinationId());
    }

    private List<OfferViewModel> getOfferViewModels(List<Currency> currencies, @Nullable BookingMarket bookingMarket,
                                                    AvailabilityLayoutHelper.ViewSizes viewSizes, PriceDTO minPrice,
                                                    Map<CabinColumn, Offer> cheapCabinsOffer, String originDestinationId) {
        // Yields one cell per map entry, in the map's iteration order; an entry with a null offer
        // still yields a cell, with the flag set to false.
        return Maps.mapToList(cheapCabinsOffer, (cabin, offer) -> {
                    // Example: with a lowest shown total of 120, an offer whose adult total for
                    // this origin-destination is 120 gives true, and one at 150 gives false.
                    // minPrice must be non-null whenever any entry has an offer, and the price
                    // returned for the id is dereferenced without a null check.
                    boolean areSamePrice = offer != null && offer
                                    .getAdultPriceForOriginDestination(originDestinationId)
                                    .getTotal() == minPrice.getTotal();
                    return offerViewModelBuilder.build(cabin, originDestinationId, offer, currencies, bookingMarket, viewSizes, areSamePrice);
                }
        );
    }

}
