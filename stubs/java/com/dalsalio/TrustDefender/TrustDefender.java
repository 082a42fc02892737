// Stand-in for the device-profiling SDK's com.dalsalio.TrustDefender.TrustDefender (not in the tree, not served):
// getInstance/init/doProfileRequest/doPackageScan as the app calls them. No profiling server is contacted:
// a profile request ends at once with a result holding the session id made on this device (the caller's),
// or no session id when init was never called. Nothing claims a server verdict.
package com.dalsalio.TrustDefender;

public final class TrustDefender {
    private static final TrustDefender INSTANCE = new TrustDefender();

    private volatile Config config;

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    public void init(Config config) {
        this.config = config;
    }

    public void doProfileRequest(String sessionId, EndNotifier notifier) {
        notifier.complete(new Profile.Result(config == null ? null : sessionId));
    }

    public void doPackageScan() {
        // No package scan runs without the SDK.
    }
}
