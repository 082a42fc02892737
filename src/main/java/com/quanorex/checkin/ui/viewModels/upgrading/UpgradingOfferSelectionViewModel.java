/*
 * Holds one upgrade offer for a selection list. The identifiers, title, price, conditions and type
 * are fixed at construction, while the selected flag can be changed later through setSelected.
 */
package com.quanorex.checkin.ui.viewModels.upgrading;

import java.util.List;

public class UpgradingOfferSelectionViewModel {
    private final String offerId;
    private final String segmentId;
    private final String offerTitle;
    private final String price;
    private final List<String> conditions;
    private final String type;
    private Boolean defaultOffer;
    private Boolean selected;

    /**
     * The parameter order differs from the field order: defaultOffer and selected come before
     * conditions and type, so positional calls must follow this order.
     */
    public UpgradingOfferSelectionViewModel(String offerId, String segmentId, String offerTitle, String price, Boolean defaultOffer, Boolean selected, List<String> conditions, String type) {
        this.offerId = offerId;
        this.segmentId = segmentId;
        this.offerTitle = offerTitle;
        this.price = price;
        this.defaultOffer = defaultOffer;
        this.selected = selected;
        this.conditions = conditions;
        this.type = type;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    /**
     * Returns the boxed flag as stored, so it is null when null was passed in, and unboxing it
     * then throws.
     */
    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getDefaultOffer() {
        return defaultOffer;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public String getType() {
        return type;
    }
}
