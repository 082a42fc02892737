/*
 * IOException whose message is always the companion constant, so it can be matched by type or by
 * message.
 */
package com.quanorex.android.data.core.services.exceptions

import java.io.IOException

class PasswordExpiredException : IOException(PASSWORD_RECOVERY_REQUIRED) {
    companion object {
        const val PASSWORD_RECOVERY_REQUIRED = "PASSWORD_RECOVERY"
    }
}
