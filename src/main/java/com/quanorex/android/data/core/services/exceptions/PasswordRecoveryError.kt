/*
 * HttpClientError subtype with no fields, recognized only by its type.
 */
package com.quanorex.android.data.core.services.exceptions

import com.quanorex.android.data.core.HttpClientError

class PasswordRecoveryError : HttpClientError()
