/*
 * IOException with a fixed message that records which UserLockedError type applies.
 */
package com.quanorex.android.data.core.services.exceptions

import java.io.IOException

class LockedUserException(val type: UserLockedError.TYPE) : IOException(LOCKED_USER_ERROR) {
    companion object {
        const val LOCKED_USER_ERROR = "LOCKED_USER_ERROR"
    }
}
