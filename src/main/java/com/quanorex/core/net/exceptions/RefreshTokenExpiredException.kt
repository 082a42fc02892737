/*
 * IOException built with no message, carrying a mutable CODE field that starts at 999.
 */
package com.quanorex.core.net.exceptions

import java.io.IOException

class RefreshTokenExpiredException
    : IOException() {

    var CODE: Int = 999

    companion object {
        const val REFRESH_TOKEN_EXPIRED = "REFRESH_TOKEN_EXPIRED"
    }
}
