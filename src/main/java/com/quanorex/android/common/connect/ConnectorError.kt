/*
 * Lets a ConnectorErrorType be thrown and caught as a Throwable.
 */
package com.quanorex.android.common.connect

class ConnectorError(val type: ConnectorErrorType): Throwable()
