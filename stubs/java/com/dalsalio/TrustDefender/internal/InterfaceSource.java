package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal InterfaceSource (not in the tree): only what the package's own files call. */
/** No native permission check here: returns null (no codes). */
final class InterfaceSource {
    private static final InterfaceSource instance = new InterfaceSource();

    static InterfaceSource getInstance() { return instance; }

    short[] checkPermissions(String[] permissions) { return null; }
}
