/*
 * IOException that wraps an OAuth token error response and uses its error field as the message.
 */
package com.quanorex.android.data.core.services.exceptions

import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO
import java.io.IOException

class InvalidUserMailException(val error: OauthTokenErrorResponseDTO) :
    IOException(error.error)
