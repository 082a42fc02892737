package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal ResultHandle (not in the tree): only what the package's own files call. */
import java.lang.reflect.Method;

final class ResultHandle {
    Method resultMethod;
}
