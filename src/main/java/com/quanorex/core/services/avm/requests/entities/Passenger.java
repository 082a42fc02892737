/*
 * Mutable pair of a passenger type string and an int count, with no range check.
 */
package com.quanorex.core.services.avm.requests.entities;

public class Passenger{
    public String passengerType;

    public int count;

    public Passenger(String passengerType, int count){
        this.passengerType = passengerType;
        this.count = count;
    }
}
