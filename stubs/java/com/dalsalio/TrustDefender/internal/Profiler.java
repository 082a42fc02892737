package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal Profiler (not in the tree): only what the package's own files call. */
import android.content.Context;

final class Profiler {
    static class NonceRequest {
        Context context;
    }
}
