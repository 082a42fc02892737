// Stand-in for BluetoothPermissionHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.permission;

import android.app.Activity;

public class BluetoothPermissionHelper {
    public static void setShouldShowStatus(Activity p0, String p1) { }
}
