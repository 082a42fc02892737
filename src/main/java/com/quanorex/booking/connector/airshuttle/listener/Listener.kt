/*
 * Converts an optional server error body into a ConnectorError: a message, if present, becomes
 * CommonError; a null body or a null message becomes GenericError.
 */
package com.quanorex.booking.connector.airshuttle.listener

import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.core.net.models.DefaultErrorResponse

fun DefaultErrorResponse?.toConnectorError(): ConnectorError =
    ConnectorError(
        this?.getErrorMessage()
            ?.let { errorMessage -> ConnectorErrorType.CommonError(errorMessage) }
            ?: ConnectorErrorType.GenericError
    )
