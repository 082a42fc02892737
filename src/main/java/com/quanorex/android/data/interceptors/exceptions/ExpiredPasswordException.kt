/*
 * Signals an expired password as an IOException whose message is the EXPIRED_PASSWORD_ERROR
 * constant.
 */
package com.quanorex.android.data.interceptors.exceptions

import java.io.IOException

class ExpiredPasswordException: IOException(EXPIRED_PASSWORD_ERROR) {
    companion object {
        const val EXPIRED_PASSWORD_ERROR = "EXPIRED_PASSWORD_ERROR"
    }
}
