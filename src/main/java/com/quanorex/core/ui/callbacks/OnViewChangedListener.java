package com.quanorex.core.ui.callbacks;

/**
 * Informs when a view changes.
 */
public interface OnViewChangedListener {

    /**
     * Called when a view changes.
     *
     * @param currentView Index of currently displayed view.
     */
    void onViewChanged(int currentView);
}
