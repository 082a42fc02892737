/*
 * A passenger id paired with the number of bags selected for that passenger.
 */
package com.quanorex.checkin.requests.models;

public class PassengerBaggageRequest {
    String id;
    int amount;

    public PassengerBaggageRequest(String id, int amount){
        this.id = id;
        this.amount = amount;
    }
}
