/*
 * Holds a single integer franchise value, exposed only through a getter.
 */
package com.quanorex.checkin.models.boardingPasses;

public class BoardingBaggage {
    private int franchise;

    public int getFranchise () {
        return franchise;
    }
}
