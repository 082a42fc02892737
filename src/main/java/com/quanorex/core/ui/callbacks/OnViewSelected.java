/*
 * Listener told whether a view is now selected or no longer selected.
 */
package com.quanorex.core.ui.callbacks;

public interface OnViewSelected {

    void onSelected(boolean selected);
}
