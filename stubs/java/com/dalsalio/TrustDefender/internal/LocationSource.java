package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal LocationSource (not in the tree): only what the package's own files call. */
interface LocationSource {
    void stop();
}
