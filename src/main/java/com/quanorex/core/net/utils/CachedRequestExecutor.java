/*
 * Cache-then-network helper: any present cached element is always handed to success, and
 * requestAction runs when nothing is cached or the cached copy has expired.
 */
package com.quanorex.core.net.utils;

import com.quanorex.core.net.callbacks.SuccessCallback;
import com.quanorex.core.storage.CacheWrapper;

import rx.functions.Action0;

public class CachedRequestExecutor {

    public static <T> void run(CacheWrapper<T> wrapped, SuccessCallback<T> success, Action0 requestAction){
        if(wrapped.isPresent()){
            if(wrapped.isExpired()){
                success.apply(wrapped.getElement());
                // Runs synchronously after success, so stale data reaches the caller before the
                // refresh starts.
                requestAction.call();
            }else{
                success.apply(wrapped.getElement());
            }
        }else{
            requestAction.call();
        }
    }

}
