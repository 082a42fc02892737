/*
 * Holds one passenger's data for the frequent-flyer flow: passenger type, display name, an infant
 * flag and the infant's name, all stored in final fields by the constructor and read back through
 * getters.
 */
package com.quanorex.checkin.frequentFlyer.logic.entities;

import com.quanorex.android.domain.common.entities.common.PassengerType;

public class FrequentFlyerPassenger
{

    private final PassengerType passengerType;
    private final String displayName;
    private final boolean fliesWithInfant;
    private final String infantName;

    public FrequentFlyerPassenger(PassengerType passengerType, String displayName, boolean fliesWithInfant, String infantName)
    {
        this.passengerType = passengerType;
        this.displayName = displayName;
        this.fliesWithInfant = fliesWithInfant;
        this.infantName = infantName;
    }

    public PassengerType getPassengerType()
    {
        return passengerType;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * Returns the stored flag; nothing here ties it to infantName, which is set or left null on
     * its own.
     */
    public boolean hasInfant()
    {
        return fliesWithInfant;
    }

    public String getInfantName()
    {
        return infantName;

    }



}
