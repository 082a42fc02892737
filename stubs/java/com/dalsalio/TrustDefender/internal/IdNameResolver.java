package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal IdNameResolver (not in the tree): only what the package's own files call. */
/** No native resolver here: returns null (no names). */
final class IdNameResolver {
    private static final IdNameResolver instance = new IdNameResolver();

    static IdNameResolver getInstance() { return instance; }

    String[] namesFor(short[] ids) { return null; }
}
