/*
 * IOException that keeps the whole OAuth token error response and uses its error field as the
 * message.
 */
package com.quanorex.core.net.exceptions

import com.quanorex.core.net.responses.OauthTokenErrorResponse
import java.io.IOException

class InvalidUserMailException(
        val error: OauthTokenErrorResponse
) : IOException(error.error)
