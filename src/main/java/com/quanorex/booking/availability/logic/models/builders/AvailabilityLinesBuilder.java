/*
 * Turns one origin-destination from an availability response into one AvailabilityLine per slice.
 * For each slice, build first keeps only the offers that have an applicable slice with the same id
 * under this origin-destination. It then groups those offers by cabin column and by fare family
 * condition, and picks the cheapest offer in each group. Every grouping rests on one test: an
 * offer matches a fare family condition when its applicable slice's fareFamilyFirstSegment equals
 * the condition's commercial code. The cheapest offer is judged on each offer's overall price
 * total.
 */
package com.quanorex.booking.availability.logic.models.builders;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.core.services.avm.responses.entities.availability.ApplicableSlice;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.Maps;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Has no fields, so one instance can serve any number of build calls.
 */
public class AvailabilityLinesBuilder {

    @Inject
    public AvailabilityLinesBuilder() {}

    /**
     * Having an originDestination, the information returned by AVM and the columns table, build the lines containing all the availability information.
     *
     * @param originDestination AVM originDestination, containing the slices to display.
     * @param offers The offers returned by AVM.
     * @param cabinColumns The cabin columns.
     * @return List of available lines to display on the availability page.
     */
    public List<AvailabilityLine> build(OriginDestination originDestination, List<Offer> offers, List<CabinColumn> cabinColumns) {

        // Maps each slice together with the position value that Lists.mapOrdered passes alongside
        // it, and that value becomes the AvailabilityLine's first argument. All the maps below
        // come from offersForSlice, so an offer that does not cover this slice never reaches any
        // group.
        return Lists.mapOrdered(originDestination.getSlices(),
                (slice, integer) -> {
                    String originDestinationId = originDestination.getOriginDestinationId();

                    // Filtering first ensures that every later offer has an origin-destination for
                    // this id. doesOfferApplyForFareFamilyCondition relies on this, because it
                    // dereferences that origin-destination without a null check.
                    List<Offer> offersForSlice = getOffersForSlice(offers, slice, originDestinationId);

                    Map<CabinColumn, List<Offer>> offersByCabinColumnForSlice = getOffersByCabinColumnForSlice(cabinColumns, offersForSlice, originDestinationId, slice);
                    Map<CabinColumn, FareFamilyCondition> cheapestFareFamilyForEachCabinColumn = getCheapestFareFamilyForEachCabinColumn(cabinColumns, slice, offersForSlice, originDestinationId);
                    Map<FareFamilyCondition, List<Offer>> offersByFareFamily = getOffersByFareFamily(offersForSlice, slice, cabinColumns, originDestinationId);
                    // These two lines consume maps built above instead of filtering again, so they
                    // must come after the grouping calls.
                    Map<CabinColumn, Offer> cheapestOfferByCabin = getCheapestOfferByCabin(offersByCabinColumnForSlice, originDestinationId);
                    Map<FareFamilyCondition, Offer> cheapestOfferByFareFamily = getCheapestOfferByFareFamily(offersByFareFamily, originDestinationId);

                    return new AvailabilityLine(integer, slice, offersByCabinColumnForSlice, cheapestFareFamilyForEachCabinColumn, offersByFareFamily, cheapestOfferByFareFamily, cheapestOfferByCabin);

                });
    }

    private Map<FareFamilyCondition, Offer> getCheapestOfferByFareFamily(Map<FareFamilyCondition, List<Offer>> offersByFareFamily, String originDestinationId) {
        return Maps.mapValues(offersByFareFamily, (fareFamilyCondition, offers) -> getCheapestOffer(originDestinationId, offers));
    }

    private Map<CabinColumn, Offer> getCheapestOfferByCabin(Map<CabinColumn, List<Offer>> offersByCabinColumnForSlice, String originDestinationId) {
        return Maps.mapValues(offersByCabinColumnForSlice, (cabinColumn, offers) -> getCheapestOffer(originDestinationId, offers));
    }

    /**
     * Compares offers by their price total, converted through double into BigDecimal; for example,
     * a total of 120.5 becomes BigDecimal 120.5. originDestinationId is accepted but not used, so
     * the comparison uses the whole offer's total rather than a per-origin-destination price.
     */
    private Offer getCheapestOffer(String originDestinationId, List<Offer> offers) {
        return Lists.minValueBigDecimal(offers, offer -> new BigDecimal(offer.getPrice().getTotal().doubleValue()));
    }

    /**
     * Keys come from the conditions of all columns flattened together. Each key gets every slice
     * offer whose first-segment fare family equals its commercial code, so an offer appears under
     * every condition whose code it matches.
     */
    private Map<FareFamilyCondition, List<Offer>> getOffersByFareFamily(List<Offer> offersForSlice, Slice slice, List<CabinColumn> cabinColumns, String originDestinationId) {
        return Maps.listToMap(
                Lists.flatMap(cabinColumns, CabinColumn::getFareFamilyConditions),
                fareFamilyCondition -> Lists.filter(offersForSlice, offer -> doesOfferApplyForFareFamilyCondition(offer, slice, fareFamilyCondition, originDestinationId)));
    }

