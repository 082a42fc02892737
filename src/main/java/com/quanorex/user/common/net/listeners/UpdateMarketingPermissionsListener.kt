/*
 * Declares only a success callback, whose Void? argument carries no data.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener

interface UpdateMarketingPermissionsListener : BaseServiceListener {
    fun onUpdateSuccess(result: Void?)
}
