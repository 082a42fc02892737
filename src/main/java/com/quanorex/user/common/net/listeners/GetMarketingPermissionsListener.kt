/*
 * Declares only a failure callback, whose DefaultErrorResponse is non-null, unlike most sibling
 * listeners.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

interface GetMarketingPermissionsListener : BaseServiceListener {
    fun onGetMarketinggPermissionsFailed(error: DefaultErrorResponse)
}
