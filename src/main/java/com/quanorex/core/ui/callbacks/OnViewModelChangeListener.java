/*
 * Listener handed the new view model each time the view model changes.
 */
package com.quanorex.core.ui.callbacks;

public interface OnViewModelChangeListener<VM> {

    void onViewModelChange(VM viewModel);
}
