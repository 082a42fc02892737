/*
 * IOException with no message; its companion constant is exposed as a separate value.
 */
package com.quanorex.android.data.core.services.exceptions

import java.io.IOException

class MaintenanceModeException: IOException() {
    companion object {
        const val MAINTENANCE_MODE_EXCEPTION = "MAINTENANCE_MODE_EXCEPTION"
    }
}
