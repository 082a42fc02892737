// Stand-in for Akamai Bot Manager (com.akamai.botman, not served by the registry): only the members
// this app calls. No Akamai sensor collector is present, so there is no sensor data: getSensorData
// returns an empty string.
package com.akamai.botman;

public final class CYFMonitor {

    private CYFMonitor() {
    }

    public static String getSensorData() {
        return "";
    }

    public interface ChallengeActionCallback {
        void onChallengeActionSuccess();

        void onChallengeActionFailure(String reason);

        void onChallengeActionCancel();
    }
}
