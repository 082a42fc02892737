package com.quanorex.checkin.seat.selector.ui;

import com.quanorex.checkin.seat.selector.logic.viewModels.SeatSelectorViewModel;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

/**
 * Seat selector interface defining the methods that the Seat Selector view controller should provide
 */
public interface SeatSelectorViewController extends CheckinBaseViewController {
    /**
     *
     * @param seatSelectorViewModel The seat selector view model used to update the ui
     */
    void update(SeatSelectorViewModel seatSelectorViewModel);

    /**
     * Opens the seat map at the given url. Nothing here constrains the url's format or whether it
     * may be null.
     */
    void navigateToSeatMap(String url);
}
