/*
 * Lists the ways a card may be scanned; getScanType picks CAMERA over NFC when both flags are
 * true.
 */
package com.quanorex.user.storedcards.logic.viewModel

enum class ScanType {
    NONE, CAMERA, NFC;

    companion object {
        fun getScanType(scanWithCamera: Boolean, scanWithNfc: Boolean) : ScanType {
            return if (scanWithCamera) CAMERA else if (scanWithNfc) NFC else NONE
        }
    }
}
