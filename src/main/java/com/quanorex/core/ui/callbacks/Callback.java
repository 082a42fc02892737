/*
 * Generic single-value callback; the nested EMPTY class ignores every value it is given.
 */
package com.quanorex.core.ui.callbacks;

public interface Callback<T> {
    void apply(T response);

    class EMPTY<T> implements Callback<T> {
        @Override
        public void apply(T response) {
            //Do nothing
        }
    }
}
