/*
 * Contract pairing a boolean connectivity check with an acceptNoConnection call that returns
 * nothing.
 */
package com.quanorex.android.common.common.connection

interface IConnectionManager {
    fun isDataConnected(): Boolean
    fun acceptNoConnection()
}
