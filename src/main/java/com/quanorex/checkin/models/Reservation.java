/*
 * A mutable reservation summary: the locator, apellido, origin and destination codes with their
 * descriptions, a start date, and check-in-allowed and on-hold flags. Each field has a plain
 * getter and setter with no checks, so any value, null included, is stored as given.
 */
package com.quanorex.checkin.models;

public class Reservation {
    private String locator;
    private String apellido;
    private String origin;
    /**
     * Descriptions are separate fields from the codes and are set independently, so nothing here
     * keeps a code and its description consistent.
     */
    private String originDescription;
    private String destination;
    private String destinationDescription;
    /**
     * Boxed, so it can be null, and unboxing a null value into a long throws.
     */
    private Long startDate;
    /**
     * Primitive flags start false until set.
     */
    private boolean checkinAllowed;
    private boolean onhold;

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public boolean isCheckinAllowed() {
        return checkinAllowed;
    }

    public void setCheckinAllowed(boolean checkinAllowed) {
        this.checkinAllowed = checkinAllowed;
    }

    public boolean isOnhold() {
        return onhold;
    }

    public void setOnhold(boolean onhold) {
        this.onhold = onhold;
    }

    public String getOriginDescription() {
        return originDescription;
    }

    public String getDestinationDescription() {
        return destinationDescription;
    }

    public void setOriginDescription(String originDescription) {
        this.originDescription = originDescription;
    }

    public void setDestinationDescription(String destinationDescription) {
        this.destinationDescription = destinationDescription;
    }
}
