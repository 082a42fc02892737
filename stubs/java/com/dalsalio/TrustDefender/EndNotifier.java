// Stand-in for the device-profiling SDK's com.dalsalio.TrustDefender.EndNotifier (not in the tree, not served):
// the callback the app implements (Kotlin SAM lambdas and classes) to learn that profiling ended.
package com.dalsalio.TrustDefender;

public interface EndNotifier {
    void complete(Profile.Result result);
}
