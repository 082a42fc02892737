/*
 * Turns a login error body, a list of error entries, into an OauthTokenErrorResponseDTO so that
 * the predicates on that DTO can classify it. Only the first entry is read. An absent or
 * unrecognised first entry raises an IOException instead.
 */
package com.quanorex.android.data.core.dto

import androidx.annotation.Keep
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.BLOCKED_PERMANENT_ERROR
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.BLOCKED_TEMPORAL_ERROR
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.CUSTOMER_EXPIRED_PASSWORD_ERROR
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.DUPLICATED_EMAIL
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.EXPIRED_PASSWORD_ERROR
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.TOKEN_INVALID
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.UNAUTHORIZED
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO.Companion.USER_DISABLED_DESCRIPTION
import java.io.IOException

@Keep
class AGLLoginErrorResponse(val errors: List<ErrorAGL>) {
    /**
     * Every field is nullable, so a missing code or reason fails the comparisons below rather than
     * throwing.
     */
    data class ErrorAGL(val code: String?, val reason: String?, val uuid: String?, val timeStamp:String?)

    @Throws(IOException::class)
    fun toOauthInterceptorResponse(): OauthTokenErrorResponseDTO {
        /**
         * An empty list gives null here. Every null-safe comparison then yields false, and control
         * reaches the throwing else branch.
         */
        val firstError = errors.firstOrNull()
        return when {
            // Branches are tried top to bottom and the first match wins. Each of the first four
            // accepts either the code or the reason text.
            firstError?.code == "LGM_UL_0006" || firstError?.reason == "User profile locked" -> {
                OauthTokenErrorResponseDTO(BLOCKED_TEMPORAL_ERROR, USER_DISABLED_DESCRIPTION)
            }
            firstError?.code == "LGM_UL_0005" || firstError?.reason == "User permanently locked" -> {
                OauthTokenErrorResponseDTO(BLOCKED_PERMANENT_ERROR, USER_DISABLED_DESCRIPTION)
            }
            firstError?.code == "LGM_UL_0002" || firstError?.reason == "User is duplicated" -> {
                OauthTokenErrorResponseDTO(DUPLICATED_EMAIL, DUPLICATED_EMAIL)
            }
            firstError?.code == "LGM_UL_0007" || firstError?.reason == "User password expired" -> {
                OauthTokenErrorResponseDTO(EXPIRED_PASSWORD_ERROR, CUSTOMER_EXPIRED_PASSWORD_ERROR)
            }
            // Only codes are checked here. The result carries the exact pair that
            // userTokenIsInvalid tests for.
            firstError?.code == "SF_00004" || firstError?.code == "LGM_UL_0009" -> {
                OauthTokenErrorResponseDTO(UNAUTHORIZED, TOKEN_INVALID)
            }
            else -> throw IOException("Error Authenticating with server")
        }
    }
}
