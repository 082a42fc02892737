package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal TrackingRequest (not in the tree): only what the package's own files call. */
public final class TrackingRequest {
    private final String path;

    public TrackingRequest(String path) { this.path = path; }

    public final String getPath() { return path; }
}
