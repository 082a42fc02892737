/*
 * Debug notification draft; isReady requires both title and message to be non-empty.
 */
package com.quanorex.common.debug.ui.compose

data class DebugDialogNotif(
    val title: String = "",
    val message: String = "",
    val progress: Int? = null
) {
    fun isReady() : Boolean {
        return title.isNotEmpty() && message.isNotEmpty()
    }
}
