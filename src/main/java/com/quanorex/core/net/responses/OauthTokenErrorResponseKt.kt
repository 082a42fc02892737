/*
 * Declares the error and description strings that OauthTokenErrorResponse compares against. The
 * JvmName annotation fixes the Java class name as OauthTokenErrorResponseKt.
 */
@file:JvmName("OauthTokenErrorResponseKt")

package com.quanorex.core.net.responses

internal const val INVALID_GRANT_MAIL = "invalid_grant_mail"
const val UNAUTHORIZED = "unauthorized"

/**
 * This must equal the description that AGLLoginErrorResponse emits for SF_00004 and LGM_UL_0009.
 */
const val TOKEN_INVALID = "Invalid token"

internal const val STALE_ERROR_DESCRIPTION = "Stale token"
internal const val REFRESH_TOKEN_EXPIRED = "Refresh token expired"
internal const val SESSION_NOT_ACTIVE = "Session not active"
internal const val CLIENT_SESSION_NOT_ACTIVE = "Client session not active"

const val USER_DISABLED_DESCRIPTION = "disabled"

const val BLOCKED_PERMANENT_ERROR = "invalid_grant_BP"
const val BLOCKED_TEMPORAL_ERROR = "invalid_grant_BT"

const val BLOCKED_EXPIRED_ERROR = "invalid_grant_BE"
const val CUSTOMER_EXPIRED_PASSWORD_ERROR = "invalid_grant_PE"
const val EXPIRED_PASSWORD_ERROR = "invalid_grant_expired_password"
