/*
 * Holds five yes-or-no flags for what may be done with a segment, read through the can getters,
 * with isWorkable telling whether any flag is set.
 */
package com.quanorex.airShuttle.common.logic.entities;

public class AvailableActions {

    private boolean checkin;

    private boolean flyNow;

    private boolean getBoardingCard;

    private boolean changeBooking;

    private boolean changeSeat;

    /**
     * Leaves getBoardingCard at the field default of false, so objects made here never offer a
     * boarding card.
     */
    public AvailableActions(boolean checkin, boolean flyNow, boolean changeBooking,
                            boolean changeSeat) {
        this.checkin = checkin;
        this.flyNow = flyNow;
        this.changeBooking = changeBooking;
        this.changeSeat = changeSeat;
    }

    public AvailableActions(boolean checkin, boolean flyNow, boolean changeBooking,
                            boolean changeSeat, boolean boardingCard) {
        this.getBoardingCard = boardingCard;
        this.checkin = checkin;
        this.flyNow = flyNow;
        this.changeBooking = changeBooking;
        this.changeSeat = changeSeat;
    }


    /**
     * All flags are false, so isWorkable returns false.
     */
    public AvailableActions() {
        this.getBoardingCard = false;
        this.checkin = false;
        this.flyNow = false;
        this.changeBooking = false;
        this.changeSeat = false;
    }


    public boolean canCheckin() {
        return this.checkin;
    }

    public boolean canFlyNow() {
        return this.flyNow;
    }

    public boolean canChangeBooking() {
        return this.changeBooking;
    }

    public boolean canChangeSeat() {
        return this.changeSeat;
    }

    public boolean canGetBoardingCard(){
        return this.getBoardingCard;
    }

    /**
     * True when at least one flag is set. For example, checkin false, flyNow false, changeBooking
     * true, changeSeat false and boarding card false gives true, while all five false gives false.
     */
    public boolean isWorkable() {
        return checkin || flyNow || changeBooking || changeSeat|| getBoardingCard;
    }
}
