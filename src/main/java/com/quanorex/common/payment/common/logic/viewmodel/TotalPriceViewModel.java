/*
 * Holds a total price string that is already formatted for display. Two flags tell the view
 * whether to show a help icon and whether the price is per passenger.
 */
package com.quanorex.common.payment.common.logic.viewmodel;

public class TotalPriceViewModel {

    private final String totalPrice;
    private boolean perPassenger = false;
    private boolean showHelpIcon;


    /**
     * Leaves perPassenger at its default of false.
     */
    public TotalPriceViewModel(String totalPrice, boolean showHelpIcon){
        this.totalPrice = totalPrice;
        this.showHelpIcon = showHelpIcon;
    }


    public TotalPriceViewModel(String totalPrice, boolean perPassenger, boolean showHelpIcon){
        this.totalPrice = totalPrice;
        this.perPassenger = perPassenger;
        this.showHelpIcon = showHelpIcon;
    }



    public boolean shouldShowHelpIcon(){
        return showHelpIcon;
    }


    public boolean shouldShowPerPassenger() {
        return perPassenger;
    }


    public String getTotalPrice() {
        return totalPrice;
    }
}
