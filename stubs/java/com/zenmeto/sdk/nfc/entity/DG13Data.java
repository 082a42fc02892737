// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.entity.DG13Data (not in the tree, not served):
// the chip's DG13 (issuer-defined data) as a list of entries.
package com.zenmeto.sdk.nfc.entity;

import java.util.ArrayList;

public class DG13Data {
    private final ArrayList<String> entries;

    public DG13Data(ArrayList<String> entries) {
        this.entries = entries;
    }

    public ArrayList<String> getEntries() {
        return entries;
    }
}
