/*
 * Carries what the passenger header shows: a name, an icon given as an int, and whether the left
 * and right arrows appear, all fixed at construction.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

public class ApisPassengerNavigationViewModel {
    private final String passengerName;
    private final int passengerIcon;
    private final boolean showLeftArrow;
    private final boolean showRightArrow;

    /**
     * The icon comes first and the name second, the reverse of the field declarations, so
     * positional callers must keep this order.
     */
    public ApisPassengerNavigationViewModel(int passengerIcon,
                                            String passengerName,
                                            boolean showLeftArrow,
                                            boolean showRightArrow) {
        this.passengerIcon = passengerIcon;
        this.passengerName = passengerName;
        this.showLeftArrow = showLeftArrow;
        this.showRightArrow = showRightArrow;
    }

    public int getPassengerIcon() {
        return passengerIcon;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public boolean shouldShowLeftArrow() {
        return showLeftArrow;
    }

    public boolean shouldShowRightArrow() {
        return showRightArrow;
    }
}
