package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal AdIdHelper (not in the tree): only what the package's own files call. */
final class AdIdHelper {
    interface AdIdSource {
        boolean bindToService(Profiler.NonceRequest request);
        String awaitAdvertisingId(int timeout);
    }
}
