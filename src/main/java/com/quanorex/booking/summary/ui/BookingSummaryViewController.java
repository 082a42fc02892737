/*
 * Declares the view contract that receives a BookingSummaryViewModel through update, plus the
 * SummaryType enum that BookingSummaryOptions carries.
 */
package com.quanorex.booking.summary.ui;

import com.quanorex.booking.common.ui.base.BookingBaseViewController;
import com.quanorex.booking.summary.logic.viewModels.BookingSummaryViewModel;

public interface BookingSummaryViewController extends BookingBaseViewController {

    enum SummaryType {
        ALL, ONLY_FARES, OUTBOUND, RETURN, SELECTED_OUTBOUND, SLICE_DETAIL;
    }

    void update(BookingSummaryViewModel viewModel);
}
