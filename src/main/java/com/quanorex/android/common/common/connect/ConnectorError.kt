/*
 * Wraps a ConnectorErrorType in a Throwable so it can be thrown and caught.
 */
package com.quanorex.android.common.common.connect

class ConnectorError(
    val type: ConnectorErrorType
) : Throwable()
