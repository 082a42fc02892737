/*
 * Holds one passenger's state. Identity fields are final, while frequent-flyer, contact and
 * emergency details, the frequent-flyer confirmation and the set of open cards can change. There
 * are two constructors. The full one leaves emergencyContact null. The short one sets only id,
 * frequent flyer, contact and emergency contact and leaves openCards null, so the card methods
 * need an instance built with the full constructor.
 */
package com.quanorex.airShuttle.passengers.logic.models;

import com.quanorex.booking.passengers.logic.models.ContactInfo;
import com.quanorex.checkin.requests.models.EmergencyContactRequest;
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo;
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel;

import java.util.Set;

public class TripPassengerInfo {
    private final String id;

    private final String passengerType;
    private final String name;
    private final String identification;
    private final String specialFood;
    private final String ticketNumber;
    private FrequentFlyerInfo frequentFlyer;
    private ContactInfo contactInfo;
    private EmergencyContactRequest emergencyContact;
    private boolean ffConfirmed;
    /**
     * The caller's set is stored without copying. setCardOpen and setCardClosed therefore change
     * that same set, which must accept add and remove.
     */
    private Set<ToggleableCardViewModel.CardType> openCards;

    /**
     * emergencyContact is not a parameter here and stays null until setEmergencyContact is called.
     */
    public TripPassengerInfo(String id, String passengerType, String name, String identification, String specialFood, String ticketNumber, boolean ffConfirmed, FrequentFlyerInfo frequentFlyer, ContactInfo contactInfo, Set<ToggleableCardViewModel.CardType> openCardTypes) {
        this.id = id;
        this.passengerType = passengerType;
        this.name = name;
        this.identification = identification;
        this.specialFood = specialFood;
        this.ticketNumber = ticketNumber;
        this.frequentFlyer = frequentFlyer;
        this.contactInfo = contactInfo;
        this.ffConfirmed = ffConfirmed;
        this.openCards = openCardTypes;
    }

    /**
     * The descriptive fields become null and ffConfirmed becomes false. A caller of getName() or
     * getTicketNumber() must therefore allow for null.
     */
    public TripPassengerInfo(String id, FrequentFlyerInfo frequentFlyerInfo, ContactInfo contactInfo, EmergencyContactRequest emergencyContactRequest) {
        this.id = id;
        passengerType = null;
        name = null;
        identification = null;
        specialFood = null;
        ticketNumber = null;
        frequentFlyer = frequentFlyerInfo;
        this.contactInfo = contactInfo;
        this.emergencyContact = emergencyContactRequest;
        ffConfirmed = false;
        openCards = null;
    }

    /**
     * Throws NullPointerException on instances from the short constructor, because openCards is
     * null there. The same holds for setCardOpen and setCardClosed.
     */
    public boolean isCardOpen(ToggleableCardViewModel.CardType card) {
        return openCards.contains(card);
    }

    public void setCardOpen(ToggleableCardViewModel.CardType card) {
        // Adding a card that is already open leaves the set unchanged, since Set ignores
        // duplicates.
        openCards.add(card);
    }

    public void setCardClosed(ToggleableCardViewModel.CardType card) {
        openCards.remove(card);
    }

    public boolean isFrequentFlyerConfirmed() {
        return ffConfirmed;
    }

    public void setFfConfirmed(boolean ffConfirmed) {
        this.ffConfirmed = ffConfirmed;
    }

    public void setFrequentFlyer(FrequentFlyerInfo frequentFlyerInfo) {
        this.frequentFlyer = frequentFlyerInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getId() {
        return id;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getName() {
        return name;
    }

    public String getIdentification() {
        return identification;
    }

    public String getSpecialFood() {
        return specialFood;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public FrequentFlyerInfo getFrequentFlyer() {
        return frequentFlyer;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public EmergencyContactRequest getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(EmergencyContactRequest emergencyContact) {
        this.emergencyContact = emergencyContact;
    }
}
