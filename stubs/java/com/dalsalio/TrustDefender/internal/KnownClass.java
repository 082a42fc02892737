package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal KnownClass (not in the tree): only what the package's own files call. */
enum KnownClass {
    STAT_FS("android.os.StatFs");

    final String className;

    KnownClass(String className) { this.className = className; }
}
