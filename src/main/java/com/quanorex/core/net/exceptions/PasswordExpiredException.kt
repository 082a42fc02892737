/*
 * IOException whose message is the PASSWORD_RECOVERY_REQUIRED constant, holding the text
 * PASSWORD_RECOVERY.
 */
package com.quanorex.core.net.exceptions

import java.io.IOException

class PasswordExpiredException
    : IOException(PASSWORD_RECOVERY_REQUIRED) {

    companion object {
        const val PASSWORD_RECOVERY_REQUIRED = "PASSWORD_RECOVERY"
    }
}
