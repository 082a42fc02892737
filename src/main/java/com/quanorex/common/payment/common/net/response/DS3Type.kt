/*
 * Lists the two kinds of DS3 response a DS3Response can report.
 */
package com.quanorex.common.payment.common.net.response

enum class DS3Type {
    REDIRECT_COMPONENT,
    REDIRECT_URL_AUTH_ONLY
}
