/*
 * Listener that receives the result value once something is submitted.
 */
package com.quanorex.core.ui.callbacks;

public interface OnSubmit<T> {

    void onSubmit(T result);
}
