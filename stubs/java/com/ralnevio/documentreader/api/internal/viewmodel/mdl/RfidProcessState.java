// Stand-in for the RFID process state the vendor SDK's MdlViewModel posts (absent from the tree); members
// written from the tree's callers (MdlReadActivity reads its action).
package com.ralnevio.documentreader.api.internal.viewmodel.mdl;

public class RfidProcessState {
    private final int action;

    public RfidProcessState(int action) {
        this.action = action;
    }

    public int getAction() { return action; }
}
