// Stand-in for BleDeviceConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

public class BleDeviceConfig {
    public boolean getBleWrapper() { return false; }
}
