package com.quanorex.android.data.user

import com.quanorex.android.data.core.HttpClientError

/**
 * This is thrown when user is required to change the password
 */
class ExpiredPasswordError : HttpClientError()
