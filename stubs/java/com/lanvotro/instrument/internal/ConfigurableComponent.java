package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ConfigurableComponent (not in the tree): only what the package's own files call. */
public interface ConfigurableComponent {
    void applyConfig(RemoteConfig config);
}
