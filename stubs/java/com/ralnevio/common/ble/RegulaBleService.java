// Stand-in for RegulaBleService of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

public class RegulaBleService {
    public BLEWrapper getBleManager() { return null; }
    public void scanDevice() { }
}
