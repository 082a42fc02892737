// Stand-in for MdlReadingState of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.viewmodel.mdl;

public enum MdlReadingState {
    PREPARE_BLE,
    WAITING_BLE_PERMISSION,
    WAITING_ENABLE_BLE,
    WAITING_ENABLE_LOCATION,
    CONNECTING_BLE,
    READING_BLE,
    READING_NFC,
}
