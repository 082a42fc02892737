// Stand-in for BleMdlDevice of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.nfc;

import android.content.Context;

public class BleMdlDevice {
    public BleMdlDevice(Context p0, String p1) { }
    public Object close() { return null; }
    public Object connect(Object p0) { return null; }
    public void disconnect() { }
    public void setParams(int p0) { }
    public byte[] writeCharacteristic(Object p0) { return null; }
}
