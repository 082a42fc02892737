package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal NonceRequest (not in the tree): only what the package's own files call. */
class NonceRequest {
    Object client;
}
