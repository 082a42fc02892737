/*
 * Abstract base for summary presenters bound to a BookingSummaryViewController view and a
 * BookingSummaryOptions element; it adds one close-button handler.
 */
package com.quanorex.booking.summary.logic;

import com.quanorex.booking.summary.ui.BookingSummaryViewController;
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions;
import com.quanorex.core.presenters.BasePresenterWithElement;

public abstract class BaseSummaryPresenter extends BasePresenterWithElement
    <BookingSummaryViewController, BookingSummaryOptions> {

    public void onCloseButtonClick(){
        getView().finish();
    }
}
