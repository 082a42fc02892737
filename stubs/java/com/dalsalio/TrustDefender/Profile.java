// Stand-in for the device-profiling SDK's com.dalsalio.TrustDefender.Profile (not in the tree, not served):
// only Profile.Result with the session id the app reads. A result carries no server verdict.
package com.dalsalio.TrustDefender;

public final class Profile {
    private Profile() {
    }

    public static final class Result {
        private final String sessionID;

        Result(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
