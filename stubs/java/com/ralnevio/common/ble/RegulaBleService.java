// Stand-in for RegulaBleService of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

import android.os.Binder;

public class RegulaBleService {
    public class LocalBinder extends Binder {
        public RegulaBleService getService() { return RegulaBleService.this; }
    }

    public BLEWrapper getBleManager() { return null; }
    public void scanDevice() { }
}
