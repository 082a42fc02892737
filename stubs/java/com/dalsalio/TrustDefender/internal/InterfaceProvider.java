package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal InterfaceProvider (not in the tree): only what the package's own files call. */
/** No platform hook here: returns null, so callers enumerate the interfaces themselves. */
final class InterfaceProvider {
    private static final InterfaceProvider instance = new InterfaceProvider();

    static InterfaceProvider getInstance() { return instance; }

    NetworkIdentity.InterfaceInfo[] getInterfaces() { return null; }
}
