/*
 * Holds one passenger's resident confirmation state (a name, a verified flag and display text),
 * set once in the constructor and read back through getters with no setters.
 */
package com.quanorex.common.payment.confirmation.logic.viewModels;

public class PassengerResidentConfirmationStatusViewModel{

    private boolean isVerified;
    private String passengerName;
    private String statusText;

    /**
     * Arguments come in the order name, flag, text, unlike the field order.
     */
    public PassengerResidentConfirmationStatusViewModel(String passengerName, boolean isVerified, String statusText){
        this.isVerified = isVerified;
        this.passengerName = passengerName;
        this.statusText = statusText;
    }

    public boolean isVerified(){
        return isVerified;
    }

    public String getPassengerName(){
        return passengerName;
    }

    public String getStatusText(){
        return statusText;
    }
}
