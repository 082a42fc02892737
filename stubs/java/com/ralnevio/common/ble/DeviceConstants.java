// Stand-in for DeviceConstants of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

public class DeviceConstants {
    public static String DEVICE_1110;
    public static String DEVICE_1120;
}
