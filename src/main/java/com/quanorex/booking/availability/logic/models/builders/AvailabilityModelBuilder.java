/*
 * Assembles the AvailabilityModel for one leg of an availability response. build targets the first
 * origin-destination and uses every offer in the response, while buildReturn targets the second
 * one with an offer list supplied by the caller. Both derive cabin columns from the response's
 * fare family conditions. getAvailabilityModel then builds the per-slice lines, drops the lines
 * without offers and computes the lowest adult price shown across the remaining lines.
 */
package com.quanorex.booking.availability.logic.models.builders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.utils.Lists;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class AvailabilityModelBuilder {

    private final CabinColumnsBuilder cabinColumnsBuilder;
    private final AvailabilityLinesBuilder availabilityLinesBuilder;

    @Inject
    public AvailabilityModelBuilder(CabinColumnsBuilder cabinColumnsBuilder, AvailabilityLinesBuilder availabilityLinesBuilder) {
        this.cabinColumnsBuilder = cabinColumnsBuilder;
        this.availabilityLinesBuilder = availabilityLinesBuilder;
    }

    public AvailabilityModel build(GetAvailabilityResponse availability) {

        List<Offer> offers = availability.getOffers();
        OriginDestination outboundOriginDestination = getOriginDestinationForSliceType(SliceType.OUTBOUND, availability);
        List<CabinColumn> cabinColumns = cabinColumnsBuilder.build(availability.getFareFamilyConditions());

        return getAvailabilityModel(outboundOriginDestination, cabinColumns, offers);

    }

    /**
     * Takes its offers from the caller instead of availability.getOffers(). The response must hold
     * at least two origin-destinations, because List.get(1) on a shorter list throws
     * IndexOutOfBoundsException.
     */
    public AvailabilityModel buildReturn(GetAvailabilityResponse availability, List<Offer> offers) {
        List<CabinColumn> cabinColumns = cabinColumnsBuilder.build(availability.getFareFamilyConditions());
        OriginDestination returnOriginDestination = getOriginDestinationForSliceType(SliceType.RETURN, availability);

        return getAvailabilityModel(returnOriginDestination, cabinColumns, offers);

    }

    AvailabilityModel getAvailabilityModel(OriginDestination originDestination, List<CabinColumn> cabinColumns, List<Offer> offers) {

        List<AvailabilityLine> availabilityLines = availabilityLinesBuilder.build(originDestination, offers, cabinColumns);
        // Filtering before pricing keeps lines whose hasOffers is false out of getLowerPriceShown,
        // so the lowest price comes only from lines that remain in the model.
        availabilityLines = filterLinesWithoutOffers(availabilityLines);
        PriceDTO lowerPriceShown = getLowerPriceShown(availabilityLines, originDestination.getOriginDestinationId());
        return new AvailabilityModel(originDestination, availabilityLines, cabinColumns, lowerPriceShown);
    }


    /**
     * Takes each line's cheapest displayed offer by adult price for this origin-destination, then
     * the cheapest of those by the same measure. Example: lines whose cheapest adult totals are 80
     * and 65 give the PriceDTO of the 65 offer. AvailabilityLinesBuilder compares whole-offer
     * totals, whereas this method compares adult prices.
     */
    private PriceDTO getLowerPriceShown(List<AvailabilityLine> availabilityLines, String originDestinationId) {

        List<AvailabilityLine> lines = availabilityLines;
        List<Offer> avLinesOffers = Lists.map(lines, s -> getCheapestOfferOfLine(s, originDestinationId));

        Offer cheapestOffer = Lists.minValueBigDecimal(avLinesOffers, offer -> {
            return new BigDecimal(offer.getOriginDestinationWithId(originDestinationId).getAdultPrice().getTotal().doubleValue());
                });

        // When no cheapest offer is found, records a Crashlytics custom key named "null offer" and
        // returns null, so AvailabilityModel can carry a null lower price. The key's value joins
        // the first line's departure and arrival airport codes with no separator, or is empty when
        // no lines remain.
        if(cheapestOffer==null) {
            FirebaseCrashlytics.getInstance().setCustomKey("null offer", availabilityLines.isEmpty()?"":availabilityLines.get(0).getSlice().getDepartureAirportCode()+availabilityLines.get(0).getSlice().getArrivalAirportCode());
            return null;
        }

        return cheapestOffer.getOriginDestinationWithId(originDestinationId).getAdultPrice();
    }

    private Offer getCheapestOfferOfLine(AvailabilityLine availabilityLine, String originDestinationId) {
        List<Offer> offers = availabilityLine.displayedOffers();
        return Lists.minValueBigDecimal(offers, offer -> new BigDecimal(offer.getAdultPriceForOriginDestination(originDestinationId).getTotal().doubleValue()));
    }

    private List<AvailabilityLine> filterLinesWithoutOffers(List<AvailabilityLine> availabilityLines) {
        return Lists.filter(availabilityLines, AvailabilityLine::hasOffers);
    }

    /**
     * OUTBOUND reads index 0 and RETURN reads index 1; any other SliceType falls back to index 0.
     */
    private OriginDestination getOriginDestinationForSliceType(SliceType sliceType, GetAvailabilityResponse availability) {

        switch (sliceType) {
            case OUTBOUND:
                return availability.getOriginDestinations().get(0);
            case RETURN:
                return availability.getOriginDestinations().get(1);
            default:
                return availability.getOriginDestinations().get(0);
        }
    }

}
