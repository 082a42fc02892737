// Stand-in for BleDeviceConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

import com.ralnevio.common.ble.BLEWrapper;

public class BleDeviceConfig extends BaseDocReaderConfig {
    public BLEWrapper getBleWrapper() { return null; }
}
