/*
 * Callback for a successful request's response of type T; EMPTY ignores it.
 */
package com.quanorex.core.net.callbacks;

public interface SuccessCallback<T> {

    void apply(T successResponse);

    class EMPTY<T> implements SuccessCallback<T>{
        @Override
        public void apply(T successResponse) { }
    }
}
