// Stand-in for Adb of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

public class Adb {
}
