// Stand-in for the onboarding SDK's com.zenmeto.sdk.session.NfcSessionManager (not in the tree, not
// served): so far only the spoken-guidance language setting the SDK's configuration holds.
package com.zenmeto.sdk.session;

public class NfcSessionManager {
    public enum VoiceLanguage {
        SPANISH_SPAIN
    }
}
