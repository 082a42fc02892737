// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.entity.NfcStep (not in the tree, not served): the
// chip-reading stage an error happened at.
package com.zenmeto.sdk.nfc.entity;

public enum NfcStep {
    ACCESS_CONTROL,
    PERSONAL_DATA
}
