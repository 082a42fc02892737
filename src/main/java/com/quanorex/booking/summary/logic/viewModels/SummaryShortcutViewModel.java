/*
 * Wraps a single text string for a summary shortcut, set once in the constructor and read through
 * its getter.
 */
package com.quanorex.booking.summary.logic.viewModels;

public class SummaryShortcutViewModel {

    private String summaryShortcutText;

    public SummaryShortcutViewModel(String summaryShortcutText) {
        this.summaryShortcutText = summaryShortcutText;
    }

    public String getSummaryShortcutText() {
        return summaryShortcutText;
    }

}
