/*
 * Stub that always reports a data connection and ignores acceptNoConnection.
 */
package com.quanorex.android.common.common.connection

class NoOpConnectionManager: IConnectionManager {
    override fun isDataConnected(): Boolean = true
    override fun acceptNoConnection() {}
}
