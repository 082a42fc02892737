/*
 * Turns upgrade offers into selectable view models for a single check-in segment. get first drops
 * combined offers and offers that do not cover the segment. It then maps each remaining offer
 * through getOfferForSegment, which uses the helpers for price, cabin class and conditions.
 * getDefaultOfferForSegment builds a zero-priced entry with the id "default" from the segment's
 * own cabin class. The user's choices arrive as a map from segment id to offer id.
 */
package com.quanorex.checkin.ui.viewModels.factories.upgrading;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CabinClass;
import com.quanorex.checkin.models.CheckinSegment;
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingOfferSelectionViewModel;
import com.quanorex.common.ancillaries.old.ConditionByCabinClass;
import com.quanorex.common.ancillaries.old.Offer;
import com.quanorex.common.ancillaries.old.UpgradingInfo;
import com.quanorex.common.ancillaries.old.OfferSegmentClass;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UpgradingOfferSelectionViewModelFactory {

    private final LocalizationUtils localizationUtils;

    private final CurrencyUtils currencyUtils;

    private final DateUtils dateUtils;

    @Inject
    public UpgradingOfferSelectionViewModelFactory(LocalizationUtils localizationUtils, CurrencyUtils currencyUtils, DateUtils dateUtils) {
        this.localizationUtils = localizationUtils;
        this.currencyUtils = currencyUtils;
        this.dateUtils = dateUtils;
    }

    public List<UpgradingOfferSelectionViewModel> get(UpgradingInfo upgradingInfo, CheckinSegment segment, Map<String, String> userOffersSelection) {
        List<Offer> offersForSegment = Lists.filter(upgradingInfo.getOffers(),
                offer -> !offer.isCombined());

        // If the map has no entry for this segment, this is null, and equals then returns false
        // for every offer, so none is marked selected.
        String userSelectedOfferId = userOffersSelection.get(segment.getId());
        // Example for segment s1 with the selection {s1: A}: offer A covers s1 and s2, B covers s1
        // but is combined, C covers only s2. B was dropped above, C is dropped here, and A is
        // returned as selected.
        List<Offer> offers = Lists.filter(offersForSegment,
                offer -> Lists.find(offer.getSegments(), s -> s.equals(segment.getId())) != null);

        return Lists.map(offers, offer -> getOfferForSegment(upgradingInfo, offer, segment, offer.getId().equals(userSelectedOfferId)));
    }

    public UpgradingOfferSelectionViewModel getDefaultOfferForSegment(UpgradingInfo upgradingInfo, CheckinSegment checkinSegment, Boolean isSelected) {
        Currency currency = upgradingInfo.getCurrency();
        // The default entry always costs zero, but it is formatted in the offer currency so it
        // reads like the real offers.
        String price = currencyUtils.getAsString(BigDecimal.ZERO, currency);

        return new UpgradingOfferSelectionViewModel("default",
                checkinSegment.getId(),
                checkinSegment.getCabinClass().getDescription(),
                price, true,
                isSelected,
                Lists.of(),
                checkinSegment.getCabinClass().getType());
    }

    protected UpgradingOfferSelectionViewModel getOfferForSegment(UpgradingInfo upgradingInfo, Offer singleOffer, CheckinSegment checkinSegment, boolean isSelected) {
        String price = getOfferPrice(singleOffer, upgradingInfo.getCurrency());
        CabinClass cabinClassForSegment = getCabinClassForSegment(singleOffer.getOfferSegmentClasses(), checkinSegment.getId());
        // A cabin layout description on the offer takes precedence, and the description of the
        // segment's cabin class is used only when it is null.
        String cabinClassDescription = singleOffer.getCabinLayoutDescription() != null ? singleOffer.getCabinLayoutDescription() :
                cabinClassForSegment.getDescription();

        return new UpgradingOfferSelectionViewModel(
                singleOffer.getId(),
                checkinSegment.getId(),
                cabinClassDescription,
                price,
                singleOffer.getId().equals("default"),
                isSelected,
                getConditionsForOffer(singleOffer, upgradingInfo.getConditionsByCabinClass()),
                cabinClassForSegment.getType());
    }

    protected String getOfferPrice(Offer singleOffer, Currency currency) {
        BigDecimal price = singleOffer.getTotalAmount();
        // compareTo ignores scale, so 0.00 counts as zero and is formatted as BigDecimal.ZERO. An
        // amount such as 25.50 is formatted as it stands.
        if (price.compareTo(BigDecimal.ZERO) != 0) {
            return currencyUtils.getAsString(price, currency);
        } else {
            return currencyUtils.getAsString(BigDecimal.ZERO, currency);
        }
    }

    /**
     * Returns the cabin class of the segment-class entry whose segment id matches segmentId.
     */
    protected CabinClass getCabinClassForSegment(List<OfferSegmentClass> offerSegmentClasses, String segmentId) {
        OfferSegmentClass offerSegmentClass = Lists.find(offerSegmentClasses, osc -> osc.getSegment().equals(segmentId));
        return offerSegmentClass.getCabinClass();
    }

    protected List<String> getConditionsForOffer(Offer offer, List<ConditionByCabinClass> conditionsByCabinClass) {
        // A null condition list gives an empty list rather than failing.
        if (conditionsByCabinClass == null) return Lists.of();

        // The match uses the cabin-class code of the offer's first segment class for every
        // segment, not the class of the segment being shown. When no code matches, an empty list
        // is returned.
        ConditionByCabinClass condition = Lists.find(conditionsByCabinClass, cbcc ->
                Lists.first(offer.getOfferSegmentClasses()).getCabinClass().getCode().equals(cbcc.getCode()));

        return condition != null ? condition.getConditions() : Lists.of();
    }
}
