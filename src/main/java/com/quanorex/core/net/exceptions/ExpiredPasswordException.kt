/*
 * IOException whose message is always the EXPIRED_PASSWORD_ERROR constant defined in its
 * companion.
 */
package com.quanorex.core.net.exceptions

import java.io.IOException

class ExpiredPasswordException :
        IOException(EXPIRED_PASSWORD_ERROR) {

    companion object {
        const val EXPIRED_PASSWORD_ERROR = "EXPIRED_PASSWORD_ERROR"
    }
}
