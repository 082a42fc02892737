/*
 * IOException with the LOCKED_USER_ERROR message that also carries a UserLockedError.TYPE value,
 * which catchers can read to tell lock kinds apart.
 */
package com.quanorex.core.net.exceptions

import com.quanorex.android.data.core.services.exceptions.UserLockedError
import java.io.IOException

class LockedUserException(val type: UserLockedError.TYPE) :
        IOException(LOCKED_USER_ERROR) {

    companion object {
        const val LOCKED_USER_ERROR = "LOCKED_USER_ERROR"
    }
}
