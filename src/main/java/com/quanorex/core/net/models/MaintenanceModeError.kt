package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

/**
 * Error for when the server is in maintenance mode
 */
class MaintenanceModeError : HttpClientError()
