package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class fx, not in the tree: only what the package's own files call. */
final class fx {
    final int layoutNodeHash;
    final Object currentState;
    final Object targetState;
    final boolean isNavigation;

    fx(int layoutNodeHash, Object currentState, Object targetState, boolean isNavigation) {
        this.layoutNodeHash = layoutNodeHash;
        this.currentState = currentState;
        this.targetState = targetState;
        this.isNavigation = isNavigation;
    }
}
