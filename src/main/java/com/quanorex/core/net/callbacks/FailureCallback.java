/*
 * Callback for a failed HTTP request, handed the HttpClientError; EMPTY does nothing with it.
 */
package com.quanorex.core.net.callbacks;

import com.quanorex.android.data.core.HttpClientError;

public interface FailureCallback {

    void apply(HttpClientError errorResponse);

    class EMPTY implements FailureCallback{
        @Override
        public void apply(HttpClientError errorResponse) {}
    }
}
