/*
 * Listener given the element that was clicked together with the view that received the click.
 */
package com.quanorex.core.ui.callbacks;

import android.view.View;

public interface OnElementClicked<T> {
    void onElementClicked(T element, View view);
}
