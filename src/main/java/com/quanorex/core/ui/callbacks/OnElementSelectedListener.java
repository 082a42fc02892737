/*
 * Listener given the selected element together with the view it was selected from.
 */
package com.quanorex.core.ui.callbacks;

import android.view.View;

public interface OnElementSelectedListener<T> {

    void onElementSelected(T element, View v);

}
