package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ZoneMatchConfig (not in the tree): only what the package's own files call. */
public final class ZoneMatchConfig {
    private final String labelKey;
    private final String idKey;

    public ZoneMatchConfig(String labelKey, String idKey) {
        this.labelKey = labelKey == null ? "" : labelKey;
        this.idKey = idKey == null ? "" : idKey;
    }

    public final String getLabelKey() { return labelKey; }
    public final String getIdKey() { return idKey; }
}