    private Map<CabinColumn, FareFamilyCondition> getCheapestFareFamilyForEachCabinColumn(List<CabinColumn> cabinColumns, Slice slice, List<Offer> offersForSlice, String originDestinationId) {
        return Maps.listToMap(cabinColumns,
                cabinColumn -> getCheapestFareFamilyForColumn(cabinColumn, offersForSlice, originDestinationId, slice));

    }

    /**
     * Picks the cheapest offer among those matching any of the column's conditions, then uses
     * Lists.find to look up the condition that this offer matches. Example: for a column with
     * conditions coded BASIC and FLEX and offers at 90 (FLEX) and 120 (BASIC), the 90 offer wins
     * and FLEX is returned. When no offer matches, the cheapest offer can be null, and the null
     * guard rejects it for every condition.
     */
    private FareFamilyCondition getCheapestFareFamilyForColumn(CabinColumn cabinColumn, List<Offer> offersForSlice, String originDestinationId, Slice slice) {
        List<FareFamilyCondition> fareFamilyConditions = cabinColumn.getFareFamilyConditions();
        List<Offer> offersThatApplyToFareFamily = filterOffersForFareFamily(offersForSlice, originDestinationId, fareFamilyConditions, slice);
        Offer cheapestOffer = getCheapestOffer(offersThatApplyToFareFamily, originDestinationId);
        return Lists.find(fareFamilyConditions,
                f -> doesOfferApplyForFareFamilyCondition(cheapestOffer, slice, f, originDestinationId));
    }

    private List<Offer> filterOffersForFareFamily(List<Offer> offersForSlice, String originDestinationId, List<FareFamilyCondition> fareFamilyConditions, Slice slice) {
        return Lists.filter(offersForSlice,
                    offer -> Lists.any(fareFamilyConditions, f -> doesOfferApplyForFareFamilyCondition(offer, slice, f, originDestinationId)));
    }

    @Nullable
    private Offer getCheapestOffer(List<Offer> offersThatApplyToFareFamily, String originDestinationId) {
        return getCheapestOffer(originDestinationId, offersThatApplyToFareFamily);
    }

    /**
     * Uses the column itself as the key, so columns with equal codes share one entry (see
     * CabinColumn.equals). Each value lists the slice offers that match any of that column's
     * conditions.
     */
    private Map<CabinColumn, List<Offer>> getOffersByCabinColumnForSlice(List<CabinColumn> cabinColumns, List<Offer> offersForSlice, String originDestinationId, Slice slice) {
        return Maps.listToMapOrdered(cabinColumns, cabinColumn -> cabinColumn,
                cabinColumn -> Lists.filter(offersForSlice,
                        offer -> doesOfferApplyForCabinColumn(offer, cabinColumn, originDestinationId, slice)));
    }

    private boolean doesOfferApplyForCabinColumn(Offer offer, CabinColumn cabinColumn, String originDestinationId, Slice slice) {
        return Lists.any(cabinColumn.getFareFamilyConditions(), fareFamilyCondition -> doesOfferApplyForFareFamilyCondition(offer, slice, fareFamilyCondition, originDestinationId));
    }

    /**
     * The null check serves the cheapest-offer lookup in getCheapestFareFamilyForColumn. An offer
     * is matched through the applicable slice whose id equals this slice's id, and a missing
     * applicable slice means no match.
     */
    private boolean doesOfferApplyForFareFamilyCondition(@Nullable Offer offer, Slice slice, FareFamilyCondition fareFamilyCondition, String originDestinationId) {
        if(offer == null ) return false;
        ApplicableSlice applicableSlice = Lists.find(offer.getOriginDestinationWithId(originDestinationId).getApplicableSlices(),
                ss -> ss.getSliceId().equals(slice.getSliceId()));

        return applicableSlice != null && applicableSlice.getFareFamilyFirstSegment().equals(fareFamilyCondition.getCommercialCode());
    }

    private List<Offer> getOffersForSlice(List<Offer> offers, Slice slice, String originDestinationId) {
        return Lists.filter(offers, offer -> doesOfferApplyToSlice(offer, slice, originDestinationId));
    }

    /**
     * Checks the origin-destination for null before using it, because offers reach this method
     * unfiltered and may not cover this origin-destination. The same lookup is then repeated to
     * read the applicable slices.
     */
    private boolean doesOfferApplyToSlice(Offer offer, Slice slice, String originDestinationId) {
        if(offer.getOriginDestinationWithId(originDestinationId) == null){
            return false;
        }
        return Lists.any(offer.getOriginDestinationWithId(originDestinationId).getApplicableSlices(),
                applicableSlice -> applicableSlice.getSliceId().equals(slice.getSliceId()));
    }
}
