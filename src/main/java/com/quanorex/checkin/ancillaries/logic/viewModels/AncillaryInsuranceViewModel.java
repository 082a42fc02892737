/*
 * Holds the display data for one insurance offer in the ancillaries step: its price, name, code,
 * conditions link and offer lines, and whether it is selected, expanded and allowed to expand.
 * Every value is set once in the constructor and only read through getters, since the class has no
 * setters.
 */
package com.quanorex.checkin.ancillaries.logic.viewModels;

import java.util.List;

public class AncillaryInsuranceViewModel {

    private final List<String> offers;
    private boolean offersExpanded;
    private String conditionsURL;
    private String price;
    private boolean insuranceSelected;
    private String insuranceName;
    private String offerCode;
    private final boolean canExpandOffers;

    public AncillaryInsuranceViewModel(String price,
                                       List<String> offers,
                                       String conditionsURL,
                                       boolean offersExpanded,
                                       boolean insuranceSelected,
                                       boolean canExpandOffers,
                                       String insuranceName,
                                       String offerCode) {
        this.price = price;
        // The list is stored as given, so any later change the caller makes to it shows through
        // getOffers.
        this.offers = offers;
        this.offersExpanded = offersExpanded;
        this.conditionsURL = conditionsURL;
        this.insuranceSelected = insuranceSelected;
        // canExpandOffers and offersExpanded are set independently; the constructor does not force
        // offersExpanded to false when expanding is not allowed.
        this.canExpandOffers = canExpandOffers;
        this.insuranceName = insuranceName;
        this.offerCode = offerCode;
    }

    public List<String> getOffers() {
        return offers;
    }

    public boolean areOffersExpanded() {
        return offersExpanded;
    }

    public String getConditionsURL() {
        return conditionsURL;
    }

    public String getPrice() {
        return price;
    }

    public boolean isInsuranceSelected() {
        return insuranceSelected;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public boolean canExpandOffers() {
        return canExpandOffers;
    }
}
