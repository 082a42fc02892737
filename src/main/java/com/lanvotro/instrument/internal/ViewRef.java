/*
 * Holds a view through a WeakReference, so it does not keep the view alive, together with a string
 * key. The key-only constructor makes a reference whose target is always null.
 */
package com.lanvotro.instrument.internal;

import java.lang.ref.WeakReference;

public final class ViewRef {
    private final WeakReference<Object> ref;
    private String key = "";

    public ViewRef(Object target) {
        ref = new WeakReference<>(target);
    }

    public ViewRef(String tag) {
        ref = new WeakReference<>(null);
        this.key = tag;
    }

    public final Object getTarget() {
        return ref.get();
    }

    public final void setKey(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
