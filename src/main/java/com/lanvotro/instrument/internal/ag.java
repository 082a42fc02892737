package com.lanvotro.instrument.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds collection settings and passes the set ones on after every change.
 */
public final class ag {

    private Boolean a = null;
    private Set<String> b = null;
    private String c = null;


    /**
     * Only values that have been set are forwarded, and every setter re-sends all stored values,
     * not just the changed one.
     */
    public final void a() {
        if (a != null) {
            eo.a(a.booleanValue());
        }
        if (b != null) {
            eo.a(b);
        }
        if (c != null) {
            eo.a(c);
        }
    }

    /**
     * set the label of the session
     *
     * @param label2 - label to set, ignored when empty
     */
    public final void a(String label2) {
        if (!jy.a(label2)) {
            this.c = label2;
            a();
        }
    }

    /**
     * set tags for session
     *
     * @param tags2 - list of tags
     */
    public final void a(Set<String> tags2) {
        // The tags are copied, so later changes to the caller's set are not seen here. A null set
        // throws.
        this.b = new HashSet<>();
        this.b.addAll(tags2);
        a();
    }

    /**
     * set the enabled flag
     *
     * @param enabled - new value of the flag
     */
    public final void a(boolean enabled) {
        this.a = enabled;
        a();
    }
}
