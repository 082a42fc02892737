package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal NonceSetter (not in the tree): only what the package's own files call. */
interface NonceSetter {
    void setNonce(NonceRequest request, String nonce);
    String getResult();
    String getNonce();
}
