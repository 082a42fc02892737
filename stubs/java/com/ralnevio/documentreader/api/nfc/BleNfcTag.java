// Stand-in for BleNfcTag of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.nfc;

import com.ralnevio.common.ble.BLEWrapper;

public class BleNfcTag {
    public BleNfcTag(BLEWrapper p0) { }
    public Object cardAbsent() { return null; }
}
