// Stand-in for Adb of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

public class Adb {
    // The SDK's encoding of a reader's hardware id is not here: no id is sent.
    public static String fdzk(int hardwareId) { return null; }
}
