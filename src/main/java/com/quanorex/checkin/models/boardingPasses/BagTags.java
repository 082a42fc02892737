/*
 * Holds a first tag number and a quantity, exposed only through getters.
 */
package com.quanorex.checkin.models.boardingPasses;

public class BagTags {
    String firstNumber;
    int quantity;

    public String getFirstNumber () {
        return firstNumber;
    }

    public int getQuantity () {
        return quantity;
    }
}
