/*
 * Callback that receives a single value of type V when some work completes.
 */
package com.lanvotro.instrument.internal;

public interface CompletionCallback<V> {
    void onComplete(V v);
}
