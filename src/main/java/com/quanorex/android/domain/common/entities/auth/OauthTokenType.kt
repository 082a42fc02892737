/*
 * Lists the two kinds of token, PASSWORD and CLIENT, that a token can carry.
 */
package com.quanorex.android.domain.common.entities.auth

enum class OauthTokenType {
    PASSWORD, CLIENT
}
