/*
 * IOException built with no message; its companion exposes a MAINTENANCE_MODE_EXCEPTION string
 * constant.
 */
package com.quanorex.core.net.exceptions

import java.io.IOException

class MaintenanceModeException :
        IOException() {

    companion object {
        const val MAINTENANCE_MODE_EXCEPTION = "MAINTENANCE_MODE_EXCEPTION"
    }
}
